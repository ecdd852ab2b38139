/*
 * Implements Callback with no state; the public constructor ignores its marker argument.
 */
package unnamed;

public final class NoOpCallback implements Callback {

    private NoOpCallback() {}

    public NoOpCallback(ConstructorMarker marker) {}
}
