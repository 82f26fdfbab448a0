/*
 * One adapter class serves three unrelated lists, chosen by the constructor used and fixed in
 * viewType. Mode 0 binds selectable DayBO day labels, mode 1 binds album tiles from
 * StupidHomeV2Album entries, and mode 2 binds status-template names with single selection.
 * getItemCount, onBindViewHolder and onCreateViewHolder each switch on that field, and cast
 * holders and items to the mode's types. The untyped listener and context fields change meaning by
 * mode. In mode 0 they hold the second list and the day callback. In modes 1 and 2, listener holds
 * the WishListManager or the template callback, and context becomes the parent's Context once
 * onCreateViewHolder runs.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.databinding.ItemTuneVerticalBinding;
import app.databinding.OptionsPanel;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;
import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.ArtistListBO;
import ps.ooredoo.danden.models.DayBO;
import ps.ooredoo.danden.models.StatusTemplatesBO;
import ps.ooredoo.danden.models.StupidHomeV2Album;
import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import handlers.ContactClickHandler;
import listeners.WishListManager;
import images.ImageLoader;

public final class DayAlbumTemplateAdapter extends RecyclerView.Adapter {
    /**
     * Set to 0, 1 or 2 by the constructors. This is not the viewType argument RecyclerView passes
     * to onCreateViewHolder: getItemViewType is not overridden, and creation switches on this
     * field instead.
     */
    public final int viewType;
    /**
     * Element type depends on mode: DayBO in mode 0, StupidHomeV2Album in mode 1,
     * StatusTemplatesBO in mode 2.
     */
    public ArrayList items;
    public final Object listener;
    public Object context;

    /**
     * Mode 0. The second list is kept in listener and the day callback in context. This class
     * reads context as a Context only in modes 1 and 2.
     */
    public DayAlbumTemplateAdapter(ArrayList arrayList, ArrayList arrayList2, Function1<? super DayBO, kotlin.Unit> consumerFunction) {
        this.viewType = 0;
        this.items = arrayList;
        this.listener = arrayList2;
        this.context = consumerFunction;
    }

    /**
     * Mode 1. context stays unset until onCreateViewHolder creates the first holder.
     */
    public DayAlbumTemplateAdapter(ArrayList albums, WishListManager onClickListener) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        items= albums;
        listener = onClickListener;
    }

    /**
     * Mode 2. As in mode 1, context is filled in by onCreateViewHolder.
     */
    public DayAlbumTemplateAdapter( ArrayList templates, Function1<? super StatusTemplatesBO, kotlin.Unit> onClick) {
        this.viewType = 2;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        items = templates;
        listener=onClick;
    }

    @Override
    public int getItemCount() {
        // All three modes count the same list, so the switch gives the same result in every case.
        switch (this.viewType) {
            case 0: return this.items.size();
            case 1: return this.items.size();
            default: return this.items.size();
        }
    }

    /**
     * RecyclerView creates a holder through onCreateViewHolder before binding it, so in modes 1
     * and 2 context already holds a parent's Context here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                Object obj = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                DayBO dayBO = (DayBO) obj;
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                // Mirrors the day's selected flag onto the row view on every bind, so a recycled
                // row never keeps another day's state.
                textViewHolder.itemView.setSelected(dayBO.isSelected());
                ((AppCompatTextView) textViewHolder.binding.textView).setText(dayBO.getValue());
                // The handler receives code 10, the adapter and the day object bound at this
                // position.
                textViewHolder.itemView.setOnClickListener(new ContactClickHandler(10, this, dayBO));
                return;

            case 1:
                SongItemViewHolder songItemViewHolder = (SongItemViewHolder) holder;
                // Each tile reads its entry twice, once for the album and once for the artists.
                // The album may be null, and every use below guards for that.
                AlbumDetailsBO album = ((StupidHomeV2Album) items.get(position)).getAlbum();
                ArrayList<ArtistListBO> artists = ((StupidHomeV2Album) items.get(position)).getArtists();
                songItemViewHolder.songItem.setOnClickListener(new AlbumDetailClickListener(album,1));
                String albumName = album == null ? null : album.getAlbumLang();
                songItemViewHolder.nameText.setText(albumName);
                ArtistListBO firstArtist;
                // A null or empty artists list, or a null first entry, leaves the subtitle empty.
                String artistName = artists != null && !artists.isEmpty() && (firstArtist = artists.get(0)) != null ? firstArtist.getArtist() : null;
                songItemViewHolder.subtitleText.setText(artistName);
                // A null album or price appends the word "null" before the currency label, because
                // StringBuilder.append writes null that way. A price of "5" gives "5" followed
                // directly by the label, with no space.
                String priceAndCurrency = new StringBuilder().append(album == null ? null : album.getPrice()).append(((Context)context).getString(R.string.price_currency)).toString();
                songItemViewHolder.priceText.setText(priceAndCurrency);
                // Label first, then the code, again with no separator and "null" for a missing
                // album.
                String albumCode = new StringBuilder().append(((Context)context).getString(R.string.code_text))
                    .append(album == null ? null : album.getAlbumCode()).toString();
                songItemViewHolder.codeText.setText(albumCode);
                // Mode 1 rows always show the album marker.
                songItemViewHolder.albumText.setVisibility(View.VISIBLE);
                RoundedCornerImageView roundedCornerImageView = songItemViewHolder.image;
                String albumImage = album == null ? null : album.getAlbumImage();
                ImageLoader.loadImage((Context)context, albumImage, roundedCornerImageView, R.drawable.ringtone_image_not_found);
                AppCompatImageView appCompatImageView = songItemViewHolder.likeButton;
                // The like button's dispatcher gets the album, the adapter, the position and code
                // 7.
                appCompatImageView.setOnClickListener(new ClickDispatcher(album,this,position,7));
                boolean isWishListed = (album == null ? false : album.isWishListed());
                // Picks between two drawable ids on the wish-listed flag. A null album counts as
                // not wish-listed.
                appCompatImageView.setImageResource(isWishListed ? 2131231240 : 2131231426);
                return;

            default:
                TextViewHolder2 textViewHolder2 = (TextViewHolder2) holder;
                OptionsPanel panel = textViewHolder2.binding;
                ((TextView) panel.textView).setText(((StatusTemplatesBO) items.get(position)).getTemplateName());

                // Captures the position at bind time. selectTemplate calls notifyDataSetChanged,
                // which rebinds every row and refreshes these captured positions.
                textViewHolder2.itemView.setOnClickListener(v -> selectTemplate(position));
                StatusTemplatesBO statusTemplatesBO = (StatusTemplatesBO) items.get(position);
                // The selected template gets the pink button background with white text. All
                // others get the rounded background with warm-grey text, reset on every bind.
                if (statusTemplatesBO.isSelected()) {
                    TextView textView = (TextView) panel.textView;
                    textView.setBackground(ContextCompat.getDrawable((Context)context, R.drawable.drawable_button_background_pink));
                    ((TextView) panel.textView).setTextColor(ContextCompat.getColor((Context)context, R.color.white));
                } else {
                    TextView textView2 = (TextView) panel.textView;
                    textView2.setBackground(ContextCompat.getDrawable((Context)context, R.drawable.drawable_rounded_background));
                    ((TextView) panel.textView).setTextColor(ContextCompat.getColor((Context)context, R.color.warm_grey));
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode, not on the viewType argument.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The inflated root is itself the text view, so OptionsPanel receives the same
                // view as both root and text field.
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_days_recycler_3, parent, false);
                if (rootView != null) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;
                    OptionsPanel optionsPanel = new OptionsPanel(appCompatTextView, appCompatTextView);
                    return new TextViewHolder(optionsPanel);
                }
                throw new NullPointerException("rootView");

            case 1:
                // Modes 1 and 2 store the parent's Context here, and onBindViewHolder then casts
                // context to Context.
                context = parent.getContext();
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tune_vertical_home, parent, false);

                // missingId is updated before each lookup, so if a child is absent the exception
                // names the first one not found. Example: if acivLikeDislike and actvAlbum exist
                // but actvName does not, missingId is R.id.actvName when the chain stops.
                int missingId = R.id.acivLikeDislike;
                AppCompatImageView likeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.acivLikeDislike);
                if (likeButton != null) {
                    missingId = R.id.actvAlbum;
                    AppCompatTextView albumText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.actvAlbum);
                    if (albumText != null) {
                        missingId = R.id.actvName;
                        AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.actvName);
                        if (nameText != null) {
                            missingId = R.id.actvPrice;
                            AppCompatTextView priceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.actvPrice);
                            if (priceText != null) {
                                missingId = R.id.actvRating;
                                AppCompatTextView ratingText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.actvRating);
                                if (ratingText != null) {
                                    missingId = R.id.actvSubTitle;
                                    AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.actvSubTitle);
                                    if (subtitleText != null) {
                                        missingId = R.id.imageView;
                                        RoundedCornerImageView imageView = (RoundedCornerImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.imageView);
                                        if (imageView != null) {
                                            // The ConstraintLayout root is passed twice to the
                                            // binding, once as root and once as a layout field.
                                            ConstraintLayout root = (ConstraintLayout) itemView;
                                            missingId = R.id.tv_code;
                                            AppCompatTextView codeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_code);
                                            if (codeText != null) {
                                                ItemTuneVerticalBinding binding = new ItemTuneVerticalBinding(
                                                    root, likeButton, albumText, nameText, priceText, ratingText, subtitleText, imageView, root, codeText, 0
                                                );
                                                return new SongItemViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the eight lookups returns null. getResourceName turns
                // the id into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));

            default:
                // Mode 2 follows mode 0's single-TextView pattern with the template layout, and
                // also records the Context used when binding.
                context = parent.getContext();
                View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_status_template_name, parent, false);
                if (inflated != null) {
                    TextView textView = (TextView) inflated;
                    OptionsPanel optionsPanel = new OptionsPanel(textView, textView);
                    return new TextViewHolder2(optionsPanel);
                }
                throw new NullPointerException("rootView");
        }
    }

    /**
     * Mode 2: the tapped template becomes the only selected one and goes to the callback.
     */
    private void selectTemplate(int position) {
        // Compares by reference, so only the object at position is marked selected and every other
        // template is cleared. Tapping position 2 of four gives flags false, false, true, false.
        for (Object template : items) {
            ((StatusTemplatesBO) template).setSelected(template == items.get(position));
        }
        // Redraws every row before the callback runs, so the old and new selection both change
        // color.
        notifyDataSetChanged();
        ((Function1) listener).invoke(items.get(position));
    }
}
