/*
 * Supplies the ViewModelProvider.Factory from the fragment's host activity. Used together with the
 * store and extras providers, this gives the view model activity scope. Invoking it before the
 * fragment is attached throws IllegalStateException.
 */
package ps.ooredoo.danden.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentPlayerViewModelFactoryProvider(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory: ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
