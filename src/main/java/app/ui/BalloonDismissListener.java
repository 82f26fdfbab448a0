package app.ui;

import android.view.View;

import com.google.android.material.datepicker.c_2;
import com.skydoves.balloon.Balloon;

import ps.ooredoo.danden.fragments.FragmentAssigned;
import ps.ooredoo.danden.fragments.FragmentPlaylist;

/**
 * A click handler bound to one balloon. Every actionType ends in the same balloon.i() call, so the
 * type does not change the outcome.
 */
public final class BalloonDismissListener implements View.OnClickListener {
    public final int actionType;
    public final Balloon balloon;

    public BalloonDismissListener(Balloon balloon, int i) {
        this.actionType = i;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        Balloon balloon = this.balloon;
        // Values 3 and above reach default. A branch that should behave differently needs its own
        // actionType value.
        switch (i) {
            case 0:
                int i2 = FragmentAssigned.DEFAULT_INDEX;
                c_2.j("$balloon", balloon);
                balloon.i();
                return;
            case 1:
                int i3 = FragmentPlaylist.DEFAULT_ARG;
                c_2.j("$balloon", balloon);
                balloon.i();
                return;
            case 2:
                int i4 = FragmentPlaylist.DEFAULT_ARG;
                c_2.j("$balloon", balloon);
                balloon.i();
                return;
            default:
                int i5 = FragmentPlaylist.DEFAULT_ARG;
                c_2.j("$balloon", balloon);
                balloon.i();
                return;
        }
    }
}
