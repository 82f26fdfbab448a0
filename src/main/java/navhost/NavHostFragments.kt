package navhost

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import ps.ooredoo.danden.R

/**
 * Returns the tab's NavHostFragment stored under [fragmentTag], or creates one for [navGraphId]
 * inside the home screen's fragment container and adds it at once.
 */
fun FragmentManager.obtainNavHostFragment(fragmentTag: String, navGraphId: Int): NavHostFragment {
    // If the NavHostFragment exists, return it
    val existingFragment = findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }

    // Otherwise, create it and return it
    val navHostFragment = NavHostFragment.create(navGraphId)
    beginTransaction()
        .add(R.id.home_nav_host_fragment, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}
