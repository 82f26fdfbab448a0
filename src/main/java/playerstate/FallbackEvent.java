package playerstate;

import androidx.fragment.app.c0_2;

public final class FallbackEvent extends c0_2 {

    public FallbackEvent() {
        super(0);
    }

    /**
     * There is no equals override, so these two compare by identity and are never equal to each
     * other.
     */
    public static final FallbackEvent instanceA = new FallbackEvent();
    public static final FallbackEvent instanceB = new FallbackEvent();
}
