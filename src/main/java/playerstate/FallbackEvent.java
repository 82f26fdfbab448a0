/*
 * A field-less EditorEvent subtype with no overrides, offered as two prebuilt instances, instanceA
 * and instanceB.
 */
package playerstate;



public final class FallbackEvent extends EditorEvent {

    public FallbackEvent() {
        super();
    }

    public static final FallbackEvent instanceA = new FallbackEvent();
    public static final FallbackEvent instanceB = new FallbackEvent();
}
