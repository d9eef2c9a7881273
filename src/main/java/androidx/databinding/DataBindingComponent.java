package androidx.databinding;

/**
 * The component interface the Android Gradle plugin would have generated. The app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
