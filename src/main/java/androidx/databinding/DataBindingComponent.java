package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler writes for each app. The app
 * declares no binding adapters as instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
