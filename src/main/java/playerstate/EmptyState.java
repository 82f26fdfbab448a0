/*
 * A field-less PlayerUiState subtype, offered as two prebuilt instances, instanceA and instanceB.
 */
package playerstate;



public final class EmptyState extends PlayerUiState {
    public EmptyState() {
        super();
    }

    public static final EmptyState instanceA = new EmptyState();
    public static final EmptyState instanceB = new EmptyState();
}
