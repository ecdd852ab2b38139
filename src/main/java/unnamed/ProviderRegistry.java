package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A mapping from data class to {@link SourceEncoder} that determines which {@link
 * SourceEncoder} a particular data type should use to encode data.
 */
public class ProviderRegistry {

  private final List<Entry<?>> entries = new ArrayList<>();

  /**
   * Entries are kept in insertion order and duplicates are allowed. Lookup returns the first
   * match, so a later append never overrides an earlier entry.
   */
  public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull SourceEncoder<T> encoder) {
    entries.add(new Entry<>(dataClass, encoder));
  }

  public synchronized <T> void prepend(@NonNull Class<T> dataClass, @NonNull SourceEncoder<T> encoder) {
    // Put at index 0, ahead of every existing entry, so it wins over them for any class it
    // handles.
    entries.add(0, new Entry<>(dataClass, encoder));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public synchronized <T> SourceEncoder<T> get(@NonNull Class<T> clazz) {
    // Returns null when no entry matches.
    for (Entry<?> entry : entries) {
      if (entry.handles(clazz)) {
        return (SourceEncoder<T>) entry.factory;
      }
    }

    return null;
  }

  public static final class Entry<T> {
    private final Class<T> dataClass;
    public final SourceEncoder<T> factory;

    public Entry(@NonNull Class<T> dataClass, @NonNull SourceEncoder<T> factory) {
      this.dataClass = dataClass;
      this.factory = factory;
    }

    public boolean handles(@NonNull Class<?> clazz) {
      // An entry registered for a supertype or interface also handles its subtypes.
      return dataClass.isAssignableFrom(clazz);
    }
  }
}
