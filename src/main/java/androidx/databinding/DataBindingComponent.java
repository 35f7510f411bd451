package androidx.databinding;

/**
 * The binding compiler's component interface. The app declares no instance binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
