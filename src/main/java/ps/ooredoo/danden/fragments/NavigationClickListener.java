/*
 * A click listener shared by several screens: id picks the handler, and the stored Fragment is
 * cast to the class that handler needs. An id paired with a fragment of another class therefore
 * fails with a ClassCastException. Ids 1 and 2 and the default case go back one navigation step.
 * Id 0 opens the filter dialog. Id 3 opens the status dialog, but only from one destination. Id 4
 * offers two launch options, and id 5 marks the user as logged in and opens ActivitySecondSplash.
 */
package ps.ooredoo.danden.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.activities.ActivitySecondSplash;
import ps.ooredoo.danden.dialogues.DialogueFilterBy;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which handler runs in onClick.
    public final int id;
    public final Fragment fragment;

    public NavigationClickListener(int i, Fragment x_2Var) {
        this.id = i;
        this.fragment = x_2Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                FragmentAssigned fragmentAssigned = (FragmentAssigned) this.fragment;
                Intrinsics.checkNotNullParameter(fragmentAssigned, "this$0");
                // The dialog is given the current filter type, and the type it reports back is
                // passed to setFilter.
                new DialogueFilterBy(fragmentAssigned.getFilterType(), type -> { fragmentAssigned.setFilter(type); return Unit.INSTANCE; }).show(fragmentAssigned.getChildFragmentManager(), "");
                return;
            case 1:
                FragmentAssignedListMain fragmentAssignedListMain = (FragmentAssignedListMain) this.fragment;
                int i2 = FragmentAssignedListMain.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragmentAssignedListMain, "this$0");
                // Cases 1, 2 and default all call popBackStack() on their fragment's nav controller.
                NavHostFragment.findNavController(fragmentAssignedListMain).popBackStack();
                return;
            case 2:
                FragmentLanguages fragmentLanguages = (FragmentLanguages) this.fragment;
                Intrinsics.checkNotNullParameter(fragmentLanguages, "this$0");
                NavHostFragment.findNavController(fragmentLanguages).popBackStack();
                return;
            case 3:
                FragmentMyStatusesNew fragmentMyStatusesNew = (FragmentMyStatusesNew) this.fragment;
                int i4 = FragmentMyStatusesNew.ZERO;
                Intrinsics.checkNotNullParameter(fragmentMyStatusesNew, "this$0");
                NavDestination g = NavHostFragment.findNavController(fragmentMyStatusesNew).getCurrentDestination();
                // Throws a NullPointerException when the nav controller has no current
                // destination.
                Intrinsics.checkNotNull(g);
                // Navigation throws IllegalArgumentException for an action the current destination
                // does not know, so the action runs only from iv_status_rbt_new; from anywhere
                // else the click does nothing.
                if (g.getId() == R.id.iv_status_rbt_new) {
                    NavController navController = NavHostFragment.findNavController(fragmentMyStatusesNew);
                    Bundle bundle = new Bundle();
                    navController.getClass();
                    // The empty bundle gives the target destination no arguments.
                    navController.navigate(R.id.action_iv_status_rbt_new_to_my_status_nav_graph_new_dialog_status, bundle);
                    return;
                }
                return;
            case 4:
                FragmentMyTunes fragmentMyTunes = (FragmentMyTunes) this.fragment;
                int i5 = FragmentMyTunes.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragmentMyTunes, "this$0");
                // The first option calls checkPermissionAndLaunch(false) and the second calls it
                // with true; the sheet is shown on the parent fragment manager.
                new OptionSelectionBottomSheetFragment(() -> { fragmentMyTunes.checkPermissionAndLaunch(false); return Unit.INSTANCE; }, () -> { fragmentMyTunes.checkPermissionAndLaunch(true); return Unit.INSTANCE; }).show(fragmentMyTunes.getParentFragmentManager(), "");
                return;
            case 5:
                FragmentSubscription fragmentSubscription = (FragmentSubscription) this.fragment;
                int i6 = FragmentSubscription.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragmentSubscription, "this$0");
                Boolean bool = Boolean.TRUE;
                // The flag is stored before the new activity starts; the current activity is not
                // finished here.
                fragmentSubscription.getPrefs().putValue("IS_LOGGED_IN_USER", bool);
                fragmentSubscription.requireActivity().startActivity(new Intent(fragmentSubscription.getContext(), (Class<?>) ActivitySecondSplash.class));
                return;
            default:
                FragmentTerms fragmentTerms = (FragmentTerms) this.fragment;
                int i7 = FragmentTerms.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragmentTerms, "this$0");
                NavHostFragment.findNavController(fragmentTerms).popBackStack();
                return;
        }
    }
}
