/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity and outlive the fragment.
 */
package ps.ooredoo.danden.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentPlayerViewModelStoreProvider(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
