package androidx.databinding;

/**
 * Generated per app by the data-binding compiler (it is not part of databinding-runtime). The app
 * declares no @BindingAdapter instance methods, so the component has no getters.
 */
public interface DataBindingComponent {
}
