/*
 * Describes the navigation action from the status dialog to the add/edit status screen, together
 * with its arguments. The constructor fixes editMode to true and editDefaultMode to false and
 * stores a required status string. getArguments copies those values into a Bundle under the same
 * keys, and getActionId names the action. equals, hashCode and toString are built from the same
 * three values, and hashCode and toString also use the action id.
 */
package app.dialog.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ps.ooredoo.danden.R;

public final class DialogStatusNewDirections implements NavDirections {
    /**
     * The raw map is keyed by argument name. The getters cast values back to Boolean or String, so
     * each key must hold that type.
     */
    public final HashMap arguments = new HashMap();

    public DialogStatusNewDirections(String str) {
        arguments.put("editMode", Boolean.TRUE);
        arguments.put("editDefaultMode", Boolean.FALSE);
        // The flags are stored before this check, but a null status throws and no instance is
        // returned. A constructed instance therefore starts with all three keys.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
        }
        arguments.put("status", str);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("editMode")) {
            bundle.putBoolean("editMode", ((Boolean) arguments.get("editMode")).booleanValue());
        }
        if (arguments.containsKey("editDefaultMode")) {
            bundle.putBoolean("editDefaultMode", ((Boolean) arguments.get("editDefaultMode")).booleanValue());
        }
        if (arguments.containsKey("status")) {
            bundle.putString("status", (String) arguments.get("status"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_dialogStatusNew_to_addEditStatusFragment;
    }

    public boolean getEditDefaultMode() {
        return ((Boolean) arguments.get("editDefaultMode")).booleanValue();
    }

    public boolean getEditMode() {
        return ((Boolean) arguments.get("editMode")).booleanValue();
    }

    public String getStatus() {
        return (String) arguments.get("status");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DialogStatusNewDirections dialogStatusNewDirections = (DialogStatusNewDirections) obj;
        // Two instances are equal when they hold the same keys and the same flag values. The
        // status is then compared with equals, and two null statuses count as equal.
        if (arguments.containsKey("editMode") != dialogStatusNewDirections.arguments.containsKey("editMode") || getEditMode() != dialogStatusNewDirections.getEditMode() || arguments.containsKey("editDefaultMode") != dialogStatusNewDirections.arguments.containsKey("editDefaultMode") || getEditDefaultMode() != dialogStatusNewDirections.getEditDefaultMode() || arguments.containsKey("status") != dialogStatusNewDirections.arguments.containsKey("status")) {
            return false;
        }
        return getStatus() == null ? dialogStatusNewDirections.getStatus() == null : getStatus().equals(dialogStatusNewDirections.getStatus());
    }

    public int hashCode() {
        return ((((((getEditMode() ? 1 : 0) + 31) * 31) + (getEditDefaultMode() ? 1 : 0)) * 31) + (getStatus() != null ? getStatus().hashCode() : 0)) * 31 + getActionId();
    }

    public String toString() {
        return "ActionDialogStatusNewToAddEditStatusFragment(actionId=" + getActionId() + "){editMode=" + getEditMode() + ", editDefaultMode=" + getEditDefaultMode() + ", status=" + getStatus() + "}";
    }
}
