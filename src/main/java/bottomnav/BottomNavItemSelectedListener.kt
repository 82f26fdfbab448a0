package bottomnav

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Switches tabs: shows the NavHostFragment of the selected item and detaches the others. Every tab
 * but the first is put on the back stack above the first one, so Back returns to the first tab.
 */
class BottomNavItemSelectedListener(
    private val fragmentManager: FragmentManager,
    private val graphIdToTagMap: SparseArray<String>,
    private val selectedItemTag: Ref.ObjectRef<String?>,
    private val firstFragmentTag: String?,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>,
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Nothing is done once the state has been saved
        if (fragmentManager.isStateSaved) {
            return false
        }
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        if (selectedItemTag.element != newlySelectedItemTag) {
            // Pop everything above the first fragment (the fixed start destination)
            fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

            // The first fragment is always on the back stack, so it is not added again
            if (firstFragmentTag != newlySelectedItemTag) {
                val transaction = fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                // Detach the first tab (the others are detached already, the pop above detaches
                // the one shown before); popping this entry attaches only the first tab again
                fragmentManager.findFragmentByTag(firstFragmentTag)?.let { transaction.detach(it) }
                transaction.addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit()
            }
            selectedItemTag.element = newlySelectedItemTag
            isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
            selectedNavController.value = selectedFragment.navController
        }
        return true
    }
}
