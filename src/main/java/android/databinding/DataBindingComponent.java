package android.databinding;

/**
 * Gives instance binding adapters to the binding classes. Every binding adapter of the app is
 * static, so this component has no getters.
 */
public interface DataBindingComponent {
}
