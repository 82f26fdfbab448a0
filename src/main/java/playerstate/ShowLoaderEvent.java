package playerstate;

import androidx.fragment.app.c0_2;

import com.google.android.material.datepicker.c_2;

public final class ShowLoaderEvent extends c0_2 {

    public final String message;

    /**
     * message is always empty, so every instance is equal to every other and shares one hash code.
     */
    public ShowLoaderEvent() {
        super(0);
        this.message = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowLoaderEvent)) return false;

        ShowLoaderEvent other = (ShowLoaderEvent) o;
        if (!c_2.d(message, other.message)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "ShowLoader(" +
                "message=" + message + ')';
    }
}
