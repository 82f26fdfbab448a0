/*
 * A BaseEvent value holding one int drawable, with equality and hashing based on that int alone.
 */
package playerstate;



public final class StateIconEvent extends BaseEvent {
    public final int drawable;

    public StateIconEvent(int drawable) {
        super();
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check rejects StateIconChange and DrawableStateChange even when their
        // drawable matches.
        if (!(o instanceof StateIconEvent)) return false;

        StateIconEvent other = (StateIconEvent) o;
        return this.drawable == other.drawable;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.drawable);
    }

    @Override
    public String toString() {
        // Prints the ChangeStateIcon label shared with DrawableStateChange and StateIconChange.
        return "ChangeStateIcon(drawable=" + this.drawable + ')';
    }
}
