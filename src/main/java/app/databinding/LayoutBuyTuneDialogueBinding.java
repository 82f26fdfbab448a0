/*
 * Binds the buy dialog's views. bind or inflate creates the binding, and the private constructor
 * fills each field with find, which throws on the first id not found under the root. The root is
 * kept as a plain View, so any layout type can serve as the top view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for layout_buy_tune_dialogue (DialogBuyNew): the item, its price, the question, the payment terms and the buy button. One field a view id.
 */
public final class LayoutBuyTuneDialogueBinding {
    public final View root;
    public final RoundedCornerImageView acivIcon;
    public final AppCompatTextView actvName;
    public final AppCompatTextView actvSubtitle;
    public final AppCompatTextView actvPrice;
    public final AppCompatTextView actvMessage;
    public final AppCompatTextView actvTitle;
    public final RecyclerView rvDays;
    public final AppCompatButton actvBuyTune;

    private LayoutBuyTuneDialogueBinding(View root) {
        this.root = root;
        // Fields are found in declaration order, so if several ids are missing, the exception
        // names acivIcon before the others.
        this.acivIcon = find(root, R.id.acivIcon);
        this.actvName = find(root, R.id.actvName);
        this.actvSubtitle = find(root, R.id.actvSubtitle);
        this.actvPrice = find(root, R.id.actvPrice);
        this.actvMessage = find(root, R.id.actvMessage);
        this.actvTitle = find(root, R.id.actvTitle);
        this.rvDays = find(root, R.id.rvDays);
        this.actvBuyTune = find(root, R.id.actvBuyTune);
    }

    public View getRoot() {
        return root;
    }

    public static LayoutBuyTuneDialogueBinding bind(View view) {
        return new LayoutBuyTuneDialogueBinding(view);
    }

    public static LayoutBuyTuneDialogueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the dialog's own root. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_buy_tune_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The result type is inferred from the field being assigned. A view of another class under
     * that id fails with ClassCastException at the assignment, while a missing id throws here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
