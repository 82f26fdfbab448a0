/*
 * A PlayerUiState with the same three fields and value semantics as PlaybackPositionEvent: an int
 * progress plus current and total duration strings.
 */
package playerstate;


import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPositionState extends PlayerUiState {
    public final int progress;
    public final String currentDuration;
    public final String totalDuration;

    public PlaybackPositionState(int progress, String currentDuration, String totalDuration) {
        super();
        // Both duration strings must be non-null, because hashCode dereferences them unguarded.
        Intrinsics.checkNotNullParameter(currentDuration, "currentDuration");
        Intrinsics.checkNotNullParameter(totalDuration, "totalDuration");
        this.progress = progress;
        this.currentDuration = currentDuration;
        this.totalDuration = totalDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackPositionState)) return false;

        PlaybackPositionState other = (PlaybackPositionState) o;
        // Fields are compared in declaration order, and the cheap int test comes first. Strings go
        // through Intrinsics.areEqual, which falls back to String.equals.
        if (this.progress != other.progress) return false;
        if (!Intrinsics.areEqual(this.currentDuration, other.currentDuration)) return false;
        if (!Intrinsics.areEqual(this.totalDuration, other.totalDuration)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // progress seeds the hash unchanged; the two string hashes are then folded in with
        // multiplier 31.
        int result = this.progress;
        result = 31 * result + (this.currentDuration.hashCode());
        result = 31 * result + (this.totalDuration.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the same ChangeCurrentPlayerPosition label as PlaybackPositionEvent, so
        // equal-looking log lines may come from either type.
        return "ChangeCurrentPlayerPosition(" +
                "progress=" + this.progress + ", " +
                "currentDuration=" + this.currentDuration + ", " +
                "totalDuration=" + this.totalDuration + ')';
    }
}
