/*
 * An EditorEvent value holding one int drawable, with equality and hashing based on that int
 * alone.
 */
package playerstate;



public final class StateIconChange extends EditorEvent {

    public final int drawable;

    public StateIconChange(int drawable) {
        super();
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StateIconChange)) return false;

        StateIconChange other = (StateIconChange) o;
        return drawable == other.drawable;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the hash equals drawable.
        return Integer.hashCode(drawable);
    }

    @Override
    public String toString() {
        // Prints the ChangeStateIcon label shared with DrawableStateChange and StateIconEvent.
        return "ChangeStateIcon(drawable=" + drawable + ')';
    }
}
