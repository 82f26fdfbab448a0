/*
 * RecyclerView row holder built from an album item binding. It uses the binding's root as the row
 * view and keeps three child views as final fields for the adapter to fill when it binds a row: a
 * constraint layout, a name text view and a circular image. Each child is checked for null once
 * here, so a layout missing one of them fails when the holder is created rather than when a row is
 * bound.
 */
package adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import albums.AlbumItemBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ArtistViewHolder2 extends RecyclerView.ViewHolder {

    public final ConstraintLayout layout;

    public final AppCompatTextView name;

    public final CircleImageView image;

    public ArtistViewHolder2(AlbumItemBinding albumItemBinding) {
        super(albumItemBinding.getRoot());
        ConstraintLayout constraintLayout = (ConstraintLayout) albumItemBinding.llArtistItem;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "llArtistItem");
        this.layout = constraintLayout;
        AppCompatTextView appCompatTextView = (AppCompatTextView) albumItemBinding.actvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvName");
        this.name = appCompatTextView;
        CircleImageView circleImageView = (CircleImageView) albumItemBinding.acivImage;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "acivImage");
        this.image = circleImageView;
    }
}
