/*
 * Holds the views of one album row for a RecyclerView, read once from an AlbumItemBinding so that
 * binds need no lookups: the album name text, a nested RecyclerView of tunes, and a text view for
 * when there is no data.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import albumbindings.AlbumItemBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView albumNameView;
    public final RecyclerView tunesList;
    public final AppCompatTextView noDataView;
    /**
     * Each view is checked non-null as it is read, so a binding that lacks any of the three fails
     * here with a NullPointerException naming that field instead of failing later at bind time.
     */
    public AlbumViewHolder(final AlbumItemBinding albumItemBinding) {
        super((LinearLayout)albumItemBinding.root);
        final AppCompatTextView albumNameView = (AppCompatTextView)albumItemBinding.actvAlbumName;
        Intrinsics.checkNotNullExpressionValue(albumNameView, "actvAlbumName");
        this.albumNameView = albumNameView;
        final RecyclerView tunesList = (RecyclerView)albumItemBinding.rvTunesList;
        Intrinsics.checkNotNullExpressionValue(tunesList, "rvTunesList");
        this.tunesList = tunesList;
        final AppCompatTextView noDataView = (AppCompatTextView)albumItemBinding.actvNoData;
        Intrinsics.checkNotNullExpressionValue(noDataView, "actvNoData");
        this.noDataView = noDataView;
    }
}
