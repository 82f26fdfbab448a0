/*
 * A BaseEvent carrying a message string; equality and hashing depend on that string alone.
 */
package playerstate;


import kotlin.jvm.internal.Intrinsics;

public final class LoaderMessageEvent extends BaseEvent {
    public final String message;
    public LoaderMessageEvent() {
        super();
        // The only constructor fixes message to the empty string, so every instance equals every
        // other one and all share one hash code.
        this.message = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoaderMessageEvent)) return false;

        LoaderMessageEvent other = (LoaderMessageEvent) o;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // Prints under the label ShowLoader, the same text ShowLoaderEvent uses.
        return "ShowLoader(" +
                "message=" + this.message + ')';
    }
}
