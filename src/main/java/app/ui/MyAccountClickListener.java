/*
 * Handles two buttons on the account screen. Kind 0 navigates to the delete-account destination
 * with an empty argument bundle, and any other kind acts like the back button by asking the host
 * activity to handle a back press.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.fragments.FragmentMyAccount;

public final class MyAccountClickListener implements View.OnClickListener {
    /**
     * 0 means navigating to delete-account, and any other value means going back.
     */
    public final int kind;
    public final FragmentMyAccount account;

    public MyAccountClickListener(FragmentMyAccount fragmentMyAccount, int i) {
        this.kind = i;
        this.account = fragmentMyAccount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Fragment fragment = this.account;
        switch (i) {
            case 0:
                int i2 = FragmentMyAccount.ZERO;
                FragmentMyAccount fragmentMyAccount = (FragmentMyAccount) fragment;
                Intrinsics.checkNotNullParameter(fragmentMyAccount, "this$0");
                // findNavController throws IllegalStateException if the fragment is not hosted
                // inside a navigation graph.
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragmentMyAccount);
                Bundle bundle = new Bundle();
                navController.getClass();
                // The action must be reachable from the current destination, or navigate throws
                // IllegalArgumentException. The empty bundle passes no arguments.
                navController.navigate(R.id.action_fragmentMore_to_fragment_delete_my_account, bundle);
                break;
            default:
                int i3 = FragmentMyAccount.ZERO;
                FragmentMyAccount fragmentMyAccount2 = (FragmentMyAccount) fragment;
                Intrinsics.checkNotNullParameter(fragmentMyAccount2, "this$0");
                // requireActivity throws IllegalStateException if the fragment has already been
                // detached when the click arrives.
                fragmentMyAccount2.requireActivity().onBackPressed();
                break;
        }
    }
}
