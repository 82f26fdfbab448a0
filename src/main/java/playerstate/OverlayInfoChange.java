/*
 * An EditorEvent value holding an aspect-ratio Pair plus a float width and height. It has
 * field-by-field equality, a matching hash, and a labelled toString.
 */
package playerstate;



import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class OverlayInfoChange extends EditorEvent  {

    public final Pair aspectRatio;
    public final float width;
    public final float height;

    public OverlayInfoChange(Pair aspectRatio, float width, float height) {
        super();
        // aspectRatio must be non-null because hashCode calls aspectRatio.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        this.aspectRatio = aspectRatio;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlayInfoChange)) return false;

        OverlayInfoChange other = (OverlayInfoChange) o;
        if (!Intrinsics.areEqual(aspectRatio, other.aspectRatio)) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with Float.hashCode.
        if (Float.compare(width, other.width) != 0) return false;
        if (Float.compare(height, other.height) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The three field hashes are folded in declaration order with multiplier 31, so swapping
        // width and height changes the result.
        int result = aspectRatio.hashCode();
        result = 31 * result + (Float.hashCode(width));
        result = 31 * result + (Float.hashCode(height));
        return result;
    }

    @Override
    public String toString() {
        // Prints as ChangeOverlayInfo, with each field appended by its own toString.
        return "ChangeOverlayInfo(" +
                "aspectRatio=" + aspectRatio + ", " +
                "width=" + width + ", " +
                "height=" + height + ')';
    }
}
