// Stand-in for the interface the data-binding compiler writes for the app (the build runs no such compiler):
// the project declares no binding adapters of its own, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
