package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.datepicker.c_2;

/**
 * Only passes context to c_2.j; the intent is never read.
 */
public final class ContextCheckReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        c_2.j("context", context);
    }
}
