/*
 * Turns the available prayer-tone plan row layout into a typed holder of its views. inflate builds
 * the row detached and passes it to bind, which finds seven views under the root, one id at a
 * time, and throws naming the first absent one; the constructor then just stores them. lytPrayPlan
 * is not looked up: bind passes the root itself for it, so both fields point at the same
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * Binding of an available prayer-tone plan row (layout layout_recycler_available_pray_rbt_plan):
 * validity, subtitle, subscribe button, the red square with the praying man, name and price.
 */
public final class LayoutRecyclerAvailablePrayRbtPlanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView actvPlanSubValidity;
    @NonNull
    public final AppCompatTextView actvPlanTextSubtitle;
    @NonNull
    public final AppCompatButton actvSubscribeNow;
    @NonNull
    public final ConstraintLayout constRedSquare;
    @NonNull
    public final AppCompatImageView imgPrayingMan;
    @NonNull
    public final ConstraintLayout lytPrayPlan;
    @NonNull
    public final AppCompatTextView textRbtPrayMan;
    @NonNull
    public final AppCompatTextView textRbtPrayManPrice;

    /** kind: the layout's number in the shrunk build, still passed by callers that build it by hand. */
    public LayoutRecyclerAvailablePrayRbtPlanBinding(ConstraintLayout root, AppCompatTextView actvPlanSubValidity, AppCompatTextView actvPlanTextSubtitle, AppCompatButton actvSubscribeNow, ConstraintLayout constRedSquare, AppCompatImageView imgPrayingMan, ConstraintLayout lytPrayPlan, AppCompatTextView textRbtPrayMan, AppCompatTextView textRbtPrayManPrice, int kind) {
        this.root = root;
        this.actvPlanSubValidity = actvPlanSubValidity;
        this.actvPlanTextSubtitle = actvPlanTextSubtitle;
        this.actvSubscribeNow = actvSubscribeNow;
        this.constRedSquare = constRedSquare;
        this.imgPrayingMan = imgPrayingMan;
        this.lytPrayPlan = lytPrayPlan;
        this.textRbtPrayMan = textRbtPrayMan;
        this.textRbtPrayManPrice = textRbtPrayManPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecyclerAvailablePrayRbtPlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent lend layout params without adding the row; a
        // RecyclerView row has to be inflated this way because the RecyclerView attaches it
        // itself.
        View view = inflater.inflate(R.layout.layout_recycler_available_pray_rbt_plan, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; with a null parent this call throws.
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static LayoutRecyclerAvailablePrayRbtPlanBinding bind(@NonNull View view) {
        // id is set before each lookup so that, on a break, it still holds the id that was not
        // found; for example, if img_praying_man is absent the message names id/img_praying_man
        // and the two text views after it are never searched.
        int id = R.id.actvPlanSubValidity;
        missing: {
            AppCompatTextView actvPlanSubValidity = ViewBindings.findChildViewById(view, id);
            if (actvPlanSubValidity == null) {
                break missing;
            }
            id = R.id.actvPlanTextSubtitle;
            AppCompatTextView actvPlanTextSubtitle = ViewBindings.findChildViewById(view, id);
            if (actvPlanTextSubtitle == null) {
                break missing;
            }
            id = R.id.actvSubscribeNow;
            AppCompatButton actvSubscribeNow = ViewBindings.findChildViewById(view, id);
            if (actvSubscribeNow == null) {
                break missing;
            }
            // The resource ids here are snake case while the fields are camel case; views are
            // matched to fields by their position in the constructor call, not by name.
            id = R.id.const_red_square;
            ConstraintLayout constRedSquare = ViewBindings.findChildViewById(view, id);
            if (constRedSquare == null) {
                break missing;
            }
            id = R.id.img_praying_man;
            AppCompatImageView imgPrayingMan = ViewBindings.findChildViewById(view, id);
            if (imgPrayingMan == null) {
                break missing;
            }
            id = R.id.text_rbt_pray_man;
            AppCompatTextView textRbtPrayMan = ViewBindings.findChildViewById(view, id);
            if (textRbtPrayMan == null) {
                break missing;
            }
            id = R.id.text_rbt_pray_man_price;
            AppCompatTextView textRbtPrayManPrice = ViewBindings.findChildViewById(view, id);
            if (textRbtPrayManPrice == null) {
                break missing;
            }
            // The same view is cast twice, for root and for lytPrayPlan, because findChildViewById
            // searches only the children and cannot return the root; a root of any other type
            // throws ClassCastException. The trailing 0 fills the kind parameter.
            return new LayoutRecyclerAvailablePrayRbtPlanBinding((ConstraintLayout) view, actvPlanSubValidity, actvPlanTextSubtitle, actvSubscribeNow, constRedSquare, imgPrayingMan, (ConstraintLayout) view, textRbtPrayMan, textRbtPrayManPrice, 0);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
