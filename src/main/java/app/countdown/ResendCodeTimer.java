/*
 * Counts down once per second for the verification activity and writes the remaining time into its
 * resend label. When the countdown ends, the timer sets the activity's canResendOtp flag. It also
 * makes the label clickable and white, and swaps in the resend-now text.
 */
package app.countdown;

import kotlin.jvm.internal.Intrinsics;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.databinding.ActivityVerificationCodeBinding;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.activities.ActivityVerificationCode;

public final class ResendCodeTimer extends CountDownTimer {
    public final ActivityVerificationCodeBinding binding;
    public final ActivityVerificationCode activity;

    public ResendCodeTimer(ActivityVerificationCodeBinding assignedItemBinding, ActivityVerificationCode activityVerificationCode, long j) {
        // j is the total duration in milliseconds. onTick fires about every 1000 ms until it runs
        // out.
        super(j, 1000L);
        this.binding = assignedItemBinding;
        this.activity = activityVerificationCode;
    }

    @Override
    public final void onFinish() {
        ActivityVerificationCode activityVerification = this.activity;
        // The activity reads this flag to decide whether a resend is allowed now.
        activityVerification.canResendOtp = true;
        ActivityVerificationCodeBinding binding = this.binding;
        ((AppCompatTextView) binding.actvResendNow).setClickable(true);
        TextView tvResendCode = (AppCompatTextView) binding.actvResendNow;

        tvResendCode.setTextColor(androidx.core.content.ContextCompat.getColor(activityVerification, android.R.color.white));

        ((AppCompatTextView) binding.actvResendNow).setText(activityVerification.getResources().getString(R.string.didnt_receive_a_code_resend_now));
    }

    @Override
    public final void onTick(long j) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // These are the minutes within the hour and the seconds within the minute. For example,
        // 125000 ms gives 2 and 5, shown as 02:05. Any whole hours are dropped from the display.
        Object[] objArr = {Long.valueOf(timeUnit.toMinutes(j) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(j))), Long.valueOf(timeUnit.toSeconds(j) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(j)))};
        String str = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        TextView tvCountDown = (AppCompatTextView) this.binding.actvResendNow;
        ActivityVerificationCode activityVerification = this.activity;
        String str2 = activityVerification.getResources().getString(R.string.resend_code_in) + ' ' + str;
        tvCountDown.setText(str2);
        // The flag is cleared on every tick, so resending stays blocked until onFinish sets it
        // again.
        activityVerification.canResendOtp = false;
    }
}
