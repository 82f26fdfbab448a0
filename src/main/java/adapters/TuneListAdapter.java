/*
 * Lists albums and tones from one mixed list of AlbumTuneCombinedObject, and draws both with the
 * ConfirmationGenericBinding layout. getItemViewType maps ALBUM entries to 1 and everything else
 * to 0. onCreateViewHolder turns those types into EmptyViewHolder and ToneItemHolder, and
 * onBindViewHolder picks the filling by holder class. The context field is set during holder
 * creation and read during binding, so binding depends on creation having run first.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ConfirmationGenericBinding;
import kotlin.jvm.functions.Function1;
import images.ImageLoader;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;
import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.AllTunesListBO;
import ps.ooredoo.danden.models.ArtistListBO;
import ps.ooredoo.danden.models.DefaultType;
import ps.ooredoo.danden.models.ToneBO;
import ps.ooredoo.danden.utils.UtilsKt;

public final class TuneListAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first onCreateViewHolder call, then overwritten with the parent's context on
     * each creation.
     */
    public Context context;
    public final List items;
    public final Function1 listener;

    public TuneListAdapter(
            ArrayList arrayList,
            Function1 consumerFunction) {
        this.items = arrayList;
        this.listener = consumerFunction;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // An entry typed ALBUM yields 1, and any other type, a tone entry included, yields 0;
        // onCreateViewHolder accepts only these two values.
        return ((AlbumTuneCombinedObject) items.get(i)).getType() == DefaultType.ALBUM ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        AlbumTuneCombinedObject albumTuneCombinedObject = (AlbumTuneCombinedObject) items.get(i);
        ConfirmationGenericBinding confirmationGenericBinding;
        // The album branch is chosen by holder class, not by view type, so it relies on
        // onCreateViewHolder pairing type 1 with EmptyViewHolder.
        if (bindingViewHolder instanceof EmptyViewHolder) {
            confirmationGenericBinding = bindingViewHolder.binding;
            AppCompatTextView appCompatTextView = (AppCompatTextView) confirmationGenericBinding.actvName;
            AlbumDetailsBO album = albumTuneCombinedObject.getAlbum();
            appCompatTextView.setText(album != null ? album.getAlbumLang() : null);
            ((AppCompatTextView) confirmationGenericBinding.actvSubTitle).setText(
                    albumTuneCombinedObject.getAlbum().getArtist() + " | " +
                            context.getString(R.string.album));
            // With an empty or null image URL the placeholder drawable is set directly; otherwise
            // ImageLoader loads the URL and is given the same drawable as its fallback.
            if (!TextUtils.isEmpty(albumTuneCombinedObject.getAlbum().getAlbumImage())) {
                ImageLoader.loadImage(context,
                        albumTuneCombinedObject.getAlbum().getAlbumImage(),
                        (RoundedCornerImageView) confirmationGenericBinding.image, R.drawable.ringtone_image_not_found);
            }
            else {
                ((RoundedCornerImageView) confirmationGenericBinding.image).setImageResource(R.drawable.ringtone_image_not_found);
            }
            // Free albums hide the date with INVISIBLE (4), which keeps its space in the row. Paid
            // albums set VISIBLE (0) and show the valid_till string, a space and the formatted
            // validity date.
            if (albumTuneCombinedObject.getAlbum().isFree()) {
                ((AppCompatTextView) confirmationGenericBinding.actvDate).setVisibility(4);
            } else {
                ((AppCompatTextView) confirmationGenericBinding.actvDate).setVisibility(0);
                AlbumDetailsBO validityAlbum = ((AlbumTuneCombinedObject) items.get(i)).getAlbum();
                ((AppCompatTextView) confirmationGenericBinding.actvDate)
                        .setText(this.context.getString(R.string.valid_till) + ' ' +
                                UtilsKt.formatDate(validityAlbum != null ? validityAlbum.getValidityDate() : null));
            }
            // Tapping the row opens the album player with only the album id, read from items at
            // click time at the position bound here; the action button gets an ItemClickListener
            // in mode 0 with the bound entry.
            bindingViewHolder.itemView.setOnClickListener(v -> androidx.navigation.Navigation.findNavController(v).navigate(R.id.action_fragmentMySubscription_to_fragmentAlbumPlayer, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("albumId", ((AlbumTuneCombinedObject) items.get(i)).getAlbum().getAlbumId()))));
            ((AppCompatButton) confirmationGenericBinding.actionButton)
                    .setOnClickListener(new ItemClickListener(this, albumTuneCombinedObject, 0));
        } else if (bindingViewHolder instanceof ToneItemHolder) {
            // The tone branch fills the same views, but the subtitle is the tone's artist name; a
            // missing tone or artist leaves the text null.
            confirmationGenericBinding = bindingViewHolder.binding;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) confirmationGenericBinding.actvName;
            ToneBO tone = albumTuneCombinedObject.getTone();
            appCompatTextView2.setText(tone != null ? tone.getToneDescription() : null);
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) confirmationGenericBinding.actvSubTitle;
            ToneBO tone2 = albumTuneCombinedObject.getTone();
            ArtistListBO artist = tone2 != null ? tone2.getArtist() : null;
            appCompatTextView3.setText(artist != null ? artist.getArtist() : null);
            // Free-to-buy tones hide the date the same way free albums do, and other tones show
            // their own validity date.
            if (albumTuneCombinedObject.getTone().isBuyableFree()) {
                ((AppCompatTextView) confirmationGenericBinding.actvDate).setVisibility(4);
            } else {
                ((AppCompatTextView) confirmationGenericBinding.actvDate).setVisibility(0);
                ToneBO validityTone = ((AlbumTuneCombinedObject) items.get(i)).getTone();
                ((AppCompatTextView) confirmationGenericBinding.actvDate)
                        .setText(this.context.getString(R.string.valid_till) + ' ' +
                                UtilsKt.formatDate(validityTone != null ? validityTone.getValidityDate() : null));
            }
            if (!TextUtils.isEmpty(albumTuneCombinedObject.getTone().getImageUrl())) {
                ImageLoader.loadImage(context, albumTuneCombinedObject.getTone().getImageUrl(),
                        (RoundedCornerImageView) confirmationGenericBinding.image, R.drawable.ringtone_image_not_found);
            }
            else {
                ((RoundedCornerImageView) confirmationGenericBinding.image).setImageResource(R.drawable.ringtone_image_not_found);
            }
            // ToneClickListener takes an AllTunesListBO, so the tone is wrapped in a fresh one
            // holding only that tone; the action button uses ItemClickListener mode 1.
            final AllTunesListBO allTunesListBO = new AllTunesListBO();
            allTunesListBO.setTone(albumTuneCombinedObject.getTone());
            bindingViewHolder.itemView.setOnClickListener(new ToneClickListener(allTunesListBO, 3));
            ((AppCompatButton) confirmationGenericBinding.actionButton)
                    .setOnClickListener(new ItemClickListener(this, albumTuneCombinedObject, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup recyclerView, int i) {
        ConfirmationGenericBinding binding;
        // The parent's context is stored before either branch runs, so onBindViewHolder can use it
        // for strings and image loading.
        context = recyclerView.getContext();
        if (i == 0) {
            Context localContext = context;
            // After the assignment above, this throws only if the parent returned a null context,
            // and it reports that as an uninitialized mContext property.
            if (localContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            binding = ConfirmationGenericBinding.inflate(LayoutInflater.from(localContext), recyclerView);
            return new ToneItemHolder(binding);
        } else if (i != 1) {
            throw new IllegalArgumentException("Invalid view type");
        } else {
            Context localContext = context;
            if (localContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            binding = ConfirmationGenericBinding.inflate(LayoutInflater.from(localContext), recyclerView);
            return new EmptyViewHolder(binding);
        }
    }
}
