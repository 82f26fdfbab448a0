/*
 * Binds the player layout and keeps the children the player screen touches as final fields: title,
 * date and price texts, transport buttons, seek bar, option rows, switches, and the loading and
 * retry views. bind and inflate both end in the private constructor, which looks each child up
 * through find in field order. The first child that is missing aborts with a NullPointerException,
 * so a binding never exists half-filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_player_new (FragmentPlayer): the player sheet's views. One field a view id.
 */
public final class FragmentPlayerNewBinding {
    /**
     * Kept as a plain View, so no cast is made and a root of any type is accepted.
     */
    public final View root;
    /**
     * Bound as a plain View, like the two option layouts, viewProgressBottom and bgView, so only
     * View methods are available on these without a cast.
     */
    public final View bottomContainer;
    public final AppCompatImageView ivBack;
    /**
     * The binding holds both ivBack and ivBackAr, and likewise the date, price and date-price
     * pairs. It sets no visibility, so choosing between each pair is left to the caller.
     */
    public final AppCompatImageView ivBackAr;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvDateAr;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvPriceAr;
    public final AppCompatImageView ivTone;
    public final FrameLayout viewDatePriceAr;
    public final FrameLayout viewDatePrice;
    public final AppCompatImageView ivPrevious;
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivPlay;
    public final ProgressBar pbBuffering;
    public final AppCompatSeekBar sbProgress;
    public final AppCompatTextView tvProgressDuration;
    public final AppCompatTextView tvTotalDuration;
    public final View layoutPlayerOptionsMyTune;
    public final AppCompatTextView tvAssignTo;
    public final AppCompatTextView tvSchedule;
    public final AppCompatTextView tvGiftMyTune;
    public final AppCompatTextView tvShareMyTune;
    public final View layoutPlayerOptionsToBuyEnglish;
    public final AppCompatTextView tvBuy;
    public final AppCompatTextView tvGiftBuy;
    public final AppCompatTextView tvAddToWishlist;
    public final AppCompatTextView tvShareBuy;
    public final ImageView ivPurchased;
    public final SwitchCompat swSetAsDefault;
    public final SwitchCompat swSetAsReverse;
    public final AppCompatTextView tvSetAsReverse;
    public final View viewProgressBottom;
    public final ProgressBar pbLoading;
    public final AppCompatButton btnRetry;
    public final View bgView;

    /**
     * The order of the find calls decides which id is reported when several are missing: with both
     * tv_title and tv_buy absent, the message names tv_title.
     */
    private FragmentPlayerNewBinding(View root) {
        this.root = root;
        this.bottomContainer = find(root, R.id.bottom_container);
        this.ivBack = find(root, R.id.iv_back);
        this.ivBackAr = find(root, R.id.iv_back_ar);
        this.tvTitle = find(root, R.id.tv_title);
        this.tvSubtitle = find(root, R.id.tv_subtitle);
        this.tvDate = find(root, R.id.tv_date);
        this.tvDateAr = find(root, R.id.tv_date_ar);
        this.tvPrice = find(root, R.id.tv_price);
        this.tvPriceAr = find(root, R.id.tv_price_ar);
        this.ivTone = find(root, R.id.iv_tone);
        this.viewDatePriceAr = find(root, R.id.view_date_price_ar);
        this.viewDatePrice = find(root, R.id.view_date_price);
        this.ivPrevious = find(root, R.id.iv_previous);
        this.ivNext = find(root, R.id.iv_next);
        this.ivPlay = find(root, R.id.iv_play);
        this.pbBuffering = find(root, R.id.pb_buffering);
        this.sbProgress = find(root, R.id.sb_progress);
        this.tvProgressDuration = find(root, R.id.tv_progress_duration);
        this.tvTotalDuration = find(root, R.id.tv_total_duration);
        // Each option container and its text views are looked up separately, and all of them are
        // required children.
        this.layoutPlayerOptionsMyTune = find(root, R.id.layout_player_options_my_tune);
        this.tvAssignTo = find(root, R.id.tv_assign_to);
        this.tvSchedule = find(root, R.id.tv_schedule);
        this.tvGiftMyTune = find(root, R.id.tv_gift_my_tune);
        this.tvShareMyTune = find(root, R.id.tv_share_my_tune);
        this.layoutPlayerOptionsToBuyEnglish = find(root, R.id.layout_player_options_to_buy_english);
        this.tvBuy = find(root, R.id.tv_buy);
        this.tvGiftBuy = find(root, R.id.tv_gift_buy);
        this.tvAddToWishlist = find(root, R.id.tv_add_to_wishlist);
        this.tvShareBuy = find(root, R.id.tv_share_buy);
        this.ivPurchased = find(root, R.id.iv_purchased);
        this.swSetAsDefault = find(root, R.id.sw_set_as_default);
        this.swSetAsReverse = find(root, R.id.sw_set_as_reverse);
        this.tvSetAsReverse = find(root, R.id.tv_set_as_reverse);
        this.viewProgressBottom = find(root, R.id.view_progress_bottom);
        this.pbLoading = find(root, R.id.pb_loading);
        this.btnRetry = find(root, R.id.btn_retry);
        this.bgView = find(root, R.id.bg_view);
    }

    /**
     * Returns the same root that was passed in or inflated, untouched.
     */
    public View getRoot() {
        return root;
    }

    /**
     * Works on an existing view tree, for example one a fragment has already inflated. It does not
     * inflate or attach anything.
     */
    public static FragmentPlayerNewBinding bind(View view) {
        return new FragmentPlayerNewBinding(view);
    }

    public static FragmentPlayerNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_player_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the root's descendants for id. The result is cast to whatever type the receiving
     * field declares, so a view of another class fails with ClassCastException in the constructor.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
