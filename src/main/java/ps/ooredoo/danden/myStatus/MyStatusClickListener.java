package ps.ooredoo.danden.myStatus;

import android.view.View;

import com.google.android.material.datepicker.c_2;

import helpers.NavigationHelper;

import navigation.MyStatusDirections;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.dialogues.StatusOptionsDialog;
import ps.ooredoo.danden.models.AlbumDetailsBO;

/**
 * One listener serves two controls, and the action code fixed at construction picks the branch.
 * Zero takes the navigation path. Every other value opens the status options dialog.
 */
public final class MyStatusClickListener implements View.OnClickListener {
    public final int action;
    public final MyStatusFragment fragment;

    public MyStatusClickListener(MyStatusFragment myStatusFragment, int action) {
        this.action = action;
        this.fragment = myStatusFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                c_2.j("this$0", fragment);
                androidx.navigation.x_2 destination = NavigationHelper.navController(fragment).g();
                c_2.g(destination);
                // Only navigate while the status screen is the current destination
                if (ps.ooredoo.danden.R == R.id.myStatusFragment) {
                    NavigationHelper.navController(fragment).o(new MyStatusDirections());
                    return;
                }
                return;
            // Any action other than zero ends up here, not just one particular value.
            default:
                MyStatusFragment myStatusFragment = fragment;
                int stableFlags = MyStatusFragment.stable;
                c_2.j("this$0", myStatusFragment);
                // Built fresh on every click from constant arguments, so it holds no data from
                // whatever the fragment is showing.
                AlbumDetailsBO albumDetailsBO = new AlbumDetailsBO(null, null, null, null, null, null, null, null, false, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, false, false, false,
                        null, null, null, null, false, null, false, null, null, 0, null, null, -1, 31, null);
                new StatusOptionsDialog(albumDetailsBO, MyStatusFragment$setLayoutListeners$2$1.INSTANCE).T0(fragment.U(), "");
                return;
        }
    }
}
