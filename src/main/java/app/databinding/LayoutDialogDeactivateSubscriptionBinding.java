/*
 * Binds the deactivate sheet. inflate creates the layout and passes its root to the private
 * constructor, which casts the root and fills each field by id. There is no separate bind, so a
 * binding can only come from inflate. getRoot fulfils ViewBinding for callers that take the
 * interface.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.ooredoo.danden.R;

/**
 * View binding of the deactivate sheet (layout layout_dialog_deactivate_subscription): title,
 * prompt, notice, the confirm button and a cancel text.
 */
public final class LayoutDialogDeactivateSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton acbDeactivateUnSuspend;
    public final AppCompatTextView actvCancelDeactivateSuspend;
    public final AppCompatTextView actvUnSuspendSubscriptionTitle;
    public final AppCompatTextView actvPromptUnSuspendSubtitleOne;
    public final AppCompatTextView actvNoticeDeactivateUnsuspendSubtitleTwo;

    private LayoutDialogDeactivateSubscriptionBinding(View view) {
        this.root = (ConstraintLayout) view;
        // These lookups use View.findViewById, which also checks the root itself and returns null
        // instead of throwing. A field is therefore null when its id is absent from the inflated
        // tree.
        this.acbDeactivateUnSuspend = view.findViewById(R.id.acbDeactivateUnSuspend);
        this.actvCancelDeactivateSuspend = view.findViewById(R.id.actvCancelDeactivateSuspend);
        this.actvUnSuspendSubscriptionTitle = view.findViewById(R.id.actvUnSuspendSubscriptionTitle);
        this.actvPromptUnSuspendSubtitleOne = view.findViewById(R.id.actvPromptUnSuspendSubtitleOne);
        this.actvNoticeDeactivateUnsuspendSubtitleTwo = view.findViewById(R.id.actvNoticeDeactivateUnsuspendSubtitleTwo);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutDialogDeactivateSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The sheet is inflated with attachToRoot false so the returned view is its
        // ConstraintLayout. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_dialog_deactivate_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new LayoutDialogDeactivateSubscriptionBinding(view);
    }
}
