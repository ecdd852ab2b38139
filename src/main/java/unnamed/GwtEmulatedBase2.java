package unnamed;

import com.google.common.annotations.GwtCompatible;

/** Empty abstract class marked {@code @GwtCompatible(emulated = true)}. */
@GwtCompatible(emulated = true)
public abstract class GwtEmulatedBase2 {}
