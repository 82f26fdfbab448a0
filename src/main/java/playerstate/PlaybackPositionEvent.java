/*
 * A BaseEvent value carrying an int progress and two duration strings. Equality and hashing cover
 * all three fields.
 */
package playerstate;


import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPositionEvent extends BaseEvent {
    public final int progress;
    public final String currentDuration;
    public final String totalDuration;

    public PlaybackPositionEvent(int progress, String currentDuration, String totalDuration) {
        super();
        // Both strings must be non-null because hashCode and equals rely on them. hashCode calls
        // their hashCode directly, with no null guard.
        Intrinsics.checkNotNullParameter(currentDuration, "currentDuration");
        Intrinsics.checkNotNullParameter(totalDuration, "totalDuration");
        this.progress = progress;
        this.currentDuration = currentDuration;
        this.totalDuration = totalDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackPositionEvent)) return false;

        PlaybackPositionEvent other = (PlaybackPositionEvent) o;
        if (progress != other.progress) return false;
        if (!Intrinsics.areEqual(this.currentDuration, other.currentDuration)) return false;
        if (!Intrinsics.areEqual(this.totalDuration, other.totalDuration)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The result is (progress*31 + currentDuration.hashCode())*31 + totalDuration.hashCode(),
        // so progress is weighted by 961 and may overflow int silently.
        int result = progress;
        result = 31 * result + (currentDuration.hashCode());
        result = 31 * result + (totalDuration.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints as ChangeCurrentPlayerPosition, the same label PlaybackPositionState and
        // PlayerPositionChange use.
        return "ChangeCurrentPlayerPosition(" +
                "progress=" + progress + ", " +
                "currentDuration=" + currentDuration + ", " +
                "totalDuration=" + totalDuration + ')';
    }
}
