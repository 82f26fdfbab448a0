/*
 * Lists promotional items, each either an album or a tone, in one shared row layout filled
 * differently for each kind. getItemViewType maps albums to 1 and everything else to 0.
 * onCreateViewHolder binds the layout by hand, stores the parent's context, and wraps the binding
 * in DefaultBindingHolder for 1 or EmptyBindingHolder for 0. onBindViewHolder then branches on the
 * holder class. Tapping a tone row collects the tones and opens the player, while album rows and
 * menu icons get their own handler objects. The context field must be set by onCreateViewHolder
 * before any bind.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.PromotionalTuneRecyclerItemBinding;
import listeners.PromoTunesListener;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;
import ps.ooredoo.danden.fragments.FragmentPromotionalTunes;
import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.ArtistListBO;
import ps.ooredoo.danden.models.DefaultType;
import ps.ooredoo.danden.models.ToneBO;

public final class PromotionalTuneAdapter
        extends RecyclerView.Adapter<BindingHolder> {
    /**
     * Refreshed from the parent in each onCreateViewHolder call and read by every bind for
     * strings; null until the first holder is created.
     */
    public Context context;
    /**
     * Supplied as the promotional tunes fragment and held under its listener interface.
     */
    public final PromoTunesListener tunesFragment;

    /**
     * The list passed in is used directly, not copied, and every position refers to it.
     */
    public final List items;

    public PromotionalTuneAdapter(FragmentPromotionalTunes fragmentPromotionalTunes, ArrayList items) {
        this.tunesFragment = fragmentPromotionalTunes;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Enum<DefaultType> type = ((AlbumTuneCombinedObject) items.get(position)).getType();
        // Albums are type 1 and all other types 0; onCreateViewHolder turns these same numbers
        // into the two holder classes, so both places must stay in step.
        return type == DefaultType.ALBUM ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BindingHolder holder, int position) {
        AlbumTuneCombinedObject item = (AlbumTuneCombinedObject) items.get(position);
        // The holder class, not the item, decides the branch; type 1 items always reach this album
        // branch.
        if (holder instanceof DefaultBindingHolder) {
            PromotionalTuneRecyclerItemBinding binding = holder.binding;
            ((AppCompatImageView) binding.acivMenuIcon).setOnClickListener(new AlbumTuneClickListener2(this, item, 0));
            ConstraintLayout songItem = (ConstraintLayout) binding.songItem;
            // The row handler is built from the item itself rather than from the position.
            songItem.setOnClickListener(new ListItemClickListener(9, item));
            // Tagging both clickable views with the boxed position lets code that holds only the
            // view recover the bind-time row index.
            songItem.setTag(Integer.valueOf(position));
            ((AppCompatImageView) binding.acivMenuIcon).setTag(Integer.valueOf(position));
            TextView textView = (AppCompatTextView) binding.actvName;
            AlbumDetailsBO album = item.getAlbum();
            // A null album leaves the name and subtitle blank, since setText(null) shows no text.
            textView.setText(album != null ? album.getAlbumLang() : null);
            TextView textView2 = (AppCompatTextView) binding.actvSubTitle;
            AlbumDetailsBO album2 = item.getAlbum();
            textView2.setText(album2 != null ? album2.getAlbumDesc() : null);
            TextView textView3 = (AppCompatTextView) binding.tvCode;
            StringBuilder stringBuilder = new StringBuilder();
            Context context = this.context;
            // If a bind runs before any holder was created, this throws
            // UninitializedPropertyAccessException naming mContext instead of failing later on
            // null.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            stringBuilder = stringBuilder.append(context.getString(R.string.code_text));
            AlbumDetailsBO album3 = item.getAlbum();
            // The code line is the localized prefix followed by the album code; a null album
            // appends the text null, as StringBuilder does for a null argument.
            textView3.setText(stringBuilder.append(album3 != null ? album3.getAlbumCode() : null).toString());
            ((AppCompatTextView) binding.actvDuration).setVisibility(View.INVISIBLE);
            TextView textView4 = (AppCompatTextView) binding.actvPrice;
            AlbumDetailsBO album4 = item.getAlbum();
            // Free albums show the free label; otherwise the price is followed directly by the
            // currency string, so a price of 5 shows as 5 with the suffix appended.
            if (album4 != null && album4.isBuyableFree()) {
                Context context2 = this.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                textView4.setText(context2.getString(R.string.free));
            } else {
                StringBuilder sb = new StringBuilder();
                AlbumDetailsBO album5 = item.getAlbum();
                sb.append(album5 != null ? album5.getPrice() : null);
                Context context3 = this.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                sb.append(context3.getString(R.string.price_currency));
                textView4.setText(sb.toString());
            }
            AppCompatTextView albumText = (AppCompatTextView) binding.actvAlbum;
            Context context4 = this.context;
            if (context4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            albumText.setText(context4.getString(R.string.album));
            // Set visible on every album bind because the tone branch hides this view, and holders
            // of the same type can be reused.
            albumText.setVisibility(View.VISIBLE);
            ((RoundedCornerImageView) binding.acivPlayIcon).setImageResource(2131231132);
        } else if (holder instanceof EmptyBindingHolder) {
            PromotionalTuneRecyclerItemBinding binding2 = holder.binding;
            ((AppCompatImageView) binding2.acivMenuIcon).setOnClickListener(new AlbumTuneClickListener2(this, item, 1));
            ConstraintLayout songItem2 = (ConstraintLayout) binding2.songItem;
            // The lambda captures the bind-time position, and openPlayer passes it on as the
            // player's start index.
            songItem2.setOnClickListener(v -> openPlayer(v, position));
            songItem2.setTag(Integer.valueOf(position));
            ((AppCompatImageView) binding2.acivMenuIcon).setTag(Integer.valueOf(position));
            TextView textView5 = (AppCompatTextView) binding2.actvName;
            ToneBO tone = item.getTone();
            textView5.setText(tone != null ? tone.getToneDescription() : null);
            TextView textView6 = (AppCompatTextView) binding2.actvSubTitle;

            ToneBO tone2 = item.getTone();
            // The subtitle is the artist name, null-safe at both the tone and the artist level.
            ArtistListBO artist = tone2 != null ? tone2.getArtist() : null;
            textView6.setText(artist != null ? artist.getArtist() : null);
            AppCompatTextView durationTextView2 = (AppCompatTextView) binding2.actvDuration;
            // Made visible before any value is set, which undoes the INVISIBLE set by album binds.
            durationTextView2.setVisibility(View.VISIBLE);
            TextView textView7 = (AppCompatTextView) binding2.tvCode;
            StringBuilder stringBuilder2 = new StringBuilder();
            Context context4 = this.context;
            if (context4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            stringBuilder2 = stringBuilder2.append(context4.getString(R.string.code_text));
            ToneBO tone3 = item.getTone();
            textView7.setText(stringBuilder2.append(tone3 != null ? tone3.getToneCode() : null).toString());
            ToneBO tone4 = item.getTone();
            if (tone4 != null) {

                Number duration = tone4.getDuration();
                if (duration != null) {
                    // intValue drops any fraction of the duration before formatting.
                    int intValue = duration.intValue();

                    // Zero shows as "00:00". Any other value shows as zero-padded minutes and
                    // seconds.
                    if (intValue == 0) {
                        durationTextView2.setText("00:00");
                    } else {
                        // Locale.US keeps ASCII digits whatever the device language, and minutes
                        // are not capped: 125 shows as 02:05 and 3725 as 62:05.
                        durationTextView2.setText(String.format(Locale.US, "%02d:%02d", intValue / 60, intValue % 60));
                    }
                }
            }
            durationTextView2.setVisibility(View.VISIBLE);

            TextView textView8 = (AppCompatTextView) binding2.actvPrice;

            ToneBO tone5 = item.getTone();
            // Promo type 0 shows the free label; any other type, or a missing tone, shows price
            // plus currency.
            if (tone5 != null && tone5.getPromoType() == 0) {
                Context context5 = this.context;
                if (context5 != null) {
                    textView8.setText(context5.getString(R.string.free));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            } else {
                StringBuilder stringBuilder3 = new StringBuilder();
                ToneBO tone6 = item.getTone();
                stringBuilder3 = stringBuilder3.append(tone6 != null ? tone6.getPrice() : null);
                Context context6 = this.context;
                if (context6 != null) {
                    stringBuilder3.append(context6.getString(R.string.price_currency));
                    textView8.setText(stringBuilder3.toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
            ((AppCompatTextView) binding2.actvAlbum).setVisibility(View.GONE);
            ((RoundedCornerImageView) binding2.acivPlayIcon).setImageResource(2131231332);
        }
    }

    @Override
    public final BindingHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Every holder creation overwrites the shared context with the parent's, which is what
        // lets the null checks in onBindViewHolder pass.
        Context c = context = recyclerView.getContext();

        LayoutInflater from = LayoutInflater.from(c);
        View inflatedView = from.inflate(R.layout.promotional_tune_recycler_item, recyclerView, false);
        // findedView is updated before each lookup, so when one fails the error names exactly the
        // view that was missing.
        int findedView = R.id.acivMenuIcon;
        AppCompatImageView acivMenuIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.acivMenuIcon);
        if (acivMenuIcon != null) {
            findedView = R.id.acivPlayIcon;
            RoundedCornerImageView acivPlayIcon = (RoundedCornerImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.acivPlayIcon);
            if (acivPlayIcon != null) {
                findedView = R.id.actvAlbum;
                AppCompatTextView actvAlbum = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.actvAlbum);
                if (actvAlbum != null) {
                    findedView = R.id.actvDuration;
                    AppCompatTextView actvDuration = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.actvDuration);
                    if (actvDuration != null) {
                        findedView = R.id.actvName;
                        AppCompatTextView actvName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.actvName);
                        if (actvName != null) {
                            findedView = R.id.actvPrice;
                            AppCompatTextView actvPrice = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.actvPrice);
                            if (actvPrice != null) {
                                findedView = R.id.actvSubTitle;
                                AppCompatTextView actvSubTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.actvSubTitle);
                                if (actvSubTitle != null) {
                                    // The inflated root is itself the song item, so it is passed
                                    // to the binding both as root and as songItem.
                                    ConstraintLayout songItem = (ConstraintLayout) inflatedView;
                                    findedView = R.id.separator;
                                    View separator = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.separator);
                                    if (separator != null) {
                                        findedView = R.id.tv_code;
                                        AppCompatTextView tvCode = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tv_code);
                                        if (tvCode != null) {
                                            PromotionalTuneRecyclerItemBinding itemView = new PromotionalTuneRecyclerItemBinding(songItem, acivMenuIcon, acivPlayIcon, actvAlbum, actvDuration, actvName, actvPrice, actvSubTitle, songItem, separator, tvCode);
                                            BindingHolder holder;
                                            // Types follow getItemViewType: 0 gives the tone
                                            // holder and 1 the album holder; any other value
                                            // throws.
                                            switch (i) {
                                                case 0:
                                                    holder = new EmptyBindingHolder(itemView);
                                                    break;
                                                case 1:
                                                    holder = new DefaultBindingHolder(itemView);
                                                    break;
                                                default:
                                                    throw new IllegalArgumentException("Invalid view type");
                                            }
                                            return holder;
                                        }
                                    }

                                }

                            }

                        }
                    }
                }

            }
        }
        // Reached only when some lookup returned null; getResourceName turns that id into its full
        // resource name for the message.
        String resourceName = inflatedView.getResources().getResourceName(findedView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens the player on this list's tones from the tapped one; the screen puts the tones before
     * the albums, so a tone row's position is its index among them.
     */
    private void openPlayer(View view, int position) {
        // Collects every non-null tone in list order and skips albums: with rows tone A, tone B,
        // album C, tapping B passes [A, B] with position 1.
        ArrayList<ToneBO> tones = new ArrayList<>();
        for (Object item : items) {
            if (((AlbumTuneCombinedObject) item).getTone() != null) {
                tones.add(((AlbumTuneCombinedObject) item).getTone());
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("toneListName", tones);
        bundle.putInt("position", position);
        bundle.putBoolean("isFromMyTunes", false);
        NavController navController = Navigation.findNavController(view);
        // Navigation runs only while the promotional tunes screen is current; from any other
        // destination the tap is ignored.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.fragmentPromotionalTunes) {
            navController.navigate(R.id.action_fragmentPromotionalTunes_to_fragmentPlayer, bundle);
        }
    }

}
