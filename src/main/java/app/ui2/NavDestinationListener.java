/*
 * Watches navigation destination changes. For most destinations it records the current graph id as
 * the selected tab. Reaching the placeholder fragmentDummy opens CountdownActivity through the
 * activity's result launcher instead.
 */
package app.ui2;

import android.content.Intent;
import android.util.Log;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.countdown.CountdownActivity;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.main.MainActivityNew;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final  MainActivityNew       activity;
    public final  BottomNavigationView  bottomNavigationView;

    public NavDestinationListener(MainActivityNew activity, BottomNavigationView bottomNavigationView) {
        this.activity = activity;
        this.bottomNavigationView = bottomNavigationView;
    }
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bottomNavigationView, "$bottomNavigationView");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Only fragmentDummy with a remembered tab other than my_upload_nav_graph reaches the
        // launch below. Example: remembered tab is another graph and the destination is
        // fragmentDummy, so CountdownActivity opens and selectedTabIndex is left unchanged. Any
        // other destination, or fragmentDummy while my_upload_nav_graph is remembered, records the
        // graph id and returns.
        if (destination.getId() != R.id.fragmentDummy || activity.selectedTabIndex == R.id.my_upload_nav_graph) {
            // Logs the bar's selected item before selectedTabIndex is overwritten.
            Log.wtf("Pl ------>", String.valueOf(bottomNavigationView.getSelectedItemId()));
            // Remembers the tab (its graph id is its item id) so ResultObserverAdapter can reselect
            // it when the launched activity returns; the bar's selected item still names the tab
            // before while a tab change is being handled.
            activity.selectedTabIndex = controller.getGraph().getId();
            return;
        }
        Intent intent = new Intent(activity, CountdownActivity.class);
        // getActivityResultLauncher returns an untyped value; it must be non-null or
        // checkNotNullExpressionValue throws, and it is cast to ActivityResultLauncher.
        Object value = activity.getActivityResultLauncher();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((ActivityResultLauncher) value).launch(intent);
    }
}
