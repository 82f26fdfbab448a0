package app.ui2;

import android.content.Intent;
import android.util.Log;

import app.misc.OnConfigFetchedListener;
import app.misc.RemoteConfigResult;
import app.storage.PreferenceStore;

import app.misc.RemoteConfig;

import ps.ooredoo.danden.activities.SplashScreen;
import ps.ooredoo.danden.main.MainActivityNew;

public final class ConfigFetchListener implements OnConfigFetchedListener {
    public final MainActivityNew activity;

    public ConfigFetchListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigFetched(RemoteConfigResult it) {
        int defaultTabPosition = MainActivityNew.DEFAULT_TAB_POSITION;
        com.google.android.material.datepicker.c_2.j("this$0", activity);
        com.google.android.material.datepicker.c_2.j("it", it);
        // Read before the store is updated below, so the comparison sees the previous flag.
        boolean isAppTesting = new PreferenceStore(activity).isAppTesting();
        StringBuilder builder = new StringBuilder("Nadir remote config fetched: isDevelopment=");
        RemoteConfig config = activity.remoteConfig;
        if (config == null) {
            com.google.android.material.datepicker.c_2.B("remoteConfig");
            throw null;
        }
        // Logged even when the fetch failed.
        Log.v("Nadir", builder.append(config.isDevelopment()).toString());
        if (!it.isSuccessful()) {
            // A failed fetch leaves the stored flag untouched and never restarts.
            return;
        }
        RemoteConfig remoteConfig = this.activity.remoteConfig;
        if (remoteConfig == null) {
            com.google.android.material.datepicker.c_2.B("remoteConfig");
            throw null;
        }
        boolean isDevelopment = remoteConfig.isDevelopment();
        new PreferenceStore(this.activity).setAppTesting(isDevelopment);
        // Restart the app when the environment flag changed
        if (isAppTesting != isDevelopment) {
            // Closes every activity in this task before starting SplashScreen, so the restart
            // begins from an empty stack.
            this.activity.finishAffinity();
            this.activity.startActivity(new Intent(this.activity, SplashScreen.class));
        }
    }
}
