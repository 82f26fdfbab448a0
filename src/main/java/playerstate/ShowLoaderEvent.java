/*
 * An EditorEvent carrying a message string, compared and hashed by that string alone.
 */
package playerstate;



import kotlin.jvm.internal.Intrinsics;

public final class ShowLoaderEvent extends EditorEvent {

    public final String message;

    public ShowLoaderEvent() {
        super();
        // The only constructor sets message to the empty string, so all instances are equal and
        // hash alike.
        this.message = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowLoaderEvent)) return false;

        ShowLoaderEvent other = (ShowLoaderEvent) o;
        if (!Intrinsics.areEqual(message, other.message)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        // Prints as ShowLoader, the same label LoaderMessageEvent uses.
        return "ShowLoader(" +
                "message=" + message + ')';
    }
}
