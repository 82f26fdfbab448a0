/*
 * Serves as an activity-result callback and as a LiveData-style observer, with one target object
 * whose type decides which role works. As a result callback it restores the bottom bar to the tab
 * id that NavDestinationListener saved. As an observer it passes each value to a Kotlin function.
 */
package app.ui2;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.main.MainActivityNew;

/**
 * One adapter for two callbacks. target is a MainActivityNew for activity results and a
 * Function1 for change events. The wrong type throws ClassCastException.
 */
public final class ResultObserverAdapter  implements ActivityResultCallback<ActivityResult>, Observer  {
    public final Object target;
    public ResultObserverAdapter(Object obj)
    {
        this.target = obj;
    }
    @Override
    public final void onActivityResult(ActivityResult it) {
        MainActivityNew activity = (MainActivityNew) target;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.wtf("Pl zzz------>", String.valueOf(activity.selectedTabIndex));
        // Selecting the item drives the navigation back to the saved tab; its graph id matches the
        // menu item id.
        activity.getBinding().bottomNav.setSelectedItemId(activity.selectedTabIndex);

    }

    @Override
    public final void onChanged(Object value) {
        final Function1 function = (Function1) target;

        int defaultTabPosition = MainActivityNew.DEFAULT_TAB_POSITION;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The value is passed unchanged and the function's return value is discarded.
        function.invoke(value);
        return;
    }


}
