/*
 * Holds a Balloon and an integer fixed at construction, and dismisses that balloon on each click
 * after a non-null check.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.skydoves.balloon.Balloon;

import ps.ooredoo.danden.fragments.FragmentPlaylist;

/**
 * A click handler bound to one balloon. Every actionType ends in the same balloon.dismiss() call, so the
 * type does not change the outcome.
 */
public final class BalloonDismissListener implements View.OnClickListener {
    /**
     * Any int is accepted; values other than 0, 1 and 2 take the default branch.
     */
    public final int actionType;
    public final Balloon balloon;

    /**
     * The balloon comes first in the parameters even though actionType is assigned first, so
     * callers must pass (balloon, type).
     */
    public BalloonDismissListener(Balloon balloon, int i) {
        this.actionType = i;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        Balloon balloon = this.balloon;
        switch (i) {
            case 0:
                // This throws NullPointerException if the balloon field is null, so dismiss() only
                // runs on a non-null balloon.
                Intrinsics.checkNotNullParameter(balloon, "$balloon");
                balloon.dismiss();
                return;
            case 1:
                int i3 = FragmentPlaylist.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(balloon, "$balloon");
                balloon.dismiss();
                return;
            case 2:
                int i4 = FragmentPlaylist.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(balloon, "$balloon");
                balloon.dismiss();
                return;
            default:
                int i5 = FragmentPlaylist.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(balloon, "$balloon");
                balloon.dismiss();
                return;
        }
    }
}
