/*
 * Shows image files by path in a RecyclerView and highlights the rows whose position falls inside
 * a movable range. Each row's image comes from a file URI built from its path. The bind step reads
 * the range through the holder's adapter reference.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageFrameBinding;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class ImageFrameAdapter extends RecyclerView.Adapter {

    /**
     * The bounds are half-open: with rangeStart 2 and rangeEnd 5, rows 2, 3 and 4 show the frame
     * and row 5 does not. Equal bounds, including both at 0, highlight nothing.
     */
    public int rangeStart;
    public int rangeEnd;
    /**
     * A raw list whose entries must be non-null Strings holding file paths. Anything else fails
     * the null check or the String cast in onBindViewHolder.
     */
    public final ArrayList paths = new ArrayList();

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FrameViewHolder frameHolder =
                (FrameViewHolder) holder;

        final Object o = paths.get(position);

        Intrinsics.checkNotNull(o);
        final ImageFrameBinding binding = frameHolder.binding;

        String path = (String) o;
        binding.sdFrame.setImageURI(
                Uri.fromFile(new File(path))
                , binding.getRoot().getContext()
        );

        Intrinsics.checkNotNullExpressionValue(binding.viewFrame, "viewFrame");

        ImageFrameAdapter imageFrameAdapter =
                frameHolder.adapter;

        // Only frames inside [rangeStart, rangeEnd) are highlighted
        binding.viewFrame.setVisibility(

                imageFrameAdapter.rangeStart <= position
                        && position < imageFrameAdapter.rangeEnd
                        ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final LayoutInflater from = LayoutInflater.from(parent.getContext());

        final ImageFrameBinding inflate = ImageFrameBinding.inflate(from, parent, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        return new FrameViewHolder(this, inflate);
    }
}
