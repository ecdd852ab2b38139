package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Key;

/**
 * Stores values keyed by {@link Option}.
 */
public final class Options implements Key {
  /**
   * Keyed by Option, so equals and hashCode depend only on the stored option/value pairs.
   */
  private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  /**
   * The unchecked cast holds because set only stores a value of the Option's own type.
   */
  @SuppressWarnings("unchecked")
  private static <ObjectT> void updateDigest(
      @NonNull Option<ObjectT> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
    option.update((ObjectT) value, messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  /** Returns the value stored for the given Option or the Option's default if it is not contained. */
  @SuppressWarnings("unchecked")
  @Nullable
  public <ObjectT> ObjectT get(@NonNull Option<ObjectT> option) {
    // containsKey, not a null test, decides between the stored value and the default.
    return values.containsKey(option) ? (ObjectT) values.get(option) : option.getDefaultValue();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Only explicitly stored pairs feed the digest, in the map's index order; options left at
    // their default add nothing.
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      updateDigest(key, value, messageDigest);
    }
  }

  public void putAll(@NonNull Options options) {
    // Values from options replace any already stored for the same Option.
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
  }

  /**
   * Returns this Options, updated with the value for the given Option.
   *
   * @param option A non null Option.
   * @param value The new value to store.
   * @param <ObjectT> The type of value that the given Option represents.
   * @return This Options object, with the value stored.
   */
  @NonNull
  public <ObjectT> Options set(@NonNull Option<ObjectT> option, @NonNull ObjectT value) {
    values.put(option, value);
    return this;
  }
}
