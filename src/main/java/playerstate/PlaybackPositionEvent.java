package playerstate;

import com.bumptech.glide.f_2;
import com.google.android.material.datepicker.c_2;

/**
 * Like PlayerPositionChange without currentSecond, but a separate type. The instanceof check keeps
 * the two types unequal even though they print the same label.
 */
public final class PlaybackPositionEvent extends f_2 {
    public final int progress;
    public final String currentDuration;
    public final String totalDuration;

    public PlaybackPositionEvent(int progress, String currentDuration, String totalDuration) {
        super();
        c_2.j("currentDuration", currentDuration);
        c_2.j("totalDuration", totalDuration);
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
        if (!c_2.d(this.currentDuration, other.currentDuration)) return false;
        if (!c_2.d(this.totalDuration, other.totalDuration)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Both strings are dereferenced here, so neither may be null.
        int result = progress;
        result = 31 * result + (currentDuration.hashCode());
        result = 31 * result + (totalDuration.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChangeCurrentPlayerPosition(" +
                "progress=" + progress + ", " +
                "currentDuration=" + currentDuration + ", " +
                "totalDuration=" + totalDuration + ')';
    }
}
