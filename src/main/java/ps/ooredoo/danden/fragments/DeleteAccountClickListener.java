package ps.ooredoo.danden.fragments;

import android.view.View;

import com.google.android.material.datepicker.c_2;

import observers.CallbackObserver;

import ps.ooredoo.danden.viewmodels.DeleteAccountViewModel;

/**
 * id 0 leaves the screen through the activity's back handling; any other id runs the account
 * deletion request.
 */
public final class DeleteAccountClickListener implements View.OnClickListener {
    // Selects which handler runs in onClick.
    public final int id;
    public final FragmentDeleteAccount fragment;

    public DeleteAccountClickListener(FragmentDeleteAccount fragmentDeleteAccount, int i) {
        this.id = i;
        this.fragment = fragmentDeleteAccount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                int i = FragmentDeleteAccount.DEFAULT_POSITION;
                c_2.j("this$0", this.fragment);
                // This goes through the hosting activity's back handling, not the fragment's nav
                // controller.
                this.fragment.D0().onBackPressed();
                return;
            default:
                int i2 = FragmentDeleteAccount.DEFAULT_POSITION;
                c_2.j("this$0", this.fragment);
                DeleteAccountViewModel deleteAccountViewModel = this.fragment.deleteAccountViewModel;
                if (deleteAccountViewModel != null) {
                    // Each click calls deleteAccountLiveData() again and attaches a new observer
                    // bound to the c0() lifecycle owner.
                    deleteAccountViewModel.deleteAccountLiveData().observe(this.fragment.c0(), new CallbackObserver(27, new FragmentDeleteAccount$onViewCreated$3$1(this.fragment)));
                    return;
                } else {
                    c_2.B("deleteAccountViewModel");
                    throw null;
                }
        }
    }
}
