/*
 * A PlayerUiState value carrying one int drawable, with equality and hashing based on that int
 * alone.
 */
package playerstate;



public final class DrawableStateChange extends PlayerUiState {
    public final int drawable;

    public DrawableStateChange(int drawable) {
        super();
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DrawableStateChange)) return false;

        DrawableStateChange other = (DrawableStateChange) o;
        return this.drawable == other.drawable;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.drawable);
    }

    @Override
    public String toString() {
        return "ChangeStateIcon(drawable=" + this.drawable + ')';
    }
}
