/*
 * Handles clicks in a way picked by an action code fixed at construction. Code 0 moves on from the
 * status screen through the fragment's navigation controller, and any other code opens a
 * StatusOptionsDialog. The fragment is kept so either branch can reach what it needs when the
 * click arrives.
 */
package ps.ooredoo.danden.myStatus;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import navigation.MyStatusDirections;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.dialogues.StatusOptionsDialog;
import ps.ooredoo.danden.models.AlbumDetailsBO;

public final class MyStatusClickListener implements View.OnClickListener {
    /**
     * 0 navigates; every other value, such as 1 or -1, shows the dialog.
     */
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
                // Kotlin's checkNotNull throws when there is no current destination, so such a
                // click fails here rather than navigating.
                androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
                Intrinsics.checkNotNull(destination);
                // Only navigate while the status screen is the current destination
                if (destination.getId() == R.id.myStatusFragment) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new MyStatusDirections());
                    return;
                }
                return;
            default:
                MyStatusFragment myStatusFragment = fragment;
                Intrinsics.checkNotNullParameter(myStatusFragment, "this$0");
                AlbumDetailsBO albumDetailsBO = new AlbumDetailsBO();
                // The dialog gets a new, empty AlbumDetailsBO and a callback that only returns
                // Unit, and it is shown on the parent fragment manager with an empty tag.
                new StatusOptionsDialog(albumDetailsBO, () -> kotlin.Unit.INSTANCE).show(fragment.getParentFragmentManager(), "");
                return;
        }
    }
}
