package app.ui2;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import app.function.ConsumerFunction;
import app.tasks.ChangeListener;

import ps.ooredoo.danden.main.MainActivityNew;

/**
 * One adapter for two callbacks. target is a MainActivityNew for activity results and a
 * ConsumerFunction for change events. The wrong type throws ClassCastException.
 */
public final class ResultObserverAdapter  implements ActivityResultCallback, ChangeListener  {
    public final Object target;
    public ResultObserverAdapter(Object obj)
    {
        this.target = obj;
    }
    @Override
    public final void onActivityResult(Object it) {
        MainActivityNew activity = (MainActivityNew) target;

        com.google.android.material.datepicker.c_2.j("this$0", activity);
        Log.wtf("Pl zzz------>", String.valueOf(activity.selectedTabIndex));
        // The result itself is ignored. Only the last recorded tab selection is restored.
        activity.getBinding().bottomNav.setSelectedItemId(activity.selectedTabIndex);

    }

    @Override
    public final void onChanged(Object value) {
        final ConsumerFunction function = (ConsumerFunction) target;

        int defaultTabPosition = MainActivityNew.DEFAULT_TAB_POSITION;
        com.google.android.material.datepicker.c_2.j("$tmp0", function);
        // Passes the changed value straight through.
        function.invoke(value);
        return;
    }


}
