/*
 * Gives typed access to the views of the tune-overview dialog layout: header, tune details,
 * preview controls (play icon, progress bar, loading text, playing time) and the copy and cancel
 * actions. inflate builds the tree and hands its root to bind, which runs the private constructor.
 * The constructor resolves every required child once and stops at the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_dialog_buy_tune_to_copy_overview (DialogBuyTuneToCopyOverview): the tune, its preview player state and the copy/cancel actions. One field a view id.
 */
public final class FragmentDialogBuyTuneToCopyOverviewBinding {
    public final View root;
    public final LinearLayout lytHeader;
    public final RoundedCornerImageView acivIcon;
    public final AppCompatTextView actvName;
    public final AppCompatTextView actvSubTitle;
    public final AppCompatTextView actvPrice;
    public final AppCompatImageView acivPlayTune;
    public final ProgressBar pbLoading;
    public final AppCompatTextView actvLoadingRingtone;
    public final AppCompatTextView actvTunePlayingTime;
    public final AppCompatTextView actvBuyTuneToCopy;
    public final AppCompatTextView actvCancelBuyToCopy;

    /**
     * Views are resolved in field order, starting with lytHeader, and the first absent id aborts
     * construction with its resource name in the message.
     */
    private FragmentDialogBuyTuneToCopyOverviewBinding(View root) {
        this.root = root;
        this.lytHeader = find(root, R.id.lytHeader);
        this.acivIcon = find(root, R.id.acivIcon);
        this.actvName = find(root, R.id.actvName);
        this.actvSubTitle = find(root, R.id.actvSubTitle);
        this.actvPrice = find(root, R.id.actvPrice);
        this.acivPlayTune = find(root, R.id.acivPlayTune);
        this.pbLoading = find(root, R.id.pbLoading);
        this.actvLoadingRingtone = find(root, R.id.actvLoadingRingtone);
        this.actvTunePlayingTime = find(root, R.id.actvTunePlayingTime);
        this.actvBuyTuneToCopy = find(root, R.id.actvBuyTuneToCopy);
        this.actvCancelBuyToCopy = find(root, R.id.actvCancelBuyToCopy);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentDialogBuyTuneToCopyOverviewBinding bind(View view) {
        return new FragmentDialogBuyTuneToCopyOverviewBinding(view);
    }

    public static FragmentDialogBuyTuneToCopyOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout params; false keeps the
        // returned view as the layout's root.
        View view = inflater.inflate(R.layout.fragment_dialog_buy_tune_to_copy_overview, parent, false);
        // Attaching is done by hand here because the inflate call was told not to attach.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * T is inferred from the field being assigned, so a view with the right id but a different
     * class fails with a ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
