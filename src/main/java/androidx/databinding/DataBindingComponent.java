package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component that hands instance binding
 * adapters to the generated bindings. The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
