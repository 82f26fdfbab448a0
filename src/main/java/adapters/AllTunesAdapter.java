/*
 * Shows a mixed list of tone and album entries in a RecyclerView, each drawn on the same
 * AssignedItemBinding card layout. getItemViewType sorts each AlbumTuneCombinedObject by its type.
 * onCreateViewHolder then builds a ToneViewHolder3 or a CardViewHolder for that type and records
 * the parent's Context in mContext. onBindViewHolder fills the card by checking which holder class
 * it received, and reads mContext for album text and image loading. A default tone or album is
 * drawn on a pinkish-red card and all others on white. Taps go to click-listener objects built
 * with the adapter, the position or the item, and an int code.
 */
package adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AssignedItemBinding;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;
import ps.ooredoo.danden.fragments.FragmentAllTunes;
import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.AllTunesListBO;
import ps.ooredoo.danden.models.DefaultType;
import ps.ooredoo.danden.models.ExtraInfoBO;
import ps.ooredoo.danden.models.ToneBO;
import ps.ooredoo.danden.utils.UtilsKt;
import androidx.core.content.ContextCompat;
import listeners.PromoTunesListener;
import kotlin.jvm.functions.Function1;
import images.ImageLoader;

public final class AllTunesAdapter extends RecyclerView.Adapter {
    /**
     * Set in onCreateViewHolder from the parent. Binding reads it and throws if it is still null.
     */
    public Context mContext;
    public final PromoTunesListener listener;
    /**
     * Holds the caller's list by reference, not a copy. Each element is cast to
     * AlbumTuneCombinedObject wherever it is read.
     */
    public final List items;

    /**
     * Stores the list and the fragment as given. clickListener is only null-checked here.
     */
    public AllTunesAdapter(ArrayList items, FragmentAllTunes listener, Function1<AlbumTuneCombinedObject, kotlin.Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.items=items;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Album items map to 1 and everything else to 0. onCreateViewHolder must use the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return ((AlbumTuneCombinedObject) this.items.get(position)).getType() == DefaultType.ALBUM ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // Both holder classes returned by onCreateViewHolder are treated as BaseCardViewHolder.
        // The instanceof checks below then pick the tone or album path.
        BaseCardViewHolder baseCardViewHolder = (BaseCardViewHolder) holder;
        AlbumTuneCombinedObject item = (AlbumTuneCombinedObject) this.items.get(index);
        View view = baseCardViewHolder.itemView;
        if (baseCardViewHolder instanceof ToneViewHolder3) {
            // A null tone and a non-default tone both give a white card. Only a tone flagged
            // default gets pinkish red. The card is repainted on every bind, so a recycled card
            // never keeps the previous row's color.
            if (item.getTone() != null) {
                ToneBO Tone = item.getTone();
                Intrinsics.checkNotNull(Tone);
                if (Tone.isDefault()) {
                    ((MaterialCardView) ((ToneViewHolder3) baseCardViewHolder).binding.card)
                            .setCardBackgroundColor(view.getContext().getColor(R.color.pinkish_red));
                } else {
                    ((MaterialCardView) ((ToneViewHolder3) baseCardViewHolder).binding.card)
                            .setCardBackgroundColor(view.getContext().getColor(R.color.white));
                }
            } else {
                ((MaterialCardView) ((ToneViewHolder3) baseCardViewHolder).binding.card).setCardBackgroundColor(view.getContext().getColor(R.color.white));
            }

            AssignedItemBinding binding = ((ToneViewHolder3) baseCardViewHolder).binding;
            ToneBO tone = item.getTone();
            ((AppCompatTextView) binding.titleText).setText(tone == null ? null : tone.getToneDescription());
            ((AppCompatTextView) binding.subtitleText).setText(tone == null ? null : tone.getArtistName());
            // Both branches overwrite the getArtistName() subtitle set just above with the name
            // from getArtist(), or with nothing when that object is null. They differ in that
            // reversed tones show reverseText and ellipsize the subtitle at the end, while other
            // tones hide reverseText.
            if (item.getTone().isReverse()) {
                ((AppCompatTextView) binding.reverseText).setVisibility(View.VISIBLE);
                ((AppCompatTextView) binding.subtitleText).setVisibility(View.VISIBLE);
                ((AppCompatTextView) binding.subtitleText).setEllipsize(TextUtils.TruncateAt.END);
                TextView tvReverse = (AppCompatTextView) binding.subtitleText;
                String artist = item.getTone().getArtist() == null ? null : item.getTone().getArtist().getArtist();
                tvReverse.setText(artist);
            } else {
                ((AppCompatTextView) binding.reverseText).setVisibility(View.GONE);
                ((AppCompatTextView) binding.subtitleText).setVisibility(View.VISIBLE);
                TextView artistView = (AppCompatTextView) binding.subtitleText;
                String artistName = item.getTone().getArtist() == null ? null : item.getTone().getArtist().getArtist();
                artistView.setText(artistName);
            }
            AllTunesListBO myTunes = item.getMyTunes();
            // The free check uses the tone nested in myTunes, not item.getTone(). A missing
            // myTunes or nested tone counts as not free, so the validity line is shown.
            boolean isBuyableFree = myTunes != null && myTunes.getTone() != null && myTunes.getTone().isBuyableFree();

            // INVISIBLE rather than GONE keeps the line's space, so free and paid cards keep the
            // same layout.
            if (isBuyableFree) {
                ((AppCompatTextView) binding.validityText).setVisibility(View.INVISIBLE);
            } else {
                ((AppCompatTextView) binding.validityText).setVisibility(View.VISIBLE);
                TextView tvDate = (AppCompatTextView) binding.validityText;
                CharSequence charSequence=view.getContext()
            .getText(R.string.valid_till);
                // If myTunes, its extra info or its date is missing, formatDate receives an empty
                // string. The text is then the valid-till label, a space, and whatever formatDate
                // returns for that.
                String validTill = "";
                AllTunesListBO myTunes1 = item.getMyTunes();
                if (myTunes1 != null) {
                    ExtraInfoBO extraInfo = myTunes1.getExtraInfo();
                    if (extraInfo != null && extraInfo.getValidTill() != null) {
                        validTill = extraInfo.getValidTill();
                    }
                }
                String formattedValidTill = UtilsKt.formatDate(validTill);
                tvDate.setText(new StringBuilder().append((Object) charSequence).append(' ').append(formattedValidTill).toString());
            }
            // A null or empty URL sets the not-found drawable directly. Otherwise the same
            // drawable is handed to ImageLoader along with the URL.
            if (!TextUtils.isEmpty(item.getTone().getImageUrl())) {
                // Read into a local and null-checked. The throw null in the else branch is never
                // reached, because the call before it always throws.
                Context mContext = this.mContext;
                if (mContext != null) {
                    String imageUrl = item.getTone().getImageUrl();

                    RoundedCornerImageView imageRounded = (RoundedCornerImageView) binding.image;
                    Intrinsics.checkNotNullExpressionValue(imageRounded, "image");
                    ImageLoader.loadImage(mContext, imageUrl, imageRounded, R.drawable.ringtone_image_not_found);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
            else {
                ((RoundedCornerImageView) binding.image).setImageResource(R.drawable.ringtone_image_not_found);
            }
            // The whole-card tap gets a fresh AllTunesListBO holding only the tone, so the item's
            // myTunes data is not passed to that listener.
            AllTunesListBO allTunesListBO = new AllTunesListBO();
            allTunesListBO.setTone(item.getTone());
            // Tone cards pass code 1 to the frame and icon listeners, while album cards below pass
            // 0. The frame listener gets the position and the icon listener gets the item itself.
            view.setOnClickListener(new ToneClickListener(allTunesListBO, 0));
            ((FrameLayout) binding.actionFrame).setOnClickListener(new TuneClickListener(this, index, 1));
            ((AppCompatImageView) binding.actionIcon).setOnClickListener(new DetailsClickListener(this, item, 1));
            // Returning here keeps a tone holder from also running the album branch.
            return;
        }
        if (baseCardViewHolder instanceof CardViewHolder) {
            AssignedItemBinding albunBinding = ((CardViewHolder) baseCardViewHolder).binding;
            ((AppCompatTextView) albunBinding.titleText).setText(item.getAlbum() == null ? null : item.getAlbum().getAlbumLang());
            // A null album is painted like a non-default one. Multiplying the icon by white leaves
            // its colors as they are, whereas default albums darken it with charcoal grey on the
            // pinkish-red card.
            if (item.getAlbum() == null || !item.getAlbum().isDefault()) {
                ((MaterialCardView) albunBinding.card).setCardBackgroundColor(view.getContext().getColor(R.color.white));
                ((AppCompatImageView) albunBinding.actionIcon).setColorFilter(ContextCompat.getColor(view.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);

            } else {
                ((MaterialCardView) albunBinding.card).setCardBackgroundColor(view.getContext().getColor(R.color.pinkish_red));
                ((AppCompatImageView) albunBinding.actionIcon).setColorFilter(ContextCompat.getColor(view.getContext(), R.color.charcoal_grey), PorterDuff.Mode.MULTIPLY);
            }
            String artist = item.getAlbum() == null ? null : item.getAlbum().getArtist();
            Context albumContext = this.mContext;
            if (albumContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // Builds "artist album-label". A null album or artist makes StringBuilder append the
            // word "null" in place of the artist.
            String str = new StringBuilder().append(artist).append(' ').append(albumContext.getString(R.string.album)).toString();
            SpannableString foregroundColorSpan = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(view.getContext().getColor(R.color.tangerine));
            String artist2 = item.getAlbum() == null ? null : item.getAlbum().getArtist();
            // The span starts after the artist text and its space, so only the album label is
            // tangerine. Example: artist "Sam" gives start 3 + 1 = 4, the index of the label. A
            // null artist yields "null" in both places, giving start 5, so the offsets still line
            // up.
            int length = String.valueOf(artist2).length() + 1;
            foregroundColorSpan.setSpan(foregroundColorSpan2, length, foregroundColorSpan.length(), 33);
            AppCompatTextView itemName = (AppCompatTextView) albunBinding.subtitleText;
            itemName.setText(foregroundColorSpan);
            // A null album counts as not free, so the validity line is shown for it.
            boolean isFree = item.getAlbum() != null && item.getAlbum().isFree();

            if (isFree) {
                ((AppCompatTextView) albunBinding.validityText).setVisibility(View.INVISIBLE);
            } else {
                ((AppCompatTextView) albunBinding.validityText).setVisibility(View.VISIBLE);
                AppCompatTextView visibilityTextView = (AppCompatTextView) albunBinding.validityText;
                Context validityContext = this.mContext;
                if (validityContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                String valid_till = validityContext.getString(R.string.valid_till);
                String validityDate = item.getAlbum() == null ? null : item.getAlbum().getValidityDate();
                // A missing validity date is formatted as an empty string, as in the tone branch.
                if (validityDate == null) {
                    validityDate = "";
                }
                visibilityTextView.setText(new StringBuilder().append(valid_till).append(' ').append(UtilsKt.formatDate(validityDate)).toString());
            }
            AlbumDetailsBO imageAlbum = item.getAlbum();
            // Unlike the title and subtitle steps above, image loading requires an album:
            // checkNotNull throws when it is null.
            Intrinsics.checkNotNull(imageAlbum);
            if (!TextUtils.isEmpty(imageAlbum.getAlbumImage())) {
                Context mContext = this.mContext;
                if (mContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                AlbumDetailsBO album = item.getAlbum();
                Intrinsics.checkNotNull(album);
                String albumImage2 = album.getAlbumImage();
                RoundedCornerImageView image = (RoundedCornerImageView) albunBinding.image;
                Intrinsics.checkNotNullExpressionValue(image, "image");
                ImageLoader.loadImage(mContext, albumImage2, image, R.drawable.ringtone_image_not_found);
            }
            else {
                ((RoundedCornerImageView) albunBinding.image).setImageResource(R.drawable.ringtone_image_not_found);
            }
            // Album cards send the position to TuneClickListener on the whole card and the item to
            // DetailsClickListener on the icon, both with code 0.
            view.setOnClickListener(new TuneClickListener(this, index, 0));
            ((AppCompatImageView) albunBinding.actionIcon).setOnClickListener(new DetailsClickListener(this, item, 0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Reassigned on every call, before any holder is returned, so binding code sees the
        // Context of the most recent parent.
        this.mContext = parent.getContext();
        if (viewType == 0) {
            // Both view types inflate the same AssignedItemBinding layout. Only the holder class
            // differs, and onBindViewHolder branches on that class.
            return new ToneViewHolder3(AssignedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        } else if (viewType == 1) {
            return new CardViewHolder(AssignedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        } else {
            // Any type other than the two that getItemViewType returns is rejected.
            throw new IllegalArgumentException("Invalid view type");
        }
    }
}
