package androidx.databinding;

/**
 * The binding component that data binding generates for the app: the app's layouts use no
 * binding adapters with instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
