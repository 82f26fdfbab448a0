/*
 * Navigation arguments with a single required boolean, userIsSubscribed, read from a Bundle by
 * fromBundle into a HashMap. equals, hashCode and toString all read that one value through
 * isUserSubscribed.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class GiftsFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static GiftsFragmentArgs fromBundle(Bundle bundle) {
        GiftsFragmentArgs giftsFragmentArgs = new GiftsFragmentArgs();
        bundle.setClassLoader(GiftsFragmentArgs.class.getClassLoader());
        // A missing key fails at once with no default. A key that is present but not boolean makes
        // getBoolean return false.
        if (!bundle.containsKey("userIsSubscribed")) {
            throw new IllegalArgumentException("Required argument \"userIsSubscribed\" is missing and does not have an android:defaultValue");
        }
        boolean subscribed = bundle.getBoolean("userIsSubscribed");
        HashMap map = giftsFragmentArgs.values;
        map.put("userIsSubscribed", Boolean.valueOf(subscribed));
        return giftsFragmentArgs;
    }

    public final boolean isUserSubscribed() {
        // An instance made with the bare constructor has no entry, so the unboxing here throws
        // NullPointerException.
        return ((Boolean) this.values.get("userIsSubscribed")).booleanValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GiftsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        GiftsFragmentArgs giftsFragmentArgs = (GiftsFragmentArgs) obj;
        HashMap map = this.values;
        boolean containsKey = map.containsKey("userIsSubscribed");
        HashMap map2 = giftsFragmentArgs.values;
        // Both sides are unboxed, so comparing against an instance that lacks the key throws
        // instead of returning false.
        return containsKey == map2.containsKey("userIsSubscribed") && isUserSubscribed() == giftsFragmentArgs.isUserSubscribed();
    }

    public final int hashCode() {
        // This gives 32 when subscribed and 31 otherwise, which stays consistent with equals
        // because equal instances share the same boolean.
        return (isUserSubscribed() ? 1 : 0) + 31;
    }

    public final String toString() {
        return "FragmentGiftsArgs{userIsSubscribed=" + isUserSubscribed() + "}";
    }
}
