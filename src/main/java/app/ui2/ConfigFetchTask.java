/*
 * Starts an asynchronous Remote Config fetch-and-activate with ConfigFetchListener handling the
 * result, then posts the activity's runnable on its handler after 12 seconds. When that runnable
 * is this task, the config is polled every 12 seconds.
 */
package app.ui2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.main.MainActivityNew;

public final class ConfigFetchTask implements Runnable {

    public final MainActivityNew activity;
    public ConfigFetchTask(MainActivityNew activity) {

        this.activity = activity;
    }
    @Override
    public final void run() {
        int defaultTabPosition = MainActivityNew.DEFAULT_TAB_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        // Asynchronous; the next run is scheduled without waiting for this fetch to finish.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigFetchListener(activity));
        // The activity's runnable must be initialised before run is called, or this throws.
        Runnable runnable = activity.runnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        // Schedule the next remote config check
        activity.handler.postDelayed(runnable, 12000L);
    }
}
