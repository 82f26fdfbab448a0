package adapters;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p1_2;

import albumbindings.AlbumItemBinding;

/**
 * Album row: a title, a nested list of tunes and a no-data label. The adapter can show either the
 * list or the label.
 */
public final class AlbumViewHolder extends p1_2 {
    public final AppCompatTextView albumNameView;
    public final RecyclerView tunesList;
    public final AppCompatTextView noDataView;
    /**
     * The root must be a LinearLayout. The three child views are stored so binds avoid further
     * lookups.
     */
    public AlbumViewHolder(final AlbumItemBinding albumItemBinding) {
        super((LinearLayout)albumItemBinding.root);
        final AppCompatTextView albumNameView = (AppCompatTextView)albumItemBinding.actvAlbumName;
        com.google.android.material.datepicker.c_2.i("actvAlbumName", albumNameView);
        this.albumNameView = albumNameView;
        final RecyclerView tunesList = (RecyclerView)albumItemBinding.rvTunesList;
        com.google.android.material.datepicker.c_2.i("rvTunesList", tunesList);
        this.tunesList = tunesList;
        final AppCompatTextView noDataView = (AppCompatTextView)albumItemBinding.actvNoData;
        com.google.android.material.datepicker.c_2.i("actvNoData", noDataView);
        this.noDataView = noDataView;
    }
}
