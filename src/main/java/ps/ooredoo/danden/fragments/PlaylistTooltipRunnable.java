/*
 * Builds and shows a one-time tooltip balloon on the playlist screen, and id chooses which one. Id
 * 0 shows the add-to-playlist hint above acbAddToPlaylist. Any other id shows the shuffle hint
 * beside the actvStatus label, with its arrow and offset depending on whether the app language is
 * "en". Both balloons use tooltip_layout, fill tvTooltipText from a string resource and attach a
 * BalloonDismissListener to the acb_ok button. Both show through post, which runs later on the UI
 * thread once the anchor view is attached. Each has its own preference name and a show count of 1,
 * so the Balloon library records it and shows it once per name. The fragment's binding must
 * already be set, or an UninitializedPropertyAccessException is thrown.
 */
package ps.ooredoo.danden.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.FragmentPlaylistBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonHighlightAnimation;

import com.skydoves.balloon.overlay.BalloonOverlayRoundRect;

import app.ui.BalloonDismissListener;

import locale.LocaleHelper;

import ps.ooredoo.danden.R;

import com.skydoves.balloon.BalloonSizeSpec;

public final class PlaylistTooltipRunnable implements Runnable {
    // Selects which tooltip run() shows.
    public final int id;
    public final FragmentPlaylist fragment;

    public PlaylistTooltipRunnable(FragmentPlaylist fragmentPlaylist, int i) {
        this.id = i;
        this.fragment = fragmentPlaylist;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentPlaylist fragmentPlaylist = this.fragment;
        // Both branches use the overshoot entry animation and the heartbeat highlight below.
        BalloonAnimation balloonAnimation = BalloonAnimation.OVERSHOOT;
        BalloonHighlightAnimation balloonHighlightAnimation = BalloonHighlightAnimation.HEARTBEAT;
        switch (this.id) {
            case 0:
                int i = FragmentPlaylist.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(fragmentPlaylist, "this$0");
                // The activity's base context builds the balloon and resolves its background
                // color.
                Context baseContext = fragmentPlaylist.requireActivity().getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                Balloon.Builder balloonBuilder = new Balloon.Builder(baseContext);
                // Padding 8 here, against 22 for the shuffle tooltip.
                balloonBuilder.setPadding(8);
                balloonBuilder.setLayout(R.layout.tooltip_layout);
                balloonBuilder.setArrowOrientation(ArrowOrientation.BOTTOM);
                // A value of 0.5 puts the arrow at the middle of the balloon's edge.
                balloonBuilder.setArrowPosition(0.5f);
                balloonBuilder.setWidth(BalloonSizeSpec.WRAP);
                balloonBuilder.setHeight(BalloonSizeSpec.WRAP);
                balloonBuilder.setElevation(0);
                // With the overlay visible, a rounded rectangle of radius 100 is drawn around the
                // anchor; the shuffle tooltip uses 35.
                balloonBuilder.setOverlayShape(new BalloonOverlayRoundRect(100.0f, 100.0f));
                balloonBuilder.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.black_opacity_62));
                balloonBuilder.setDismissWhenTouchOutside(true);
                // Together with setShowCounts(1), this name lets the library skip the balloon
                // after it has been shown once.
                balloonBuilder.setPreferenceName("addToPlaylistBalloon");
                balloonBuilder.setShowCounts(1);
                balloonBuilder.setIsVisibleOverlay(true);
                // A delay of 0 starts the heartbeat at once.
                balloonBuilder.setBalloonHighlightAnimation(balloonHighlightAnimation, 0L);
                // Taps on the balloon body are taken with no effect.
                balloonBuilder.setOnBalloonClickListener(view0 -> { });
                balloonBuilder.setBalloonAnimation(balloonAnimation);
                // The LiveData value is null while the fragment has no view; the balloon then gets
                // no lifecycle owner.
                balloonBuilder.setLifecycleOwner(fragmentPlaylist.getViewLifecycleOwnerLiveData().getValue());
                Balloon build = balloonBuilder.build();
                // tooltip_layout must contain acb_ok and tvTooltipText; if either is missing, the
                // null check throws.
                View findViewById = build.getContentView().findViewById(R.id.acb_ok);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                View view = (AppCompatButton) findViewById;
                View findViewById2 = build.getContentView().findViewById(R.id.tvTooltipText);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                TextView textView = (TextView) findViewById2;
                textView.setText(fragmentPlaylist.getString(R.string.add_to_playlist_tooltip_text));
                // The listener gets this balloon and selector 1; the shuffle tooltip passes 2.
                view.setOnClickListener(new BalloonDismissListener(build, 1));
                FragmentPlaylistBinding toneItemBinding = fragmentPlaylist.binding;
                if (toneItemBinding != null) {
                    AppCompatButton appCompatButton = (AppCompatButton) toneItemBinding.acbAddToPlaylist;
                    Intrinsics.checkNotNullExpressionValue(appCompatButton, "acbAddToPlaylist");
                    // showAlignTop places the balloon above the button.
                    appCompatButton.post(() -> build.showAlignTop(appCompatButton));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int i2 = FragmentPlaylist.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(fragmentPlaylist, "this$0");
                Context baseContext2 = fragmentPlaylist.requireActivity().getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext2, "getBaseContext(...)");
                Balloon.Builder balloonBuilder2 = new Balloon.Builder(baseContext2);
                balloonBuilder2.setPadding(22);
                balloonBuilder2.setLayout(R.layout.tooltip_layout);
                // English uses END for the arrow; every other language uses START.
                balloonBuilder2.setArrowOrientation(LocaleHelper.getLanguage().equals("en") ? ArrowOrientation.END : ArrowOrientation.START);
                balloonBuilder2.setArrowPosition(0.5f);
                balloonBuilder2.setWidth(BalloonSizeSpec.WRAP);
                balloonBuilder2.setHeight(BalloonSizeSpec.WRAP);
                balloonBuilder2.setElevation(0);
                balloonBuilder2.setOverlayShape(new BalloonOverlayRoundRect(35.0f, 35.0f));
                balloonBuilder2.setBackgroundColor(ContextCompat.getColor(baseContext2, R.color.black_opacity_62));
                balloonBuilder2.setDismissWhenTouchOutside(true);
                balloonBuilder2.setPreferenceName("shuffleBalloon");
                balloonBuilder2.setShowCounts(1);
                balloonBuilder2.setBalloonHighlightAnimation(balloonHighlightAnimation, 0L);
                balloonBuilder2.setIsVisibleOverlay(true);
                FragmentPlaylistBinding toneItemBinding2 = fragmentPlaylist.binding;
                if (toneItemBinding2 != null) {
                    // Tapping the balloon body performs a click on the status label.
                    balloonBuilder2.setOnBalloonClickListener(view0 -> toneItemBinding2.actvStatus.performClick());
                    balloonBuilder2.setBalloonAnimation(balloonAnimation);
                    balloonBuilder2.setLifecycleOwner(fragmentPlaylist.getViewLifecycleOwnerLiveData().getValue());
                    Balloon build2 = balloonBuilder2.build();
                    View findViewById3 = build2.getContentView().findViewById(R.id.acb_ok);
                    Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                    View view2 = (AppCompatButton) findViewById3;
                    View findViewById4 = build2.getContentView().findViewById(R.id.tvTooltipText);
                    Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                    TextView textView2 = (TextView) findViewById4;
                    textView2.setText(fragmentPlaylist.getString(R.string.shuffle_tooltip_text));
                    view2.setOnClickListener(new BalloonDismissListener(build2, 2));
                    // The binding is read again before anchoring; a null value here also throws.
                    FragmentPlaylistBinding toneItemBinding3 = fragmentPlaylist.binding;
                    if (toneItemBinding3 != null) {
                        // English shows the balloon on the left of the label. Every other
                        // language shows it there shifted 520 px to the right.
                        if (LocaleHelper.getLanguage().equals("en")) {
                            AppCompatTextView appCompatTextView = (AppCompatTextView) toneItemBinding3.actvStatus;
                            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvStatus");
                            appCompatTextView.post(() -> build2.showAlignLeft(appCompatTextView));
                            return;
                        } else {
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) toneItemBinding3.actvStatus;
                            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "actvStatus");
                            appCompatTextView2.post(() -> build2.showAlignLeft(appCompatTextView2, 520));
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
