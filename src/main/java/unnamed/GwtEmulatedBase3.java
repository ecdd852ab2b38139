/*
 * Declares an empty abstract base class, marked GWT-compatible with emulation.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class GwtEmulatedBase3 {}
