/*
 * Binds a list of GiftBO items into gift rows for a RecyclerView, one GiftViewHolder per row.
 * onCreateViewHolder inflates the row layout, checks that every child view exists, and stores the
 * parent's context in mContext, which each later bind reads for strings, colours, drawables and
 * image loading. onBindViewHolder picks one of three row forms from isSent and mode: a subscribe
 * button, accept/reject icons that report through optionsCallback, or a status button coloured by
 * status id. Every row then shows the tone's text and image, and a tap on the row opens the player
 * through ToneClickListener.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;
import ps.ooredoo.danden.models.AllTunesListBO;
import ps.ooredoo.danden.models.GiftBO;

import locale.LocaleHelper;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import ps.ooredoo.danden.models.ToneBO;
import callbacks.OptionsCallback;
import app.databinding.LayoutRecyclerGiftsBinding;
import handlers.ContactClickHandler;
import images.ImageLoader;

public final class GiftsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Works together with mode to choose the row form: a row gets the subscribe button only when
     * isSent is false and mode is 0.
     */
    public final boolean isSent;
    public final Function1 callback;
    // 0 lists received gifts, any other value sent gifts
    public final int mode;
    /**
     * Assigned only in onCreateViewHolder. Every bind reads it and fails while it is still null,
     * so onCreateViewHolder must run before onBindViewHolder.
     */
    public Context mContext;
    /**
     * Stored as given, not copied, so changes the caller makes to this list are what getItemCount
     * and the binds see.
     */
    public final ArrayList items;

    /**
     * Told of an accept (0) or reject (1) tap on a received gift: action, gift id, row position.
     */
    public final Function3 optionsCallback;

    public GiftsAdapter(final ArrayList<GiftBO> items, final int mode, final boolean isSent, final Function1<? super ToneBO, Unit> callback, final Function3<? super Integer, ? super Integer, ? super Integer, Unit> optionsCallback) {
        this.items = items;
        this.mode = mode;
        this.isSent = isSent;
        this.callback = callback;
        this.optionsCallback = optionsCallback;
    }

    /**
     * The row count is the live size of items; an empty list shows no rows.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Fills a recycled holder for the gift at position. The three cases are exclusive: isSent
     * false with mode 0 gives the subscribe button; isSent true with mode 0 gives accept/reject
     * icons and a "from" line; any non-zero mode gives a status button and a "to" line. Each case
     * sets the visibility of both the button and the icons, because a recycled holder may still
     * carry another case's state.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GiftViewHolder giftViewHolder = (GiftViewHolder)holder;
        final Object value = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        final GiftBO giftBO = (GiftBO)value;
        if (!this.isSent && this.mode == 0) {
            final Context mContext = this.mContext;
            if (mContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // Subscribe form: a tomato background, white text, and a click that hands this adapter
            // and the gift to ContactClickHandler.
            giftViewHolder.pendingButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_rounded_background_tomato));
            final Context mContext2 = this.mContext;
            if (mContext2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            giftViewHolder.pendingButton.setTextColor(ContextCompat.getColor(mContext2, R.color.white));
            giftViewHolder.pendingButton.setVisibility(0);
            giftViewHolder.receivedIcons.setVisibility(8);
            giftViewHolder.pendingButton.setText(R.string.subscribe);
            giftViewHolder.pendingButton.setOnClickListener(new ContactClickHandler(8, this, giftBO));
        }
        else if (this.mode == 0) {
            // The icons are shown and the button hidden; the button keeps its earlier styling, but
            // that styling is not visible.
            giftViewHolder.receivedIcons.setVisibility(0);
            giftViewHolder.pendingButton.setVisibility(8);
            // The received icons are accept (first) and reject (second).
            giftViewHolder.receivedIcons.getChildAt(0).setOnClickListener(v -> this.optionsCallback.invoke(0, giftBO.getGiftId(), position));
            // Both listeners capture the gift id and position at bind time; if rows move without a
            // rebind, the position reported is the old one.
            giftViewHolder.receivedIcons.getChildAt(1).setOnClickListener(v -> this.optionsCallback.invoke(1, giftBO.getGiftId(), position));
            final StringBuilder sb = new StringBuilder();
            final Context mContext3 = this.mContext;
            if (mContext3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // The text is the from_number string, one space, then the contact name.
            giftViewHolder.fromView.setText(sb.append(mContext3.getString(R.string.from_number)).append(' ').append(giftBO.getContactName()).toString());
        }
        else {
            // Sent form: the status button is shown and the icons are hidden.
            giftViewHolder.receivedIcons.setVisibility(8);
            giftViewHolder.pendingButton.setVisibility(0);
            final AppCompatButton pendingButton = giftViewHolder.pendingButton;
            String s;
            // The status text is the English field only when the language is exactly "en"; any
            // other language code gets getStatus_ar.
            if (LocaleHelper.getLanguage().equals("en")) {
                s = giftBO.getGiftStatus().getStatus();
            }
            else {
                s = giftBO.getGiftStatus().getStatus_ar();
            }
            pendingButton.setText(s);
            final StringBuilder sb2 = new StringBuilder();
            final Context mContext4 = this.mContext;
            if (mContext4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            giftViewHolder.fromView.setText(sb2.append(mContext4.getString(R.string.to_number)).append(' ').append(giftBO.getContactName()).toString());
            // Colours the status button by status id. Ids 1, 3 and 4 get the tomato background,
            // and 2 gets the booger background, all with white text. Any other id sets nothing, so
            // the button keeps whatever background and text colour an earlier bind of this
            // recycled holder left, or the inflated ones.
            switch (giftBO.getGiftStatus().getId()) {
                default: {
                    break;
                }
                case 4: {
                    final Context mContext5 = this.mContext;
                    if (mContext5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    giftViewHolder.pendingButton.setBackground(ContextCompat.getDrawable(mContext5, R.drawable.drawable_rounded_background_tomato));
                    final Context mContext6 = this.mContext;
                    if (mContext6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    giftViewHolder.pendingButton.setTextColor(ContextCompat.getColor(mContext6, R.color.white));
                    break;
                }
                case 3: {
                    final Context mContext7 = this.mContext;
                    if (mContext7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    giftViewHolder.pendingButton.setBackground(ContextCompat.getDrawable(mContext7, R.drawable.drawable_rounded_background_tomato));
                    final Context mContext8 = this.mContext;
                    if (mContext8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    giftViewHolder.pendingButton.setTextColor(ContextCompat.getColor(mContext8, R.color.white));
                    break;
                }
                case 2: {
                    final Context mContext9 = this.mContext;
                    if (mContext9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    giftViewHolder.pendingButton.setBackground(ContextCompat.getDrawable(mContext9, R.drawable.drawable_rounded_booger_background));
                    final Context mContext10 = this.mContext;
                    if (mContext10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    giftViewHolder.pendingButton.setTextColor(ContextCompat.getColor(mContext10, R.color.white));
                    break;
                }
                case 1: {
                    final Context mContext11 = this.mContext;
                    if (mContext11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    giftViewHolder.pendingButton.setBackground(ContextCompat.getDrawable(mContext11, R.drawable.drawable_rounded_background_tomato));
                    final Context mContext12 = this.mContext;
                    if (mContext12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    giftViewHolder.pendingButton.setTextColor(ContextCompat.getColor(mContext12, R.color.white));
                    break;
                }
            }
        }
        // Common to all three forms: the name and subtitle come from the gift's tone.
        giftViewHolder.nameView.setText(giftBO.getTone().getToneDescription());
        giftViewHolder.subtitleView.setText(giftBO.getTone().getBuyableSubtitle());
        // The tone is wrapped in a fresh AllTunesListBO because ToneClickListener takes that type;
        // selector 2 makes a row tap open the player only while fragmentGifts is the current
        // destination.
        final AllTunesListBO allTunesListBO = new AllTunesListBO();
        allTunesListBO.setTone(giftBO.getTone());
        giftViewHolder.layout.setOnClickListener(new ToneClickListener(allTunesListBO, 2));
        // The image is loaded only for a non-empty URL. Otherwise imageView shows the
        // not-found placeholder.
        if (!TextUtils.isEmpty(giftBO.getTone().getImageUrl())) {
            final Context mContext13 = this.mContext;
            if (mContext13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            ImageLoader.loadImage(mContext13, giftBO.getTone().getImageUrl(), giftViewHolder.imageView, R.drawable.ringtone_image_not_found);
        }
        else {
            giftViewHolder.imageView.setImageResource(R.drawable.ringtone_image_not_found);
        }
    }

    /**
     * RecyclerView calls this for a new row before any bind. It overwrites mContext with the
     * parent's context and inflates the gift row without attaching it, since RecyclerView attaches
     * rows itself. It then looks up each required child in order.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        this.mContext = recyclerView.getContext();
        final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_recycler_gifts, recyclerView, false);
        // missingId is set before each lookup. When a lookup returns null, the nested ifs fall
        // through and the exception names that first absent view; for example, it names R.id.image
        // if the image view is missing after the earlier views were found.
        int missingId = R.id.acbPending;
        final AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(inflate, R.id.acbPending);
        if (appCompatButton != null) {
            missingId = R.id.actvFrom;
            final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.actvFrom);
            if (appCompatTextView != null) {
                missingId = R.id.actvName;
                final AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.actvName);
                if (appCompatTextView2 != null) {
                    missingId = R.id.actvSubTitle;
                    final AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.actvSubTitle);
                    if (appCompatTextView3 != null) {
                        missingId = R.id.guideLine;
                        final Guideline guideline = (Guideline)ViewBindings.findChildViewById(inflate, R.id.guideLine);
                        if (guideline != null) {
                            missingId = R.id.image;
                            final RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView)ViewBindings.findChildViewById(inflate, R.id.image);
                            if (roundedCornerImageView != null) {
                                missingId = R.id.lytReceivedIcons;
                                final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.lytReceivedIcons);
                                if (linearLayout != null) {
                                    missingId = R.id.topLayout;
                                    final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.topLayout);
                                    if (frameLayout != null) {
                                        // Reached only when all eight child lookups returned a
                                        // view.
                                        return new GiftViewHolder(new LayoutRecyclerGiftsBinding((ConstraintLayout)inflate, appCompatButton, appCompatTextView, appCompatTextView2, appCompatTextView3, guideline, roundedCornerImageView, linearLayout, frameLayout));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
