package ps.ooredoo.danden.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.p_2;

import com.google.android.material.datepicker.c_2;

import navigation.NavigationHelper;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.activities.ActivitySecondSplash;
import ps.ooredoo.danden.dialogues.DialogueFilterBy;

/**
 * The stored fragment is cast to a different concrete type for each id. If id and fragment don't
 * match, onClick throws ClassCastException.
 */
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
                int i = FragmentAssigned.defaultPosition;
                c_2.j("this$0", fragmentAssigned);
                // The dialog starts from the fragment's current filterType and reports back
                // through the callback. It is shown with an empty tag.
                new DialogueFilterBy(fragmentAssigned.filterType, new FragmentAssigned$setLayoutListeners$1$1(fragmentAssigned)).T0(fragmentAssigned.U(), "");
                return;
            case 1:
                FragmentAssignedListMain fragmentAssignedListMain = (FragmentAssignedListMain) this.fragment;
                int i2 = FragmentAssignedListMain.REQUEST_CODE;
                c_2.j("this$0", fragmentAssignedListMain);
                // Cases 1, 2 and default all call p() on their fragment's nav controller.
                NavigationHelper.getNavController(fragmentAssignedListMain).p();
                return;
            case 2:
                FragmentLanguages fragmentLanguages = (FragmentLanguages) this.fragment;
                int i3 = FragmentLanguages.defaultCode;
                c_2.j("this$0", fragmentLanguages);
                NavigationHelper.getNavController(fragmentLanguages).p();
                return;
            case 3:
                FragmentMyStatusesNew fragmentMyStatusesNew = (FragmentMyStatusesNew) this.fragment;
                int i4 = FragmentMyStatusesNew.ZERO;
                c_2.j("this$0", fragmentMyStatusesNew);
                androidx.navigation.x_2 g = NavigationHelper.getNavController(fragmentMyStatusesNew).g();
                c_2.g(g);
                if (ps.ooredoo.danden.R == R.id.iv_status_rbt_new) {
                    p_2 navController = NavigationHelper.getNavController(fragmentMyStatusesNew);
                    Bundle bundle = new Bundle();
                    navController.getClass();
                    // An empty Bundle is passed, so this destination gets no arguments.
                    navController.m(R.id.action_iv_status_rbt_new_to_my_status_nav_graph_new_dialog_status, bundle);
                    return;
                }
                return;
            case 4:
                FragmentMyTunes fragmentMyTunes = (FragmentMyTunes) this.fragment;
                int i5 = FragmentMyTunes.DEFAULT_TAB;
                c_2.j("this$0", fragmentMyTunes);
                new OptionSelectionBottomSheetFragment(new FragmentMyTunes$onViewCreated$1$1(fragmentMyTunes), new FragmentMyTunes$onViewCreated$1$2(fragmentMyTunes)).T0(fragmentMyTunes.Y(), "");
                return;
            case 5:
                FragmentSubscription fragmentSubscription = (FragmentSubscription) this.fragment;
                int i6 = FragmentSubscription.REQUEST_CODE;
                c_2.j("this$0", fragmentSubscription);
                Boolean bool = Boolean.TRUE;
                // The flag is written before the activity starts. SingleSubscriptionClickListener
                // case 0 writes the same key and value.
                fragmentSubscription.prefs.put("IS_LOGGED_IN_USER", bool);
                fragmentSubscription.D0().startActivity(new Intent(fragmentSubscription.T(), (Class<?>) ActivitySecondSplash.class));
                return;
            // Every id above 5 ends up here and expects a FragmentTerms.
            default:
                FragmentTerms fragmentTerms = (FragmentTerms) this.fragment;
                int i7 = FragmentTerms.INITIAL_INDEX;
                c_2.j("this$0", fragmentTerms);
                NavigationHelper.getNavController(fragmentTerms).p();
                return;
        }
    }
}
