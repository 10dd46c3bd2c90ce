package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler; databinding-runtime refers to it but does
 * not ship it. The app has no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
