package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ps.ooredoo.danden.R;

/**
 * The action from the my-status screen to the add/edit status screen, for a new status: no
 * arguments are passed, so that screen's defaults apply (not editing, empty status).
 */
public final class MyStatusDirections implements NavDirections {
    @Override
    public int getActionId() {
        return R.id.action_myStatusFragment_to_addEditStatusFragment;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
