package adapters;

public final class EmptyBindingHolder extends BindingHolder {
    protected EmptyBindingHolder() {
        super(null);
    }
}
