package adapters;

/**
 * Declares nothing of its own; its only constructor passes null to the base.
 */
public final class DefaultBindingHolder extends BindingHolder {
    protected DefaultBindingHolder() {
        super(null);
    }
}
