/*
 * Declares an empty abstract base class, annotated GwtCompatible with emulated set to true.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class GwtCompatibleBase {}
