/*
 * Keeps an ordered list of data-class-to-Encoder entries and returns the first encoder whose class
 * accepts the requested type, so list order decides which encoder wins. append adds at the end,
 * prepend adds at the front, and every method locks the registry instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.Encoder;

/**
 * A mapping from data class to {@link Encoder} that determines which {@link
 * Encoder} a particular data type should use to encode data.
 */
public class ProviderRegistry {

  private final List<Entry<?>> entries = new ArrayList<>();

  public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
    entries.add(new Entry<>(dataClass, encoder));
  }

  public synchronized <T> void prepend(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
    entries.add(0, new Entry<>(dataClass, encoder));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public synchronized <T> Encoder<T> get(@NonNull Class<T> clazz) {
    // Example: after append(Object.class, a) then prepend(String.class, b), get(String.class)
    // returns b, while get(Integer.class) returns a through the Object entry.
    for (Entry<?> entry : entries) {
      if (entry.handles(clazz)) {
        return (Encoder<T>) entry.factory;
      }
    }

    return null;
  }

  public static final class Entry<T> {
    private final Class<T> dataClass;
    public final Encoder<T> factory;

    public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> factory) {
      this.dataClass = dataClass;
      this.factory = factory;
    }

    public boolean handles(@NonNull Class<?> clazz) {
      return dataClass.isAssignableFrom(clazz);
    }
  }
}
