/*
 * The constructor is private and there is no factory, so no code outside this class can create
 * one.
 */
package unnamed;

/** Marks a constructor meant for generated callers apart from the private one. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
