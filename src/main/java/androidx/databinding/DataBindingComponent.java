package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler would generate: the app
 * declares no instance binding adapters, so it has no members. The bindings pass it through to
 * ViewDataBinding.
 */
public interface DataBindingComponent {
}
