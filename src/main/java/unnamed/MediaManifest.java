/*
 * Holds one media manifest as plain public data: a title, a settings record, an optional anchor,
 * and lists of chunks, labels and name/value attributes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class MediaManifest {
  public static final class Attribute2 {
    public String name;
    public String value;
  }

  // Per chunk metadata.
  public static final class Chunk {
    public String data;
    public int offset;
    public int flags;

    /**
     * Bit 16, value 65536: a chunk with flags 65537 is a keyframe, one with flags 1 is not.
     */
    private static final int KEYFRAME_FLAG = 1 << 16;

    /** Returns whether the keyframe flag is set. */
    public boolean isKeyframe() {
      return (flags & KEYFRAME_FLAG) != 0;
    }
  }

  public static final class Label {
    public String text;
    public boolean enabled;
  }

  // Arbitrary settings data.
  public static final class Setting {
    public String label;
    public boolean required;
  }

  public static final class Anchor {
    public int index;
  }

  public String title;
  public Setting settings;
  public @Nullable Anchor anchor;
  public final @NonNull List<Chunk> chunks = new ArrayList<>();
  public final @NonNull List<Label> labels = new ArrayList<>();
  public final @NonNull List<Attribute2> attributes = new ArrayList<>();
}
