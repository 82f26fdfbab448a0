/*
 * Handles the end of a Remote Config fetch-and-activate started by ConfigFetchTask. It logs the
 * current isDevelopment value and, on success, saves it as the app-testing flag in
 * PreferenceStore. If the saved flag differs from the one stored before, it closes the activity's
 * task and restarts at SplashScreen.
 */
package app.ui2;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.storage.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.activities.SplashScreen;
import ps.ooredoo.danden.main.MainActivityNew;

public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    public final MainActivityNew activity;

    public ConfigFetchListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<Boolean> it) {
        int defaultTabPosition = MainActivityNew.DEFAULT_TAB_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Read before the new value is saved, so the comparison below is old against new.
        boolean isAppTesting = new PreferenceStore(activity).isAppTesting();
        StringBuilder builder = new StringBuilder("Nadir remote config fetched: isDevelopment=");
        FirebaseRemoteConfig config = activity.remoteConfig;
        // remoteConfig is a late-initialised property; if it is unset this throws before the
        // success check.
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        // Logged before isSuccessful is checked, so a failed fetch still logs the value the config
        // already holds.
        Log.v("Nadir", builder.append(config.getBoolean("isDevelopment")).toString());
        // A failed fetch leaves the stored flag and the app untouched.
        if (!it.isSuccessful()) {
            return;
        }
        FirebaseRemoteConfig remoteConfig = this.activity.remoteConfig;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        boolean isDevelopment = remoteConfig.getBoolean("isDevelopment");
        // Saved on every successful fetch, even when unchanged.
        new PreferenceStore(this.activity).setAppTesting(isDevelopment);
        // Restart the app when the environment flag changed
        if (isAppTesting != isDevelopment) {
            // Example: stored false, fetched true, so the flags differ and every activity in the
            // task finishes before SplashScreen starts fresh.
            this.activity.finishAffinity();
            this.activity.startActivity(new Intent(this.activity, SplashScreen.class));
        }
    }
}
