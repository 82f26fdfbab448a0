package bottomnav

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Keeps the bottom navigation in step with the back stack: when Back pops the other tab's entry,
 * the first tab is selected again.
 */
class BottomNavBackStackListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String?,
    private val bottomNav: BottomNavigationView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>,
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element && !isOnBackStack(firstFragmentTag)) {
            bottomNav.selectedItemId = firstFragmentGraphId.element
        }

        // Reset the graph if the current destination is not valid (after the back stack was
        // popped with the back button)
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }

    private fun isOnBackStack(backStackName: String?): Boolean {
        for (index in 0 until fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(index).name == backStackName) {
                return true
            }
        }
        return false
    }
}
