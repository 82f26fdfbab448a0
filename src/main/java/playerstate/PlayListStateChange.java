/*
 * A PlayerUiState value describing playlist position: a current index, an optional ToneBO tag, and
 * two flags, enableNextButton and enablePreviousButton. It has field-by-field equality and a
 * matching hash.
 */
package playerstate;


import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.models.ToneBO;

public final class PlayListStateChange extends PlayerUiState {
    public final int currentPosition;
    /**
     * tag may be null. The constructor does not check it, equals compares it with Kotlin's
     * null-aware Intrinsics.areEqual, and hashCode maps null to 0.
     */
    public final ToneBO tag;
    public final boolean enableNextButton;
    public final boolean enablePreviousButton;

    public PlayListStateChange(int currentPosition, ToneBO tag, boolean enableNextButton, boolean enablePreviousButton) {
        super();
        this.currentPosition = currentPosition;
        this.tag = tag;
        this.enableNextButton = enableNextButton;
        this.enablePreviousButton = enablePreviousButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayListStateChange)) return false;

        PlayListStateChange other = (PlayListStateChange) o;
        if (this.currentPosition != other.currentPosition) return false;
        if (!Intrinsics.areEqual(this.tag, other.tag)) return false;
        if (this.enableNextButton != other.enableNextButton) return false;
        if (this.enablePreviousButton != other.enablePreviousButton) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.currentPosition);
        result = 31 * result + (this.tag == null ? 0 : this.tag.hashCode());
        // Each boolean contributes 1 or 0. For example, position 2, null tag, next enabled and
        // previous disabled gives ((2*31+0)*31+1)*31+0 = 59613.
        result = 31 * result + (this.enableNextButton ? 1 : 0);
        result = 31 * result + (this.enablePreviousButton ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints as ChangePlayListState, listing all four fields in declaration order.
        return "ChangePlayListState(" +
                "currentPosition=" + this.currentPosition + ", " +
                "tag=" + this.tag + ", " +
                "enableNextButton=" + this.enableNextButton + ", " +
                "enablePreviousButton=" + this.enablePreviousButton + ')';
    }
}
