package ps.ooredoo.danden.myStatus;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
                Intrinsics.checkNotNull(destination);
                // Only navigate while the status screen is the current destination
                if (ps.ooredoo.danden.R == R.id.myStatusFragment) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new MyStatusDirections());
                    return;
                }
                return;
            // Any action other than zero ends up here, not just one particular value.
            default:
                MyStatusFragment myStatusFragment = fragment;
                int stableFlags = MyStatusFragment.stable;
                Intrinsics.checkNotNullParameter(myStatusFragment, "this$0");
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
