package unnamed;

import com.google.errorprone.annotations.Immutable;

/**
 * Immutable variant of {@link BaseCollection}.
 */
@Immutable
public interface ImmutableCollection<T> extends BaseCollection<T> {}
