/*
 * Base for the app's activities. It applies the language from LocaleHelper when the context is
 * attached, in onCreate and on each configuration change. It builds one non-cancelable progress
 * dialog per instance, which subclasses show and hide through the two helpers. From onCreate until
 * onDestroy it listens for local "REDIRECT_TO_LOGIN" broadcasts, and the network status checker is
 * built only on first access.
 */
package ps.ooredoo.danden.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import locale.LocaleHelper;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import ps.ooredoo.danden.R;

import kotlin.Lazy;

public abstract class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    /**
     * Created on the first getValue() call, not when the activity is constructed.
     */
    public final Lazy networkStatusChecker = LazyKt.lazy(new BaseActivityNetworkStatusChecker(this));

    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        // Returns early only when the dialog exists and is not showing; a null dialog falls
        // through to the null check below, so calling this before onCreate does nothing.
        if (dialog != null && (dialog == null || !dialog.isShowing())) return;
        Dialog dialog2 = this.progressDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }

    public final void showProgressDialog() {
        Dialog dialog = this.progressDialog;
        // Mirrors dismissProgressDialog: it returns when the dialog is already showing, so
        // repeated calls do not show it twice.
        if (dialog != null && (dialog == null || dialog.isShowing())) return;
        Dialog dialog2 = this.progressDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; both calls must pass this same
     * instance for the unregister to match.
     */
    public final ActivityEventReceiver redirectReceiver = new ActivityEventReceiver(this, 0);

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // setLocale and setLayoutDirection below write into this configuration object, so text
        // direction follows the chosen language.
        Configuration configuration = newBase.getResources().getConfiguration();
        Locale locale = new Locale(LocaleHelper.getLanguage());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        newBase.createConfigurationContext(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage());
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate so that resources loaded during creation already use the
        // stored language.
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage());
        super.onCreate(bundle);
        // The dialog needs this activity as its context, so it can only be built here, after
        // super.onCreate.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle(this.getResources().getString(R.string.app_name));
        ProgressDialog dialog2 = this.progressDialog;
        if (dialog2 != null) {
            dialog2.setMessage(this.getResources().getString(R.string.please_wait));
        }
        Dialog dialog3 = this.progressDialog;
        if (dialog3 != null) {
            // Together with setCancelable(false), the user can close the dialog neither by
            // touching outside it nor with Back; only dismissProgressDialog closes it.
            dialog3.setCanceledOnTouchOutside(false);
        }
        Dialog dialog4 = this.progressDialog;
        if (dialog4 != null) {
            dialog4.setCancelable(false);
        }

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(localBroadcastManager, "getInstance(...)");
        // Only broadcasts sent through LocalBroadcastManager inside this app process with exactly
        // this action string reach the receiver.
        IntentFilter intentFilter = new IntentFilter("REDIRECT_TO_LOGIN");
        localBroadcastManager.registerReceiver(this.redirectReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call the broadcast manager would keep a reference to the receiver, and
        // through it to the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.redirectReceiver);
    }
}
