package playerstate;

import com.facebook.imagepipeline.nativecode.b_2;

public final class EmptyState extends b_2 {
    public EmptyState() {
        super(0);
    }

    /**
     * No equals override, so these two distinct instances compare by identity.
     */
    public static final EmptyState instanceA = new EmptyState();
    public static final EmptyState instanceB = new EmptyState();
}
