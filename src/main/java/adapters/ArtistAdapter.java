/*
 * Each ArtistListBO becomes one ArtistViewHolder2 row, with its name set and its image loaded
 * through ImageLoader. The constructor keeps the caller's list itself, so any later change to that
 * list needs a notify call on this adapter to show.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import albums.AlbumItemBinding;
import images.ImageLoader;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.ArtistListBO;

/**
 * The horizontal list of a home artists section ("3"): each artist's round image and its name in
 * the current language.
 */
public final class ArtistAdapter extends RecyclerView.Adapter<ArtistViewHolder2> {
    public final ArrayList<ArtistListBO> artists;

    public ArtistAdapter(ArrayList<ArtistListBO> artists) {
        this.artists = artists;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @NonNull
    @Override
    public ArtistViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is albums.AlbumItemBinding, which inflates layout_home_artist_item without
        // attaching it to the parent.
        return new ArtistViewHolder2(AlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistViewHolder2 holder, int position) {
        ArtistListBO artist = artists.get(position);
        holder.name.setText(artist.getArtist());
        // If the image cannot be shown, ImageLoader is given ringtone_image_not_found as the
        // placeholder.
        ImageLoader.loadImage(holder.itemView.getContext(), artist.getImageUrl(), holder.image, R.drawable.ringtone_image_not_found);
    }
}
