/*
 * An EditorEvent value carrying playback position as an int progress, a float currentSecond, and
 * two duration strings. Equality and hashing cover all four fields.
 */
package playerstate;



import kotlin.jvm.internal.Intrinsics;

public final class PlayerPositionChange extends EditorEvent {

    public final int progress;
    public final float currentSecond;
    public final String currentDuration;
    public final String totalDuration;


    public PlayerPositionChange(int progress, float currentSecond, String currentDuration, String totalDuration) {
        super();
        // The duration strings are null-checked because hashCode calls their hashCode directly;
        // currentSecond, being primitive, needs no check.
        Intrinsics.checkNotNullParameter(currentDuration, "currentDuration");
        Intrinsics.checkNotNullParameter(totalDuration, "totalDuration");
        this.progress = progress;
        this.currentSecond = currentSecond;
        this.currentDuration = currentDuration;
        this.totalDuration = totalDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerPositionChange)) return false;

        PlayerPositionChange other = (PlayerPositionChange) o;
        if (progress != other.progress) return false;
        // Float.compare rather than == makes NaN equal to NaN and separates 0.0f from -0.0f,
        // matching Float.hashCode.
        if (Float.compare(currentSecond, other.currentSecond) != 0) return false;
        if (!Intrinsics.areEqual(currentDuration, other.currentDuration)) return false;
        if (!Intrinsics.areEqual(totalDuration, other.totalDuration)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The four fields are folded in declaration order with multiplier 31. For example,
        // progress 1 contributes 1*31*31*31 = 29791 before the other terms.
        int result = progress;
        result = 31 * result + (Float.hashCode(currentSecond));
        result = 31 * result + (currentDuration.hashCode());
        result = 31 * result + (totalDuration.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints as ChangeCurrentPlayerPosition, the label PlaybackPositionEvent and
        // PlaybackPositionState share, though this one also lists currentSecond.
        return "ChangeCurrentPlayerPosition(" +
                "progress=" + progress + ", " +
                "currentSecond=" + currentSecond + ", " +
                "currentDuration=" + currentDuration + ", " +
                "totalDuration=" + totalDuration + ')';
    }
}
