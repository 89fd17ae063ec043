package androidx.databinding;

/**
 * The binding component the data-binding runtime names in its constructors and mapBindings. The
 * app's layouts use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
