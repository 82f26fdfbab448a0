/*
 * Handles clicks on the all-tunes screen, and id chooses the action. Id 0 reads the set-as-default
 * switch, flips the switch in the fragment's own binding, disables clicks on it and turns on
 * loading. It then sends "TRUE" or "FALSE" through the view model, and ShuffleListCallback
 * receives the LiveData result. Any other id shows the shuffle tooltip under the shuffleTunesList
 * text. The tooltip is made once through buildShuffleBalloon and kept in the fragment's
 * shuffleBalloon field for later clicks. For an id 0 click, the fragment's fragmentAllTunesBinding
 * and myTunesViewModel must already be set, or an UninitializedPropertyAccessException is thrown.
 */
package ps.ooredoo.danden.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;
import com.skydoves.balloon.Balloon;

import app.databinding.FragmentAllTunesBinding;



import ps.ooredoo.danden.viewmodels.MyTunesViewModel;

public final class AllTunesClickListener implements View.OnClickListener {
    // Selects which handler runs in onClick.
    public final int id;
    /**
     * Binding that gives the switch state and the tooltip anchor; the id 0 writes go to the
     * fragment's fragmentAllTunesBinding field instead.
     */
    public final FragmentAllTunesBinding binding;
    public final FragmentAllTunes fragment;

    public AllTunesClickListener(FragmentAllTunes fragmentAllTunes, FragmentAllTunesBinding itemTuneHorizontalWishlistBinding, int i) {
        this.id = i;
        this.fragment = fragmentAllTunes;
        this.binding = itemTuneHorizontalWishlistBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Balloon balloon;
        int i = this.id;
        FragmentAllTunesBinding itemTuneHorizontalWishlistBinding = this.binding;
        FragmentAllTunes fragmentAllTunes = this.fragment;
        switch (i) {
            case 0:
                int i2 = FragmentAllTunes.NO_POSITION;
                Intrinsics.checkNotNullParameter(fragmentAllTunes, "this$0");
                Intrinsics.checkNotNullParameter(itemTuneHorizontalWishlistBinding, "$this_apply");
                // State before this handler changes anything; it picks the string that is sent and
                // is inverted below.
                boolean isChecked = itemTuneHorizontalWishlistBinding.swSetAsDefault.isChecked();
                // Only dereferences the checker, so a null checker ends the click with a
                // NullPointerException before loading starts.
                fragmentAllTunes.getNetworkStatusChecker().getClass();
                fragmentAllTunes.setLoading(true);
                // Example: a switch that reads on sends "TRUE", and the flip below then sets it to
                // off.
                String str = isChecked ? "TRUE" : "FALSE";
                FragmentAllTunesBinding itemTuneHorizontalWishlistBinding2 = fragmentAllTunes.fragmentAllTunesBinding;
                // A null binding never lets the method go on: an UninitializedPropertyAccessException is
                // thrown.
                if (itemTuneHorizontalWishlistBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentAllTunesBinding");
                    throw null;
                }
                itemTuneHorizontalWishlistBinding2.swSetAsDefault.setChecked(!isChecked);
                FragmentAllTunesBinding itemTuneHorizontalWishlistBinding3 = fragmentAllTunes.fragmentAllTunesBinding;
                if (itemTuneHorizontalWishlistBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentAllTunesBinding");
                    throw null;
                }
                // Nothing in this method turns clicks on the switch back on.
                itemTuneHorizontalWishlistBinding3.swSetAsDefault.setClickable(false);
                MyTunesViewModel myTunesViewModel = fragmentAllTunes.myTunesViewModel;
                if (myTunesViewModel != null) {
                    // The observer is tied to the view's lifecycle owner and receives the
                    // isChecked value read before the flip.
                    myTunesViewModel.setListDefaultShuffledTunes(str).observe(fragmentAllTunes.getViewLifecycleOwner(), new ShuffleListCallback(fragmentAllTunes, isChecked)::invoke);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("myTunesViewModel");
                    throw null;
                }
            case 1:
                int i3 = FragmentAllTunes.NO_POSITION;
                Intrinsics.checkNotNullParameter(fragmentAllTunes, "this$0");
                Intrinsics.checkNotNullParameter(itemTuneHorizontalWishlistBinding, "$this_apply");
                // Built on the first click only; later clicks reuse the same Balloon.
                if (fragmentAllTunes.shuffleBalloon == null) {
                    fragmentAllTunes.shuffleBalloon = fragmentAllTunes.buildShuffleBalloon();
                }
                AppCompatTextView appCompatTextView = itemTuneHorizontalWishlistBinding.shuffleTunesList;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "shuffleTunesList");
                Balloon balloon2 = fragmentAllTunes.shuffleBalloon;
                Intrinsics.checkNotNull(balloon2);
                // Shows the balloon directly below the text view.
                balloon2.showAlignBottom(appCompatTextView);
                return;
            // Same steps as case 1, so every id except 0 shows the tooltip.
            default:
                int i4 = FragmentAllTunes.NO_POSITION;
                Intrinsics.checkNotNullParameter(fragmentAllTunes, "this$0");
                Intrinsics.checkNotNullParameter(itemTuneHorizontalWishlistBinding, "$this_apply");
                if (fragmentAllTunes.shuffleBalloon == null) {
                    fragmentAllTunes.shuffleBalloon = fragmentAllTunes.buildShuffleBalloon();
                }
                AppCompatTextView appCompatTextView2 = itemTuneHorizontalWishlistBinding.shuffleTunesList;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "shuffleTunesList");
                balloon = fragmentAllTunes.shuffleBalloon;
                Intrinsics.checkNotNull(balloon);
                balloon.showAlignBottom(appCompatTextView2);
                return;
        }
    }
}
