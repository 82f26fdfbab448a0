/*
 * Renders a vertical list of home sections, each a CategoryTypesBO shown as a title row above its
 * own nested RecyclerView. onCreateViewHolder inflates the section row, checks that its three
 * child views exist and stores the parent's Context in the shared context field. onBindViewHolder
 * reads that field to build each nested list's LinearLayoutManager, so it depends on at least one
 * holder having been created first. The section's type id picks the inner adapter and orientation:
 * horizontal albums, vertical tones or horizontal artists. The most recent album and tone adapters
 * are kept in public fields.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import listeners.PromoTunesListener;
import listeners.WishListManager;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.fragments.FragmentMusicDetail;
import ps.ooredoo.danden.models.ArtistListBO;
import ps.ooredoo.danden.models.CategoryTypesBO;
import ps.ooredoo.danden.models.StupidHomeV2Album;
import ps.ooredoo.danden.models.StupidHomeV2InnerTonesLists;
import app.databinding.LayoutArtistRecyclerItemBinding;

public final class HomeSectionAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first onCreateViewHolder call and overwritten by each later one; every bind
     * branch that builds a layout manager throws an uninitialized-property exception if it is
     * still null.
     */
    public Context context;
    /**
     * Replaced on every bind of an album section, so it refers only to the adapter of the most
     * recently bound album row.
     */
    public DayAlbumTemplateAdapter albumAdapter;
    /**
     * Likewise replaced on each tone-section bind.
     */
    public ToneAdapter toneAdapter;
    /**
     * Handed to both the album adapter and the tone adapter.
     */
    public final WishListManager albumListener;
    public final ArrayList items;
    public final int mode;
    public final PromoTunesListener toneListener;

    public HomeSectionAdapter(ArrayList list, int mode, FragmentMusicDetail toneListener, FragmentMusicDetail albumListener) {
        this.mode = mode;
        this.toneListener = toneListener;
        this.albumListener = albumListener;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList arrayList;
        NestedListViewHolder nestedListViewHolder = (NestedListViewHolder) holder;
        CategoryTypesBO categoryTypesBO = (CategoryTypesBO) this.items.get(position);
        // The title gets a click listener built from the section's type id and name, the constant
        // 1 and this adapter; the item is fetched again by position, which yields the same object
        // as categoryTypesBO.
        nestedListViewHolder.titleText.setOnClickListener(new ActionClickListener(((CategoryTypesBO) this.items.get(position)).getType().getId(), ((CategoryTypesBO) this.items.get(position)).getName(), 1, this));
        nestedListViewHolder.titleText.setText(categoryTypesBO.getName());
        // getType() and its id must be non-null, or the hashCode call below throws a
        // NullPointerException.
        String id = categoryTypesBO.getType().getId();
        RecyclerView recyclerView = nestedListViewHolder.recyclerView;
        // section type ids: "1" albums, "2" tones, "3" artists
        switch (id.hashCode()) {
            // A one-character string's hashCode is its char code, so "1" hashes to 49, "2" to 50
            // and "3" to 51; the equals check still confirms the id, because other strings can
            // share a hash.
            case 49:
                if (id.equals("1")) {
                    ArrayList<StupidHomeV2Album> albumList = categoryTypesBO.getAlbumList();
                    // A missing album list becomes an empty one, so the nested list shows zero
                    // items instead of failing.
                    if (albumList == null) {
                        arrayList = new ArrayList();
                    } else {
                        arrayList = albumList;
                    }
                    DayAlbumTemplateAdapter dayAlbumTemplateAdapter = new DayAlbumTemplateAdapter(arrayList, this.albumListener);
                    this.albumAdapter = dayAlbumTemplateAdapter;
                    recyclerView.setAdapter(dayAlbumTemplateAdapter);
                    Context context2 = this.context;
                    if (context2 != null) {
                        // Orientation 0 is horizontal and reverseLayout is false, so albums run
                        // from start to end in a sideways row.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context2, 0, false));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    return;
                }
            case 50:
                if (id.equals("2")) {
                    ArrayList<StupidHomeV2InnerTonesLists> toneList = categoryTypesBO.getToneList();
                    if (toneList == null) {
                        toneList = new ArrayList();
                    }
                    ArrayList<ps.ooredoo.danden.models.ToneBO> tones = new ArrayList<>();
                    // Each wrapper is unwrapped to its ToneBO, keeping the same order; a null
                    // returned by getTone() is added as-is.
                    for (StupidHomeV2InnerTonesLists inner : toneList) tones.add(inner.getTone());
                    ToneAdapter tonesAdapter = new ToneAdapter(tones, this.albumListener, false);
                    this.toneAdapter = tonesAdapter;
                    recyclerView.setAdapter(tonesAdapter);
                    Context context3 = this.context;
                    if (context3 != null) {
                        // Orientation 1 makes the tone list vertical, unlike the horizontal album
                        // and artist rows.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context3, 1, false));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    return;
                }
            case 51:
                if (id.equals("3")) {
                    ArrayList<ArtistListBO> artistList = categoryTypesBO.getArtistList();
                    if (artistList == null) {
                        artistList = new ArrayList();
                    }
                    recyclerView.setAdapter(new ArtistAdapter(artistList));
                    Context context4 = this.context;
                    if (context4 != null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(context4, 0, false));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    return;
                }
            // Any other id returns without setting an adapter or layout manager on the nested
            // list.
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Stored before inflation because every later bind reads it for the nested layout
        // managers.
        this.context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_artist_recycler_item, parent, false);
        // missingViewId is advanced before each lookup, so when one returns null the thrown
        // message names the first child view that is absent.
        int missingViewId = R.id.actvNoData;
        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.actvNoData);
        if (appCompatTextView != null) {
            missingViewId = R.id.actvTitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.actvTitle);
            if (appCompatTextView2 != null) {
                missingViewId = R.id.rvData;
                RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rvData);
                if (recyclerView2 != null) {
                    return new NestedListViewHolder(new LayoutArtistRecyclerItemBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2, recyclerView2, 13));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId)));
    }
}
