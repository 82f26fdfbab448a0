/*
 * One CountDownTimer class serves three screens. The mode picks the behaviour, and target is cast
 * to the matching type only when a callback fires. Modes 0 and 1 are short one-shot delays whose
 * ticks do nothing. Any other mode writes the remaining mm:ss into the verification fragment's
 * hint and re-enables resending when the countdown ends.
 */
package app.countdown;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.activities.ActivitySecondSplash;
import ps.ooredoo.danden.main.MainActivityNew;
import ps.ooredoo.danden.verification.VerificationFragment;

/**
 * Countdown whose callbacks depend on mode: 0 leaves the splash, 1 dismisses the plan dialogue,
 * and any other value drives the verification resend label.
 */
public final class TargetedCountDownTimer extends CountDownTimer {
    public final Object target;
    public final int mode;

    public TargetedCountDownTimer(int mode, Object target) {
        // The timer runs for 1000 ms with a 2000 ms interval, so it simply waits about one second
        // and then calls onFinish. Target must match the mode: ActivitySecondSplash for 0 and
        // DialogFragment for 1. Any other mode expects a VerificationFragment. A mismatch throws
        // ClassCastException in the callbacks.
        super(1000L, 2000L);
        this.mode = mode;
        this.target = target;
    }

    public TargetedCountDownTimer(VerificationFragment verificationFragment, long j) {
        super(j, 1000L);
        // Mode 2 takes the default branches. j is the countdown length in milliseconds, ticking
        // once per second.
        this.mode = 2;
        this.target = verificationFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                ActivitySecondSplash activitySecondSplash = (ActivitySecondSplash) this.target;
                // finishAffinity closes this activity and those below it in the task before
                // MainActivityNew starts, so Back does not return to the splash.
                activitySecondSplash.finishAffinity();
                Intent intent = new Intent(activitySecondSplash, MainActivityNew.class);
                activitySecondSplash.startActivity(intent);
                break;
            case 1:
                ((DialogFragment) this.target).dismiss();
                break;
            default:
                VerificationFragment verificationFragment = (VerificationFragment) this.target;
                // The fragment reads this flag to allow a new resend.
                verificationFragment.canResend = true;
                verificationFragment.getBinding().hintText.setClickable(true);
                TextView textView = verificationFragment.getBinding().hintText;
                Context applicationContext = verificationFragment.requireContext();
                textView.setTextColor(ContextCompat.getColor(applicationContext, android.R.color.white));
                String string = verificationFragment.getResources().getString(R.string.didnt_receive_a_code_resend_now);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                SpannableString spannableString = new SpannableString(string);
                // Bold (style 1) and underline cover the text from character 29 to the end. Flag
                // 33 is SPAN_EXCLUSIVE_INCLUSIVE. The string resource must be at least 29
                // characters long, or setSpan throws.
                spannableString.setSpan(new StyleSpan(1), 29, string.length(), 33);
                spannableString.setSpan(new UnderlineSpan(), 29, string.length(), 33);
                verificationFragment.getBinding().hintText.setText(spannableString);
                break;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // This uses the same minutes-and-seconds split as the other timer. For example,
                // 59000 ms gives 0 and 59, shown as 00:59.
                String str = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toMinutes(j) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(j))), Long.valueOf(timeUnit.toSeconds(j) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(j)))}, 2));
                Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                VerificationFragment verificationFragment = (VerificationFragment) this.target;
                verificationFragment.getBinding().hintText.setText(verificationFragment.getString(R.string.resend_code_in) + ' ' + str);
                // The flag is reset on every tick, so a resend stays blocked until onFinish runs.
                verificationFragment.canResend = false;
                break;
        }
    }
}
