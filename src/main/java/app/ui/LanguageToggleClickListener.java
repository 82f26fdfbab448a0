/*
 * Handles taps on two language choices by switching which of the binding's two images is visible,
 * acting like a pair of check marks. Kind 0 shows the second image and hides the first, and any
 * other kind does the reverse.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import app.binding.FragmentBinding;
import ps.ooredoo.danden.fragments.FragmentLanguages;

public final class LanguageToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentBinding binding;

    /**
     * The binding comes first and the kind second, which is the reverse of the order
     * FragmentCallbackListener uses.
     */
    public LanguageToggleClickListener(FragmentBinding fragmentBinding, int i) {
        this.kind = i;
        this.binding = fragmentBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FragmentBinding fragmentBinding = this.binding;
        switch (i) {
            // Kind 0 hides the first image and shows the second. 4 is View.INVISIBLE, which keeps
            // the hidden image's layout space so nothing shifts, and 0 is View.VISIBLE.
            case 0:
                int i2 = FragmentLanguages.defaultCode;
                Intrinsics.checkNotNullParameter(fragmentBinding, "$this_apply");
                ((ImageView) fragmentBinding.firstImage).setVisibility(4);
                ((ImageView) fragmentBinding.secondImage).setVisibility(0);
                return;
            // Any other kind reverses the visibility. Tapping the two choices one after another
            // therefore keeps exactly one image shown.
            default:
                int i3 = FragmentLanguages.defaultCode;
                Intrinsics.checkNotNullParameter(fragmentBinding, "$this_apply");
                ((ImageView) fragmentBinding.firstImage).setVisibility(0);
                ((ImageView) fragmentBinding.secondImage).setVisibility(4);
                return;
        }
    }
}
