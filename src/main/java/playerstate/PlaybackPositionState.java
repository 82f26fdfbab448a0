package playerstate;

import com.facebook.imagepipeline.nativecode.b_2;
import com.google.android.material.datepicker.c_2;

/**
 * Position state holding progress and two formatted durations. Its fields mirror
 * PlaybackPositionEvent, but because of the instanceof check the two never compare equal.
 */
public final class PlaybackPositionState extends b_2 {
    public final int progress;
    public final String currentDuration;
    public final String totalDuration;

    public PlaybackPositionState(int progress, String currentDuration, String totalDuration) {
        super(0);
        c_2.j("currentDuration", currentDuration);
        c_2.j("totalDuration", totalDuration);
        this.progress = progress;
        this.currentDuration = currentDuration;
        this.totalDuration = totalDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackPositionState)) return false;

        PlaybackPositionState other = (PlaybackPositionState) o;
        if (this.progress != other.progress) return false;
        if (!c_2.d(this.currentDuration, other.currentDuration)) return false;
        if (!c_2.d(this.totalDuration, other.totalDuration)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Both duration strings are dereferenced here, so neither may be null.
        int result = this.progress;
        result = 31 * result + (this.currentDuration.hashCode());
        result = 31 * result + (this.totalDuration.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChangeCurrentPlayerPosition(" +
                "progress=" + this.progress + ", " +
                "currentDuration=" + this.currentDuration + ", " +
                "totalDuration=" + this.totalDuration + ')';
    }
}
