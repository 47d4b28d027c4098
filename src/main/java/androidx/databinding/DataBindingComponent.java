package androidx.databinding;

/**
 * The component interface the data-binding compiler generates; these layouts use no binding
 * adapters that need one, so it is empty.
 */
public interface DataBindingComponent {
}
