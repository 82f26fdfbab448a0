/*
 * Shows one of three lists held by a CombinedAll in a RecyclerView: artists, tones or albums. The
 * first non-null list in that order decides both the item count and the single view type every row
 * gets. onCreateViewHolder records the parent's context and builds the holder for that type.
 * onBindViewHolder then fills the holder from the element at the position, showing a loading
 * spinner when that element is null. The context field is shared state that binding needs for
 * strings, colors and image loading, so a holder must be created before any row is bound. Clicks
 * go to listener objects built for each row from the adapter, element and position.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.databinding.ArtistItemBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToneItemBinding;
import images.ImageLoader;
import androidx.core.content.ContextCompat;
import callbacks.OptionsCallback;
import listeners.WishListManager;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.ArtistListBO;
import ps.ooredoo.danden.models.CombinedAll;
import ps.ooredoo.danden.models.ToneBO;

public final class CombinedAdapter extends RecyclerView.Adapter {

    /**
     * Source of all rows. Only one of its lists is shown, and getItemCount and getItemViewType
     * choose it with the same precedence.
     */
    public final CombinedAll combined;
    public final WishListManager onItemClick;
    public final OptionsCallback onOptionsClick;

    /**
     * Set from the parent in onCreateViewHolder and read by every bind path. While it is null,
     * binding a loaded row throws an UninitializedPropertyAccessException naming mContext.
     */
    public Context context;

    public CombinedAdapter(
            CombinedAll combined,
            String type,
            WishListManager onItemClick,
            OptionsCallback onOptionsClick
    ) {
        // Each argument must be non-null, otherwise Kotlin's check throws a NullPointerException
        // carrying the quoted name, so a null is caught at construction rather than on the first
        // bind.
        Intrinsics.checkNotNullParameter(combined, "combined");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(onItemClick, "onClickListener");
        Intrinsics.checkNotNullParameter(onOptionsClick, "onOptionsClicked");

        this.combined = combined;
        this.onItemClick = onItemClick;
        this.onOptionsClick = onOptionsClick;
    }

    @Override
    public int getItemCount() {
        // Artists win over tones, and tones win over albums, even when several lists are set. For
        // example, with 3 artists and 10 tones the adapter reports 3 rows. When all three lists
        // are null the count is 0.
        CombinedAll combinedAll = combined;
        if (combinedAll.getArtistList() != null) {
            return combinedAll.getArtistList().size();
        }

        if (combinedAll.getToneList() != null) {
            return combinedAll.getToneList().size();
        }

        return combinedAll.getAlbumList() != null ? combinedAll.getAlbumList().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same precedence as getItemCount and ignores position, so every row shares one
        // type: 2 for artists, 0 for tones, 1 for albums. The final 2 is reached only when there
        // are no lists, where the count is 0 and nothing is bound.
        CombinedAll combinedAll = combined;
        if (combinedAll.getArtistList() != null) {
            return 2;
        } else {
            if (combinedAll.getToneList() != null) {
                return 0;
            } else {
                if (combinedAll.getAlbumList() != null) {
                    return 1;
                } else {
                    return 2;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        CombinedAll combinedAll = combined;
        // 8 is the value of View.GONE. The tone branch lowers it to 0, View.VISIBLE, when the
        // subtitle is non-empty.
        int i = 8;
        if (holder instanceof ArtistViewHolder) {
            ArrayList<ArtistListBO> artistList = combinedAll.getArtistList();
            ArtistListBO artistListBO = null;
            if (artistList != null) {
                // ArrayList.get throws if position is outside the artist list. The loading state
                // is triggered by a null element, not by a missing one.
                artistListBO = artistList.get(position);
            }
            // A null entry is shown as loading: the spinner is made visible and the method returns
            // before the name, image or click listener are touched.
            if (artistListBO == null) {
                ((ProgressBar) ((ArtistViewHolder) holder).binding.pbLoadingArtist).setVisibility(View.VISIBLE);
                return;
            }
            ArtistItemBinding binding = ((ArtistViewHolder) holder).binding;
            ((ProgressBar) binding.pbLoadingArtist).setVisibility(View.GONE);
            ((AppCompatTextView) binding.actvName).setText(artistListBO.getArtist());
            // This check comes after the name is set but before image loading and the click
            // listener, so without a context only the name has been written when the exception is
            // thrown.
            Context context = this.context;
            if (context != null) {
                String imageUrl = artistListBO.getImageUrl();
                CircleImageView circleImageView = (CircleImageView) binding.acivImageArtist;
                Intrinsics.checkNotNullExpressionValue(circleImageView, "acivImageArtist");
                ImageLoader.loadImage(context, imageUrl, circleImageView, R.drawable.ringtone_image_not_found);
                ((ConstraintLayout) binding.container).setOnClickListener(new ArtistClickListener(artistListBO));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } else if (holder instanceof ToneCardViewHolder) {
            // Album rows use this card holder. The subtitle is hidden first and no later step in
            // this branch makes it visible again, so it stays hidden even though the first
            // artist's name is written into it.
            ToneCardViewHolder toneHolder = (ToneCardViewHolder) holder;
            toneHolder.subtitleText.setVisibility(8);
            ArrayList<AlbumDetailsBO> albumList = combinedAll.getAlbumList();
            AlbumDetailsBO albumDetailsBO = null;
            if (albumList != null) {
                albumDetailsBO = albumList.get(position);
            }
            View imageView = toneHolder.menuIcon;
            // A null album shows only the spinner. Unlike the tone branch there is no early
            // return, so the menu-icon listener after the if/else is still set.
            if (albumDetailsBO == null) {
                ((ProgressBar) toneHolder.binding.pbLoading).setVisibility(View.VISIBLE);
            } else {
                ((ProgressBar) toneHolder.binding.pbLoading).setVisibility(View.GONE);
                toneHolder.albumText.setVisibility(View.VISIBLE);
                // The album badge's background drawable is tinted shade_of_yellow, and the badge
                // is made visible only for loaded albums.
                Drawable drawable = toneHolder.albumText.getBackground();
                // Each nested check re-reads the context field and throws the same
                // UninitializedPropertyAccessException. The field is not written between these
                // checks, so only the first one can fail.
                Context context2 = this.context;
                if (context2 != null) {
                    drawable.setTint(ContextCompat.getColor(context2, R.color.shade_of_yellow));
                    toneHolder.nameText.setText(albumDetailsBO.getAlbumLang());
                    AppCompatTextView appCompatTextView = toneHolder.subtitleText;
                    ArrayList<ArtistListBO> artistList2 = albumDetailsBO.getArtistList();
                    // The album must have a non-null artist list. Only the first artist is shown,
                    // and an empty list leaves the subtitle empty.
                    Intrinsics.checkNotNull(artistList2);
                    appCompatTextView.setText(artistList2.isEmpty() ? null : artistList2.get(0).getArtist());
                    StringBuilder append = new StringBuilder();
                    Context context3 = this.context;
                    if (context3 != null) {
                        // The code line is the localized code_text string followed directly by the
                        // album code, with no separator added by this code.
                        String str = append.append(context3.getString(R.string.code_text)).append(albumDetailsBO.getAlbumCode()).toString();
                        toneHolder.toneCodeText.setText(str);
                        // The price comes first and the price_currency string is appended after
                        // it, again with no separator added.
                        StringBuilder append2 = new StringBuilder().append(albumDetailsBO.getPrice());
                        Context context4 = this.context;
                        if (context4 != null) {
                            String str2 = append2.append(context4.getString(R.string.price_currency)).toString();
                            toneHolder.priceText.setText(str2);
                            Context context5 = this.context;
                            if (context5 != null) {
                                ImageLoader.loadImage(context5, albumDetailsBO.getAlbumImage(), toneHolder.image, R.drawable.album_image_not_found);
                                // A row click is handled by AlbumDetailClickListener built with
                                // this album. The menu icon and the heart get listeners built from
                                // the adapter and the position.
                                AlbumDetailClickListener onClickListener = new AlbumDetailClickListener(albumDetailsBO, 0);
                                view.setOnClickListener(onClickListener);
                                ToneListClickListener onOptionsClickListener = new ToneListClickListener(this, position, 0);
                                imageView.setOnClickListener(onOptionsClickListener);
                                AlbumWishlistClickListener onClickListener2 = new AlbumWishlistClickListener(albumDetailsBO, this, position);
                                toneHolder.likeIcon.setOnClickListener(onClickListener2);
                                // The heart shows the filled drawable for a wish-listed album and
                                // the empty one otherwise. It is set on every bind because a
                                // recycled row still holds the previous row's image.
                                toneHolder.likeIcon.setImageResource(!albumDetailsBO.isWishListed() ? R.drawable.heart_empty_v2_with_white_fill : R.drawable.heart_filled_v2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
            // This runs after both the loading path and the loaded path, so this
            // AlbumWishlistClickListener is the one the menu icon ends up holding, in place of the
            // ToneListClickListener set above. For a loading row, albumDetailsBO is null here.
            imageView.setOnClickListener(new AlbumWishlistClickListener(this, albumDetailsBO, position));
        } else if (holder instanceof ToneViewHolder2) {
            ArrayList<ToneBO> toneList = combinedAll.getToneList();
            ToneBO toneBO = null;
            if (toneList != null) {
                toneBO = toneList.get(position);
            }
            // A loading tone row clears its texts and its row click, so a recycled view neither
            // shows nor acts on the previous tone.
            if (toneBO == null) {
                ((ProgressBar) ((ToneViewHolder2) holder).binding.pbLoading).setVisibility(View.VISIBLE);
                view.setOnClickListener(null);
                ((ToneViewHolder2) holder).nameView.setText(null);
                ((ToneViewHolder2) holder).subtitleView.setText(null);
                ((ToneViewHolder2) holder).toneCodeView.setText(null);
                ((ToneViewHolder2) holder).priceView.setText(null);
                return;
            }
            ToneViewHolder2 toneHolder = (ToneViewHolder2) holder;
            ((ProgressBar) toneHolder.binding.pbLoading).setVisibility(View.GONE);
            toneHolder.nameView.setText(toneBO.getToneLang());
            AppCompatTextView appCompatTextView2 = toneHolder.subtitleView;
            appCompatTextView2.setText(toneBO.getBuyableSubtitle());
            AppCompatTextView appCompatTextView3 = toneHolder.subtitleView;
            // An empty subtitle keeps i at 8 (GONE). Any non-empty text sets i to 0 (VISIBLE)
            // before it is applied.
            if (toneBO.getBuyableSubtitle().length() != 0) {
                i = 0;
            }
            appCompatTextView3.setVisibility(i);
            StringBuilder append3 = new StringBuilder();
            Context context6 = this.context;
            if (context6 != null) {
                String str3 = append3.append(context6.getString(R.string.code_text)).append(toneBO.getToneCode()).toString();
                toneHolder.toneCodeView.setText(str3);
                // Unlike the album branch, the tone's price is shown as given, with no currency
                // string appended.
                toneHolder.priceView.setText(toneBO.getPrice());
                Context context7 = this.context;
                if (context7 != null) {
                    ImageLoader.loadImage(context7, toneBO.getToneImage(), toneHolder.imageView, R.drawable.ringtone_image_not_found);
                    // The whole row uses ToneListClickListener with type 1, where the album branch
                    // uses 0. The more icon and the heart both get a ToneActionClickListener with
                    // the same tone and position, but built through differently ordered
                    // constructor arguments.
                    ToneListClickListener onOptionsClickListener2 = new ToneListClickListener(this, position, 1);
                    view.setOnClickListener(onOptionsClickListener2);
                    ToneActionClickListener onClickListener3 = new ToneActionClickListener(this, toneBO, position);
                    toneHolder.moreIcon.setOnClickListener(onClickListener3);
                    ToneActionClickListener onClickListener4 = new ToneActionClickListener(toneBO, this, position);
                    toneHolder.likeIcon.setOnClickListener(onClickListener4);
                    // Same wish-list heart rule as the album branch, reapplied on each bind for
                    // recycled rows.
                    toneHolder.likeIcon.setImageResource(!toneBO.isWishListed() ? R.drawable.heart_empty_v2_with_white_fill : R.drawable.heart_filled_v2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Stored before any holder is built because every bind path depends on it. Each new holder
        // overwrites it with this parent's context.
        context = parent.getContext();
        // Types follow getItemViewType: 0 gives tone-list rows, 1 gives album cards, 2 gives
        // artists. getItemViewType returns only 0, 1 or 2, so it never produces the default
        // branch.
        switch (viewType) {
            case 0:
                ToneItemBinding binding = ToneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                holder = new ToneViewHolder2(binding);
                break;
            case 1:
                ToneItemBinding binding2 = ToneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                holder = new ToneCardViewHolder(binding2);
                break;
            case 2:
                // Artist rows are bound by hand. Each required child is looked up in turn, and res
                // tracks the id being searched so the exception names the first one that is
                // missing.
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                View view = from.inflate(R.layout.layout_recycler_alternative_artists_item, parent, false);
                int res = R.id.acivImageArtist;
                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.acivImageArtist);
                if (circleImageView != null) {
                    res = R.id.actvName;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.actvName);
                    if (appCompatTextView != null) {
                        // The layout root must be a ConstraintLayout. It is passed both as the
                        // binding's root and as its container, which is the view the artist click
                        // listener is set on.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        res = R.id.pb_loading_artist;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading_artist);
                        if (progressBar != null) {
                            ArtistItemBinding artistBinding = new ArtistItemBinding(constraintLayout, circleImageView, appCompatTextView, constraintLayout, progressBar, 15);
                            holder = new ArtistViewHolder(artistBinding);
                            break;
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns res into the
                // resource's name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(res)));
            default:
                ToneItemBinding binding3 = ToneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                holder = new ToneCardViewHolder(binding3);
                break;
        }
        return holder;
    }
}
