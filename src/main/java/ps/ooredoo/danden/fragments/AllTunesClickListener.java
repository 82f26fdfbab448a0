package ps.ooredoo.danden.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.datepicker.c_2;
import com.skydoves.balloon.Balloon;

import app.databinding.ItemTuneHorizontalWishlistBinding;

import app.misc.MiscUtils;

import observers.CallbackObserver;

import ps.ooredoo.danden.viewmodels.MyTunesViewModel;

/**
 * One listener class serves several views, chosen by id: 0 toggles the shuffle setting; 1 and
 * every other id show the shuffle balloon.
 */
public final class AllTunesClickListener implements View.OnClickListener {
    // Selects which handler runs in onClick.
    public final int id;
    public final ItemTuneHorizontalWishlistBinding binding;
    public final FragmentAllTunes fragment;

    public AllTunesClickListener(FragmentAllTunes fragmentAllTunes, ItemTuneHorizontalWishlistBinding itemTuneHorizontalWishlistBinding, int i) {
        this.id = i;
        this.fragment = fragmentAllTunes;
        this.binding = itemTuneHorizontalWishlistBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Balloon balloon;
        int i = this.id;
        ItemTuneHorizontalWishlistBinding itemTuneHorizontalWishlistBinding = this.binding;
        FragmentAllTunes fragmentAllTunes = this.fragment;
        switch (i) {
            case 0:
                int i2 = FragmentAllTunes.NO_POSITION;
                c_2.j("this$0", fragmentAllTunes);
                c_2.j("$this_apply", itemTuneHorizontalWishlistBinding);
                // The state is read from this listener's binding, but the switch that is then
                // flipped and locked belongs to fragmentAllTunesBinding. These may be different
                // views.
                boolean isChecked = ((SwitchCompat) itemTuneHorizontalWishlistBinding.codeText).isChecked();
                fragmentAllTunes.getNetworkStatusChecker().getClass();
                // Loading is turned on before any binding checks, so a missing binding below
                // throws while loading is still on.
                fragmentAllTunes.setLoading(true);
                // The request value comes from the state read above. For example, checked gives
                // "TRUE" and unchecked gives "FALSE".
                String str = isChecked ? "TRUE" : "FALSE";
                ItemTuneHorizontalWishlistBinding itemTuneHorizontalWishlistBinding2 = fragmentAllTunes.fragmentAllTunesBinding;
                // A null binding never lets the method go on: c_2.B is called, then throw null
                // raises NullPointerException.
                if (itemTuneHorizontalWishlistBinding2 == null) {
                    c_2.B("fragmentAllTunesBinding");
                    throw null;
                }
                ((SwitchCompat) itemTuneHorizontalWishlistBinding2.codeText).setChecked(!isChecked);
                ItemTuneHorizontalWishlistBinding itemTuneHorizontalWishlistBinding3 = fragmentAllTunes.fragmentAllTunesBinding;
                if (itemTuneHorizontalWishlistBinding3 == null) {
                    c_2.B("fragmentAllTunesBinding");
                    throw null;
                }
                ((SwitchCompat) itemTuneHorizontalWishlistBinding3.codeText).setClickable(false);
                MyTunesViewModel myTunesViewModel = fragmentAllTunes.myTunesViewModel;
                if (myTunesViewModel != null) {
                    // The observer is tied to the lifecycle owner from c0() and receives the
                    // isChecked value read before the flip.
                    myTunesViewModel.setListDefaultShuffledTunes(str).observe(fragmentAllTunes.c0(), new CallbackObserver(21, new FragmentAllTunes$shuffleList$1(fragmentAllTunes, isChecked)));
                    return;
                } else {
                    c_2.B("myTunesViewModel");
                    throw null;
                }
            case 1:
                int i3 = FragmentAllTunes.NO_POSITION;
                c_2.j("this$0", fragmentAllTunes);
                c_2.j("$this_apply", itemTuneHorizontalWishlistBinding);
                // The balloon is created once and kept on the fragment, so later taps reuse the
                // same instance.
                if (fragmentAllTunes.shuffleBalloon == null) {
                    fragmentAllTunes.shuffleBalloon = fragmentAllTunes.createShuffleBalloon();
                }
                AppCompatTextView appCompatTextView = (AppCompatTextView) itemTuneHorizontalWishlistBinding.subtitleText;
                c_2.i("shuffleTunesList", appCompatTextView);
                Balloon balloon2 = fragmentAllTunes.shuffleBalloon;
                c_2.g(balloon2);
                MiscUtils.showBalloonOnView(appCompatTextView, balloon2);
                return;
            // This is identical to case 1, so any id other than 0 shows the shuffle balloon.
            default:
                int i4 = FragmentAllTunes.NO_POSITION;
                c_2.j("this$0", fragmentAllTunes);
                c_2.j("$this_apply", itemTuneHorizontalWishlistBinding);
                if (fragmentAllTunes.shuffleBalloon == null) {
                    fragmentAllTunes.shuffleBalloon = fragmentAllTunes.createShuffleBalloon();
                }
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemTuneHorizontalWishlistBinding.subtitleText;
                c_2.i("shuffleTunesList", appCompatTextView2);
                balloon = fragmentAllTunes.shuffleBalloon;
                c_2.g(balloon);
                MiscUtils.showBalloonOnView(appCompatTextView2, balloon);
                return;
        }
    }
}
