/*
 * Holds the navigation arguments for the account destination. fromBundle parses them from a
 * Bundle, requires a non-null "fullName" string, and stores it in the arguments map. equals,
 * hashCode and toString all read the value through getFullName, so two instances compare equal
 * when they hold equal names or when both lack one.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class FragmentMyAccountArgs implements NavArgs {
    /**
     * Maps argument names to values. fromBundle is the only shown method that writes to it, so an
     * instance made with the constructor has no fullName and getFullName returns null.
     */
    public final HashMap arguments = new HashMap();

    public static FragmentMyAccountArgs fromBundle(Bundle bundle) {
        FragmentMyAccountArgs fragmentMyAccountArgs = new FragmentMyAccountArgs();
        // The class loader is set before any value is read, so that values of app classes can be
        // unparcelled.
        bundle.setClassLoader(FragmentMyAccountArgs.class.getClassLoader());
        // A missing key and a key mapped to null are reported as two separate
        // IllegalArgumentExceptions.
        if (!bundle.containsKey("fullName")) {
            throw new IllegalArgumentException("Required argument \"fullName\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("fullName");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value.");
        }
        fragmentMyAccountArgs.arguments.put("fullName", string);
        return fragmentMyAccountArgs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FragmentMyAccountArgs.class != obj.getClass()) {
            return false;
        }
        FragmentMyAccountArgs fragmentMyAccountArgs = (FragmentMyAccountArgs) obj;
        // If one instance has the key and the other does not, they are unequal even when the
        // stored value is null.
        if (this.arguments.containsKey("fullName") != fragmentMyAccountArgs.arguments.containsKey("fullName")) {
            return false;
        }
        return getFullName() == null ? fragmentMyAccountArgs.getFullName() == null : getFullName().equals(fragmentMyAccountArgs.getFullName());
    }

    public final String getFullName() {
        return (String) this.arguments.get("fullName");
    }

    public final int hashCode() {
        // Returns 31 plus the name's hash, or exactly 31 when the name is absent. This matches
        // equals, so equal instances hash alike.
        return 31 + (getFullName() != null ? getFullName().hashCode() : 0);
    }

    public final String toString() {
        return "FragmentMyAccountArgs{fullName=" + getFullName() + "}";
    }
}
