/*
 * Handles the two buttons of the delete-account screen. Id 0 sends a back press to the hosting
 * activity. Any other id asks DeleteAccountViewModel to delete the account and passes each emitted
 * result to the fragment's onDeleteResult. For that click, the fragment's deleteAccountViewModel
 * must already be set, or an UninitializedPropertyAccessException is thrown.
 */
package ps.ooredoo.danden.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.viewmodels.DeleteAccountViewModel;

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
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Goes through the hosting activity, so whatever back handling the activity has is
                // what runs.
                this.fragment.requireActivity().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                DeleteAccountViewModel deleteAccountViewModel = this.fragment.deleteAccountViewModel;
                if (deleteAccountViewModel != null) {
                    // Each click calls deleteAccountLiveData() again and attaches a new observer
                    // bound to the view lifecycle owner.
                    deleteAccountViewModel.deleteAccountLiveData().observe(this.fragment.getViewLifecycleOwner(), this.fragment::onDeleteResult);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteAccountViewModel");
                    throw null;
                }
        }
    }
}
