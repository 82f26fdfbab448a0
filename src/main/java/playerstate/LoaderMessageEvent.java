package playerstate;

import com.bumptech.glide.f_2;
import com.google.android.material.datepicker.c_2;

public final class LoaderMessageEvent extends f_2 {
    public final String message;
    /**
     * message is always empty, so all instances are equal and hash alike.
     */
    public LoaderMessageEvent() {
        super();
        this.message = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoaderMessageEvent)) return false;

        LoaderMessageEvent other = (LoaderMessageEvent) o;
        if (!c_2.d(this.message, other.message)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "ShowLoader(" +
                "message=" + this.message + ')';
    }
}
