/*
 * Binds the views of a horizontal wishlist tune item shown in a RecyclerView. inflate builds the
 * item layout, finds each required child by id in a fixed order, and hands the ten views to the
 * constructor that records variant 7. The first missing child aborts with an exception naming its
 * id. Eleven constructors share the same eleven fields, each storing a different mix of widget
 * types and stamping its own variant number, so a field's runtime type depends on which
 * constructor ran. getRoot casts the stored root to ConstraintLayout whatever the variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import me.relex.circleindicator.CircleIndicator3;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class ItemTuneHorizontalWishlistBinding {
    /**
     * Typed as ViewGroup because the constructors accept ConstraintLayout, FrameLayout,
     * LinearLayout or RelativeLayout roots; getRoot narrows it back to ConstraintLayout.
     */
    public final ViewGroup rootView;
    /**
     * Field names match the variant-7 layout that inflate builds. Under other variants the same
     * field may hold an edit text, a button, a layout or a list, so check variant before casting
     * any field.
     */
    public final View likeDislikeIcon;
    public final View menuIcon;
    /**
     * Declared Object rather than View because variants 0, 1, 3 and 5 pass a plain Object here.
     * subtitleText is also declared Object, and in variant 3 it holds an IncludedLayoutBinding.
     */
    public final Object ratingText;
    public final View albumText;
    public final View nameText;
    public final Object subtitleText;
    public final View topLayout;
    public final View image;
    public final View priceText;
    public final View codeText;
    // Identifies which constructor (layout) this binding was created with
    public final int variant;

    /**
     * Variant 2 stores an edit text in menuIcon, a button in likeDislikeIcon, image views in
     * priceText and albumText, and text views in the rest. Values 0 to 10 are each set by exactly
     * one constructor.
     */
    public ItemTuneHorizontalWishlistBinding(ConstraintLayout rootView, AppCompatEditText menuIcon,
            AppCompatButton likeDislikeIcon, ImageView priceText, ImageView albumText, TextView nameText,
            TextView ratingText, TextView subtitleText, TextView image, TextView topLayout, TextView codeText) {
        variant = 2;
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.likeDislikeIcon = likeDislikeIcon;
        this.priceText = priceText;
        this.albumText = albumText;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.topLayout = topLayout;
        this.codeText = codeText;
    }

    /**
     * Passing the RecyclerView as parent lets the root's layout_ attributes resolve into
     * RecyclerView layout params. false leaves attaching to the RecyclerView, which adds item
     * views itself.
     */
    public static ItemTuneHorizontalWishlistBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.item_tune_horizontal_wishlist, recyclerView, false);
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below can name that view. Each assignment must stay just before its matching
        // findChildViewById call.
        int i = R.id.acivLikeDislike;
        // findChildViewById searches the children of the inflated root. If the layout puts a
        // different widget type under this id, the cast throws ClassCastException instead of
        // reaching the missing-view exception.
        AppCompatImageView likeDislike = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.acivLikeDislike);
        if (likeDislike != null) {
            i = R.id.acivMenuIcon;
            AppCompatImageView menuIcon = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.acivMenuIcon);
            if (menuIcon != null) {
                i = R.id.actvAlbum;
                AppCompatTextView albumText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvAlbum);
                if (albumText != null) {
                    i = R.id.actvName;
                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvName);
                    if (nameText != null) {
                        i = R.id.actvPrice;
                        AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvPrice);
                        if (priceText != null) {
                            i = R.id.actvRating;
                            AppCompatTextView rating = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvRating);
                            if (rating != null) {
                                i = R.id.actvSubTitle;
                                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.actvSubTitle);
                                if (subtitle != null) {
                                    i = R.id.image;
                                    RoundedCornerImageView image = (RoundedCornerImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                                    if (image != null) {
                                        i = R.id.topLayout;
                                        // topLayout must be a FrameLayout, because the variant-7
                                        // constructor takes exactly FrameLayout in this position.
                                        FrameLayout topLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.topLayout);
                                        if (topLayout != null) {
                                            i = R.id.tv_code;
                                            AppCompatTextView code = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_code);
                                            if (code != null) {
                                                // Only the variant-7 constructor accepts these
                                                // argument types, so inflate always yields variant
                                                // 7; likeDislike comes before menuIcon, the order
                                                // that constructor expects. The root cast requires
                                                // the item layout's top element to be a
                                                // ConstraintLayout.
                                                return new ItemTuneHorizontalWishlistBinding((ConstraintLayout) inflate, likeDislike, menuIcon, albumText, nameText, priceText, rating, subtitle, image, topLayout, code);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still set to that id. getResourceName
        // turns it into a package:id/entry name, so a missing actvPrice reports ending in
        // id/actvPrice rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Every branch, default included, performs the same cast, so variant never changes the result;
     * variants 3, 5, 8, 9 and 10 fall to default. Call this only on bindings whose root is a
     * ConstraintLayout. Roots stored by the RelativeLayout, FrameLayout and LinearLayout
     * constructors (variants 3, 5 and 9) make the cast throw ClassCastException.
     */
    public final ConstraintLayout getRoot() {
        switch (variant) {
             case 0: {
                 return (ConstraintLayout) rootView;
             }
             case 1: {
                 return (ConstraintLayout) rootView;
             }
             case 2: {
                 return (ConstraintLayout) rootView;
             }
             case 4: {
                 return (ConstraintLayout) rootView;
             }
             case 6: {
                 return (ConstraintLayout) rootView;
             }
             case 7: {
                 return (ConstraintLayout) rootView;
             }
             default: {
                 return (ConstraintLayout) rootView;
             }
        }
    }

    /**
     * Variant 10 stores a RoundedCornerImageView in priceText, a ConstraintLayout in menuIcon, and
     * text views in image and the other text fields; topLayout accepts any View.
     */
    public ItemTuneHorizontalWishlistBinding(ConstraintLayout rootView, AppCompatImageView likeDislikeIcon,
            RoundedCornerImageView priceText, AppCompatTextView albumText, AppCompatTextView nameText,
            AppCompatTextView ratingText, AppCompatTextView subtitleText, AppCompatTextView image,
            ConstraintLayout menuIcon, View topLayout, AppCompatTextView codeText) {
        variant = 10;
        this.rootView = rootView;
        this.likeDislikeIcon = likeDislikeIcon;
        this.priceText = priceText;
        this.albumText = albumText;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.menuIcon = menuIcon;
        this.topLayout = topLayout;
        this.codeText = codeText;
    }

    /**
     * Variant 6 puts text views in albumText, nameText, likeDislikeIcon, ratingText and
     * subtitleText, an ImageView in priceText, and ConstraintLayouts in menuIcon, image and
     * codeText.
     */
    public ItemTuneHorizontalWishlistBinding(ConstraintLayout rootView, AppCompatTextView albumText,
            AppCompatTextView nameText, AppCompatTextView likeDislikeIcon, AppCompatTextView ratingText,
            AppCompatTextView subtitleText, ImageView priceText, ConstraintLayout menuIcon, ConstraintLayout image,
            View topLayout, ConstraintLayout codeText) {
        variant = 6;
        this.rootView = rootView;
        this.albumText = albumText;
        this.nameText = nameText;
        this.likeDislikeIcon = likeDislikeIcon;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.menuIcon = menuIcon;
        this.image = image;
        this.topLayout = topLayout;
        this.codeText = codeText;
    }

    /**
     * Variant 8 stores a button in menuIcon, TextInputLayouts in likeDislikeIcon, priceText and
     * ratingText, and EditTexts in subtitleText, image and topLayout; codeText takes any View.
     */
    public ItemTuneHorizontalWishlistBinding(ConstraintLayout rootView, AppCompatButton menuIcon,
            TextInputLayout likeDislikeIcon, TextInputLayout priceText, TextInputLayout ratingText,
            AppCompatTextView albumText, AppCompatTextView nameText, EditText subtitleText, EditText image,
            EditText topLayout, View codeText) {
        variant = 8;
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.likeDislikeIcon = likeDislikeIcon;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.albumText = albumText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.topLayout = topLayout;
        this.codeText = codeText;
    }

    /**
     * Variant 7, the one inflate uses, stores image views for the like/dislike and menu icons and
     * text views for album, name, price, rating, subtitle and code. It also holds the
     * RoundedCornerImageView in image and the FrameLayout in topLayout.
     */
    public ItemTuneHorizontalWishlistBinding(ConstraintLayout rootView, AppCompatImageView likeDislikeIcon,
            AppCompatImageView menuIcon, AppCompatTextView albumText, AppCompatTextView nameText,
            AppCompatTextView priceText, AppCompatTextView ratingText, AppCompatTextView subtitleText,
            RoundedCornerImageView image, FrameLayout topLayout, AppCompatTextView codeText) {
        variant = 7;
        this.rootView = rootView;
        this.likeDislikeIcon = likeDislikeIcon;
        this.menuIcon = menuIcon;
        this.albumText = albumText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.topLayout = topLayout;
        this.codeText = codeText;
    }

    /**
     * Variant 4 stores a RecyclerView in image, a SwipeRefreshLayout in codeText, a TextView in
     * topLayout, a LinearLayout in ratingText, and ConstraintLayouts in menuIcon, nameText and
     * subtitleText.
     */
    public ItemTuneHorizontalWishlistBinding(ConstraintLayout rootView, ConstraintLayout menuIcon,
            TextView likeDislikeIcon, ImageView priceText, ImageView albumText, ConstraintLayout nameText,
            LinearLayout ratingText, ConstraintLayout subtitleText, RecyclerView image, SwipeRefreshLayout codeText,
            TextView topLayout) {
        variant = 4;
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.likeDislikeIcon = likeDislikeIcon;
        this.priceText = priceText;
        this.albumText = albumText;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.codeText = codeText;
        this.topLayout = topLayout;
    }

    /**
     * Variant 5 takes a FrameLayout root, so getRoot on it throws. ratingText receives a plain
     * Object, and two RecyclerViews fill image and topLayout.
     */
    public ItemTuneHorizontalWishlistBinding(FrameLayout rootView, AppCompatEditText menuIcon,
            AppCompatImageView likeDislikeIcon, ImageView priceText, AppCompatTextView albumText,
            AppCompatTextView nameText, ImageView subtitleText, Object ratingText,
            RecyclerView image, RecyclerView topLayout, SwipeRefreshLayout codeText) {
        variant = 5;
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.likeDislikeIcon = likeDislikeIcon;
        this.priceText = priceText;
        this.albumText = albumText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.image = image;
        this.topLayout = topLayout;
        this.codeText = codeText;
    }

    /**
     * Variant 9 takes a LinearLayout root, with a SwitchCompat in topLayout and LinearLayouts in
     * ratingText and subtitleText.
     */
    public ItemTuneHorizontalWishlistBinding(LinearLayout rootView, AppCompatTextView albumText,
            AppCompatTextView nameText, AppCompatButton menuIcon, AppCompatTextView likeDislikeIcon,
            RoundedCornerImageView priceText, LinearLayout ratingText, LinearLayout subtitleText, RecyclerView image,
            SwitchCompat topLayout, TextView codeText) {
        variant = 9;
        this.rootView = rootView;
        this.albumText = albumText;
        this.nameText = nameText;
        this.menuIcon = menuIcon;
        this.likeDislikeIcon = likeDislikeIcon;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.topLayout = topLayout;
        this.codeText = codeText;
    }

    /**
     * Variant 3 takes a RelativeLayout root, a CircleIndicator3 in menuIcon, a ViewPager2 in
     * priceText and an IncludedLayoutBinding in subtitleText. Its parameter order differs again,
     * so match arguments by type and position, not by field name.
     */
    public ItemTuneHorizontalWishlistBinding(RelativeLayout rootView, AppCompatImageView likeDislikeIcon,
            AppCompatTextView albumText, SwipeRefreshLayout codeText, CircleIndicator3 menuIcon,
            Object ratingText, FrameLayout nameText, ViewPager2 priceText, RecyclerView image,
            IncludedLayoutBinding subtitleText, View topLayout) {
        variant = 3;
        this.rootView = rootView;
        this.likeDislikeIcon = likeDislikeIcon;
        this.albumText = albumText;
        this.codeText = codeText;
        this.menuIcon = menuIcon;
        this.ratingText = ratingText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.image = image;
        this.subtitleText = subtitleText;
        this.topLayout = topLayout;
    }

    /**
     * Variant 1 stores an AppCompatEditText in nameText, ConstraintLayouts in menuIcon and
     * subtitleText, a RecyclerView in image and a SwipeRefreshLayout in codeText.
     */
    public ItemTuneHorizontalWishlistBinding(ConstraintLayout rootView, AppCompatEditText nameText,
            AppCompatImageView likeDislikeIcon, AppCompatImageView priceText, AppCompatTextView albumText,
            ConstraintLayout menuIcon, Object ratingText, ConstraintLayout subtitleText,
            RecyclerView image, SwipeRefreshLayout codeText, TextView topLayout) {
        variant = 1;
        this.rootView = rootView;
        this.nameText = nameText;
        this.likeDislikeIcon = likeDislikeIcon;
        this.priceText = priceText;
        this.albumText = albumText;
        this.menuIcon = menuIcon;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.codeText = codeText;
        this.topLayout = topLayout;
    }

    /**
     * Variant 0 stores a LinearLayoutCompat in subtitleText and a SwitchCompat in topLayout.
     * menuIcon, a ConstraintLayout, comes last in its parameter list.
     */
    public ItemTuneHorizontalWishlistBinding(ConstraintLayout rootView, AppCompatImageView likeDislikeIcon,
            AppCompatTextView albumText, ImageView priceText, Object ratingText,
            LinearLayoutCompat subtitleText, RecyclerView image, AppCompatTextView nameText, SwitchCompat topLayout,
            SwipeRefreshLayout codeText, ConstraintLayout menuIcon) {
        variant = 0;
        this.rootView = rootView;
        this.likeDislikeIcon = likeDislikeIcon;
        this.albumText = albumText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.nameText = nameText;
        this.topLayout = topLayout;
        this.codeText = codeText;
        this.menuIcon = menuIcon;
    }
}
