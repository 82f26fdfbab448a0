/*
 * Immutable value describing the playlist entry the player is on: its index, the tag attached to
 * its media item, and whether entries exist before and after it. Equality, hashing and text form
 * cover all four fields, so a state flow holding these values sees a new value whenever any field
 * differs.
 */
package player;

import kotlin.jvm.internal.Intrinsics;

public final class PlayListItem
{
    public final boolean hasNext;

    public final boolean hasPrevious;

    /**
     * Position in the player's playlist; PlayerViewController publishes -1 with a null tag as its
     * value before any entry has been reported.
     */
    public final int index;

    /**
     * May be null; equals compares it with null-tolerant equality and hashCode maps null to 0, so
     * two items with null tags and matching other fields are equal.
     */
    public final Object tag;

    public PlayListItem(final int index, final Object tag, final boolean hasNext, final boolean hasPrevious) {
        this.index = index;
        this.tag = tag;
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
    }

    @Override
    public final boolean equals(final Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof PlayListItem)) {
            return false;
        }
        final PlayListItem playListItem = (PlayListItem)o;
        return this.index == playListItem.index && Intrinsics.areEqual(this.tag, playListItem.tag) && this.hasNext == playListItem.hasNext && this.hasPrevious == playListItem.hasPrevious;
    }

    @Override
    public final int hashCode() {
        final int i = Integer.hashCode(this.index);
        final Object tag = this.tag;
        int hashCode;
        if(tag == null) {
            hashCode = 0;
        }
        else {
            hashCode = tag.hashCode();
        }
        final int hasNext = this.hasNext ? 1 : 0;
        final int hasPrevious = this.hasPrevious ? 1 : 0;
        // The usual 31-multiplier fold over index, tag, hasNext and hasPrevious. For example,
        // index 2, null tag, hasNext true and hasPrevious false give ((0 + 62) * 31 + 1) * 31 + 0
        // = 59613.
        return ((hashCode + 31 * i) * 31 + hasNext) * 31 + hasPrevious;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PlayListItem(index=");
        sb.append(this.index);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", hasNext=");
        sb.append(this.hasNext);
        sb.append(", hasPrevious=");
        return sb.append(this.hasPrevious).append(')').toString();
    }
}
