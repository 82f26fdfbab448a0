/*
 * Holds the views of a screen built around a RecyclerView, with two ways to fill it: bind looks
 * each child up by id and uses the first constructor, while the second constructor takes views the
 * caller already has. Lookups go through find, which throws if an id is absent, so a holder from
 * bind has every field but footerDivider set. All fields are final except footerDivider, which
 * only the second constructor writes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class RecyclerScreenHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as View so the one field can take an edit text (first constructor) or an image view
     * (second constructor).
     */
    @NonNull
    public final View editInput;

    @NonNull
    public final AppCompatImageView imageBack;


    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView footerText;


    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageRounded;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView recyclerList;
    /**
     * Stays null when the first constructor is used.
     */
    public View footerDivider;

    /**
     * Takes a RoundedCornerImageView for imageRounded and an edit text for editInput, and leaves
     * footerDivider null.
     */
    public RecyclerScreenHolder(ConstraintLayout rootLayout, AppCompatEditText editInput, AppCompatImageView imageBack, RoundedCornerImageView imageRounded, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatButton actionButton, AppCompatTextView footerText, AppCompatImageView imageOne, View dividerView, RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.editInput = editInput;
        this.imageBack = imageBack;
        this.imageRounded = imageRounded;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.imageOne = imageOne;
        this.dividerView = dividerView;
        this.recyclerList = recyclerList;
    }

    /**
     * Here editInput receives an image view, and a separate footer divider is also stored.
     */
    public RecyclerScreenHolder(ConstraintLayout rootLayout, AppCompatImageView imageBack,
                                AppCompatImageView imageOne, AppCompatButton actionButton, AppCompatImageView editInput,
                                AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText,
                                AppCompatImageView imageRounded, RecyclerView recyclerList, View dividerView, View dividerViewFooter) {
        this.rootLayout = rootLayout;
        this.imageBack = imageBack;
        this.imageOne = imageOne;
        this.actionButton = actionButton;
        this.editInput = editInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.imageRounded = imageRounded;
        this.recyclerList = recyclerList;
        this.dividerView = dividerView;
        this.footerDivider = dividerViewFooter;
    }

    /**
     * Binds layout_dialogue_gift_plan (DialogGiftNew) through the first constructor; a missing view
     * throws, naming its id.
     */
    public static RecyclerScreenHolder bind(View view) {
        // The arguments follow the first constructor's order. The phone field goes to editInput,
        // acivClose to imageBack, acivIcon to imageRounded, actvName and actvSubtitle to the two
        // titles, actvSendGift to actionButton, actvSubText to footerText, acivAddContactGift to
        // imageOne, line to dividerView and rvList to recyclerList. The view itself must be a
        // ConstraintLayout.
        return new RecyclerScreenHolder((ConstraintLayout) view, find(view, R.id.acetPhoneGiftPlan),
                find(view, R.id.acivClose), find(view, R.id.acivIcon), find(view, R.id.actvName),
                find(view, R.id.actvSubtitle), find(view, R.id.actvSendGift), find(view, R.id.actvSubText),
                find(view, R.id.acivAddContactGift), find(view, R.id.line), find(view, R.id.rvList));
    }

    /**
     * T is inferred from the parameter the result fills, so a view of the wrong class fails with
     * ClassCastException at the call site, not inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        // Searches the children of root; root itself is never matched.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

}
