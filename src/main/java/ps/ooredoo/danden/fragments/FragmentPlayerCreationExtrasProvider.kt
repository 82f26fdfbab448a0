/*
 * Supplies the CreationExtras for a view model lookup, taken from the fragment's host activity
 * rather than the fragment. requireActivity throws IllegalStateException if the fragment is not
 * attached.
 */
package ps.ooredoo.danden.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentPlayerCreationExtrasProvider(private val fragment: Fragment) :
    Lambda<CreationExtras>(0),
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras: CreationExtras =
            fragment.requireActivity().defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
