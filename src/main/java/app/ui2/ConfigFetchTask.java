package app.ui2;

import app.misc.RemoteConfig;

import ps.ooredoo.danden.main.MainActivityNew;

/**
 * Polls remote config and then reposts itself, repeating every 12000 ms (12 s) for as long as it
 * keeps running.
 */
public final class ConfigFetchTask implements Runnable {

    public final MainActivityNew activity;
    public ConfigFetchTask(MainActivityNew activity) {

        this.activity = activity;
    }
    @Override
    public final void run() {
        int defaultTabPosition = MainActivityNew.DEFAULT_TAB_POSITION;
        com.google.android.material.datepicker.c_2.j("this$0", activity);
        RemoteConfig remoteConfig = activity.remoteConfig;
        if (remoteConfig == null) {
            com.google.android.material.datepicker.c_2.B("remoteConfig");
            // This branch always throws, so a missing remoteConfig also stops the rescheduling
            // below.
            throw null;
        }
        remoteConfig.fetch().addListener(new ConfigFetchListener(activity));
        Runnable runnable = activity.runnable;
        if (runnable == null) {
            com.google.android.material.datepicker.c_2.B("runnable");
            throw null;
        }
        // Schedule the next remote config check
        activity.handler.postDelayed(runnable, 12000L);
    }
}
