/*
 * A private constructor lets only classes nested inside it extend this base.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class SealedBase<E> {

  private SealedBase() {}
}
