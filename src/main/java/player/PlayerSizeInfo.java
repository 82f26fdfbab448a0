/*
 * Immutable value pairing a video's width:height pair with the width and height of the view
 * showing it. The floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from
 * -0.0f. The pair is checked for null on construction.
 */
package player;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class PlayerSizeInfo
{
    /**
     * Untyped Pair; PlayerViewController fills it with the video's integer width and height,
     * starting from (1, 1) before any video size is known.
     */
    public final Pair aspectRation;

    public final float realHeight;

    public final float realWidth;

    public PlayerSizeInfo(final Pair pair, final float realWidth, final float realHeight) {
        // Rejects a null pair at once, so hashCode can call aspectRation.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(pair, "aspectRation");
        this.aspectRation = pair;
        this.realWidth = realWidth;
        this.realHeight = realHeight;
    }

    @Override
    public final boolean equals(final Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof PlayerSizeInfo)) {
            return false;
        }
        final PlayerSizeInfo playerSizeInfo = (PlayerSizeInfo)o;
        return Intrinsics.areEqual(this.aspectRation, playerSizeInfo.aspectRation) && Float.compare(this.realWidth, playerSizeInfo.realWidth) == 0 && Float.compare(this.realHeight, playerSizeInfo.realHeight) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds in the same order as equals compares: pair hash, then width, then height, each
        // step multiplied by 31.
        return Float.hashCode(this.realHeight) + (Float.hashCode(this.realWidth) + this.aspectRation.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PlayerSizeInfo(aspectRation=");
        sb.append(this.aspectRation);
        sb.append(", realWidth=");
        sb.append(this.realWidth);
        sb.append(", realHeight=");
        sb.append(this.realHeight);
        sb.append(")");
        return sb.toString();
    }
}
