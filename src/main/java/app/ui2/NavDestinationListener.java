package app.ui2;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.p_2;
import androidx.navigation.x_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.countdown.CountdownActivity;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.main.MainActivityNew;

public final class NavDestinationListener {
    public final  MainActivityNew       activity;
    public final  BottomNavigationView  bottomNavigationView;

    public NavDestinationListener(MainActivityNew activity, BottomNavigationView bottomNavigationView) {
        this.activity = activity;
        this.bottomNavigationView = bottomNavigationView;
    }
    /**
     * Either records the current bottom navigation item or launches CountdownActivity, depending
     * on the destination.
     */
    public final void onDestinationChanged(p_2 controller, x_2 destination) {
        com.google.android.material.datepicker.c_2.j("this$0", activity);
        com.google.android.material.datepicker.c_2.j("$bottomNavigationView", bottomNavigationView);
        com.google.android.material.datepicker.c_2.j("<anonymous parameter 0>", controller);
        com.google.android.material.datepicker.c_2.j("destination", destination);
        if (ps.ooredoo.danden.R != R.id.fragmentDummy || activity.selectedTabIndex == ps.ooredoo.danden.R) {
            Log.wtf("Pl ------>", String.valueOf(bottomNavigationView.getSelectedItemId()));
            // Remembers the selected item id so ResultObserverAdapter can reselect it when the
            // launched activity returns.
            activity.selectedTabIndex = bottomNavigationView.getSelectedItemId();
            return;
        }
        // selectedTabIndex is not updated on this path, so the previous tab is what gets restored
        // afterwards.
        Intent intent = new Intent(activity, CountdownActivity.class);
        Object value = activity.activityResultLauncher.getValue();
        com.google.android.material.datepicker.c_2.i("getValue(...)", value);
        ((ActivityResultLauncher) value).launch(intent);
    }
}
