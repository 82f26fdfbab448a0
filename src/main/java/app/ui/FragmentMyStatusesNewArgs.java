/*
 * Holds the navigation arguments for the statuses screen, which are a single required StatusesBO
 * under the key "status". fromBundle confirms at runtime that StatusesBO can live in a Bundle,
 * reads the object, rejects null and stores it in the arguments map. equals, hashCode and toString
 * all go through getStatus, so comparison and hashing use StatusesBO's own equals and hashCode.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ps.ooredoo.danden.models.StatusesBO;

public final class FragmentMyStatusesNewArgs implements NavArgs {
    /**
     * Maps argument names to values. In the shown code only fromBundle writes to it, so a
     * constructor-made instance returns null from getStatus.
     */
    public final HashMap arguments = new HashMap();

    public static FragmentMyStatusesNewArgs fromBundle(Bundle bundle) {
        FragmentMyStatusesNewArgs fragmentMyStatusesNewArgs = new FragmentMyStatusesNewArgs();
        bundle.setClassLoader(FragmentMyStatusesNewArgs.class.getClassLoader());
        if (!bundle.containsKey("status")) {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        }
        // A Bundle can carry only Parcelable or Serializable objects. If StatusesBO is neither,
        // every call fails here with UnsupportedOperationException before anything is read.
        if (!Parcelable.class.isAssignableFrom(StatusesBO.class) && !Serializable.class.isAssignableFrom(StatusesBO.class)) {
            throw new UnsupportedOperationException(StatusesBO.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns the stored object untyped. If the "status" key holds some other type,
        // this cast throws ClassCastException.
        StatusesBO statusesBO = (StatusesBO) bundle.get("status");
        // This is separate from the missing-key check above: the key exists but maps to null.
        if (statusesBO == null) {
            throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
        }
        fragmentMyStatusesNewArgs.arguments.put("status", statusesBO);
        return fragmentMyStatusesNewArgs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FragmentMyStatusesNewArgs.class != obj.getClass()) {
            return false;
        }
        FragmentMyStatusesNewArgs fragmentMyStatusesNewArgs = (FragmentMyStatusesNewArgs) obj;
        // An instance holding the key and one lacking it are unequal, even if both would return
        // null from getStatus.
        if (this.arguments.containsKey("status") != fragmentMyStatusesNewArgs.arguments.containsKey("status")) {
            return false;
        }
        return getStatus() == null ? fragmentMyStatusesNewArgs.getStatus() == null : getStatus().equals(fragmentMyStatusesNewArgs.getStatus());
    }

    public final StatusesBO getStatus() {
        return (StatusesBO) this.arguments.get("status");
    }

    public final int hashCode() {
        // Returns 31 plus StatusesBO's hash, or 31 when no status is stored. This keeps hashing
        // consistent with equals.
        return 31 + (getStatus() != null ? getStatus().hashCode() : 0);
    }

    public final String toString() {
        return "FragmentMyStatusesNewArgs{status=" + getStatus() + "}";
    }
}
