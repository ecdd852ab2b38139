/*
 * Callback interface receiving two boolean flag values in a single call.
 */
package unnamed;

public interface OnFlagsChangedListener {
    void onFlagsChanged(boolean aBoolean, boolean aBoolean1);
}
