package ps.ooredoo.danden.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import bindings.ToneItemBinding;

import colors.ColorResolver;
import colors.ColorUtilsHolder;

import com.google.android.material.datepicker.c_2;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonHighlightAnimation;

import dimensions.Size;

import app.ui.BalloonDismissListener;

import locale.LocaleHelper;

import ps.ooredoo.danden.R;

import tooltips.BalloonBuilder;
import tooltips.ViewPostDelayedRunnable;
import tooltips.ViewPostRunnable;

/**
 * id 0 builds the add-to-playlist tooltip anchored on acbAddToPlaylist. Any other id builds the
 * shuffle tooltip anchored on actvStatus.
 */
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
        BalloonAnimation balloonAnimation = BalloonAnimation.OVERSHOOT;
        BalloonHighlightAnimation balloonHighlightAnimation = BalloonHighlightAnimation.HEARTBEAT;
        switch (this.id) {
            case 0:
                int i = FragmentPlaylist.DEFAULT_ARG;
                c_2.j("this$0", fragmentPlaylist);
                // The activity's base context is used both to build the balloon and to resolve its
                // colour.
                Context baseContext = fragmentPlaylist.D0().getBaseContext();
                c_2.i("getBaseContext(...)", baseContext);
                BalloonBuilder balloonBuilder = new BalloonBuilder(baseContext);
                balloonBuilder.setPadding(8);
                balloonBuilder.layoutRes = R.layout.tooltip_layout;
                balloonBuilder.arrowOrientation = ArrowOrientation.BOTTOM;
                balloonBuilder.arrowPosition = 0.5f;
                balloonBuilder.setWidth();
                balloonBuilder.setHeight();
                balloonBuilder.elevation = 0.0f;
                balloonBuilder.balloonSize = new Size(100.0f, 100.0f);
                Object lock = ColorUtilsHolder.INSTANCE;
                balloonBuilder.backgroundColor = ColorResolver.resolve(baseContext, R.color.black_opacity_62);
                balloonBuilder.cancelable = true;
                // Each tooltip gets its own tag, "addToPlaylistBalloon" here and "shuffleBalloon"
                // below. Both use priority 1.
                balloonBuilder.tag = "addToPlaylistBalloon";
                balloonBuilder.priority = 1;
                balloonBuilder.setArrowVisible();
                balloonBuilder.highlightAnimation = balloonHighlightAnimation;
                balloonBuilder.delay = 0L;
                balloonBuilder.setOnBalloonClickListener(FragmentPlaylist$showAddToPlaylistTooltip$balloon$1$1.INSTANCE);
                balloonBuilder.balloonAnimation = balloonAnimation;
                balloonBuilder.lifecycleOwner = balloonBuilder.lifecycleOwner;
                Balloon build = balloonBuilder.build();
                // tooltip_layout must contain acb_ok as an AppCompatButton and tvTooltipText as a
                // TextView; a different view type fails the cast.
                View findViewById = build.k().findViewById(R.id.acb_ok);
                c_2.i("findViewById(...)", findViewById);
                View view = (AppCompatButton) findViewById;
                View findViewById2 = build.k().findViewById(R.id.tvTooltipText);
                c_2.i("findViewById(...)", findViewById2);
                TextView textView = (TextView) findViewById2;
                textView.setText(fragmentPlaylist.a0(R.string.add_to_playlist_tooltip_text));
                // The OK button inside the tooltip dismisses this balloon. Mode 1 is used here and
                // mode 2 for the shuffle tooltip.
                view.setOnClickListener(new BalloonDismissListener(build, 1));
                ToneItemBinding toneItemBinding = fragmentPlaylist.binding;
                if (toneItemBinding != null) {
                    AppCompatButton appCompatButton = (AppCompatButton) toneItemBinding.acbAddToPlaylist;
                    c_2.i("acbAddToPlaylist", appCompatButton);
                    // Showing is posted to the anchor's queue, so it runs later on the UI thread,
                    // not during this call.
                    appCompatButton.post(new ViewPostRunnable((View) appCompatButton, (Balloon) build, 2));
                    return;
                }
                c_2.B("binding");
                throw null;
            default:
                int i2 = FragmentPlaylist.DEFAULT_ARG;
                c_2.j("this$0", fragmentPlaylist);
                Context baseContext2 = fragmentPlaylist.D0().getBaseContext();
                c_2.i("getBaseContext(...)", baseContext2);
                BalloonBuilder balloonBuilder2 = new BalloonBuilder(baseContext2);
                balloonBuilder2.setPadding(22);
                balloonBuilder2.layoutRes = R.layout.tooltip_layout;
                // The arrow side follows the language. "en" gets RIGHT and every other language
                // code gets LEFT.
                balloonBuilder2.arrowOrientation = LocaleHelper.getLanguage().equals("en") ? ArrowOrientation.RIGHT : ArrowOrientation.LEFT;
                balloonBuilder2.arrowPosition = 0.5f;
                balloonBuilder2.setWidth();
                balloonBuilder2.setHeight();
                balloonBuilder2.elevation = 0.0f;
                // This balloon is smaller than the add-to-playlist one: 35 by 35 against 100 by
                // 100.
                balloonBuilder2.balloonSize = new Size(35.0f, 35.0f);
                Object lock2 = ColorUtilsHolder.INSTANCE;
                balloonBuilder2.backgroundColor = ColorResolver.resolve(baseContext2, R.color.black_opacity_62);
                balloonBuilder2.cancelable = true;
                balloonBuilder2.tag = "shuffleBalloon";
                balloonBuilder2.priority = 1;
                balloonBuilder2.highlightAnimation = balloonHighlightAnimation;
                balloonBuilder2.delay = 0L;
                balloonBuilder2.setArrowVisible();
                // The binding is needed before build because the balloon click listener captures
                // it. Null throws here.
                ToneItemBinding toneItemBinding2 = fragmentPlaylist.binding;
                if (toneItemBinding2 != null) {
                    balloonBuilder2.setOnBalloonClickListener(new FragmentPlaylist$showShuffleTooltip$balloon$1$1$1(toneItemBinding2, fragmentPlaylist));
                    balloonBuilder2.balloonAnimation = balloonAnimation;
                    balloonBuilder2.lifecycleOwner = balloonBuilder2.lifecycleOwner;
                    Balloon build2 = balloonBuilder2.build();
                    View findViewById3 = build2.k().findViewById(R.id.acb_ok);
                    c_2.i("findViewById(...)", findViewById3);
                    View view2 = (AppCompatButton) findViewById3;
                    View findViewById4 = build2.k().findViewById(R.id.tvTooltipText);
                    c_2.i("findViewById(...)", findViewById4);
                    TextView textView2 = (TextView) findViewById4;
                    textView2.setText(fragmentPlaylist.a0(R.string.shuffle_tooltip_text));
                    view2.setOnClickListener(new BalloonDismissListener(build2, 2));
                    // The binding is read again after build, and a null at this point throws as
                    // well.
                    ToneItemBinding toneItemBinding3 = fragmentPlaylist.binding;
                    if (toneItemBinding3 != null) {
                        // English shows the balloon with ViewPostRunnable mode 1. Every other
                        // language goes through ViewPostDelayedRunnable with 520.
                        if (LocaleHelper.getLanguage().equals("en")) {
                            AppCompatTextView appCompatTextView = (AppCompatTextView) toneItemBinding3.actvStatus;
                            c_2.i("actvStatus", appCompatTextView);
                            appCompatTextView.post(new ViewPostRunnable((View) appCompatTextView, (Balloon) build2, 1));
                            return;
                        } else {
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) toneItemBinding3.actvStatus;
                            c_2.i("actvStatus", appCompatTextView2);
                            appCompatTextView2.post(new ViewPostDelayedRunnable((View) appCompatTextView2, (Balloon) build2, 520, 1));
                            return;
                        }
                    }
                    c_2.B("binding");
                    throw null;
                }
                c_2.B("binding");
                throw null;
        }
    }
}
