/*
 * Holds sixteen mutable fields behind plain get/set accessors, with a field-by-field
 * equals/hashCode pair, a toString that lists the field values, and copy(), which builds a fresh
 * instance through the setters. equals, hashCode and toString read each field through its getter
 * rather than directly, so a subclass that overrides a getter changes all three together. The
 * nested Version type holds a counter, index, timestamp and handle, and increment() can bump its
 * counter under a lock. No setter validates its input: each one stores whatever it is given,
 * including null for reference fields. The comparisons treat two nulls as equal.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Has no declared constructor, so instances start from the Java defaults: 0 for ints, false for
 * booleans and null for references. A caller fills them in through the setters.
 */
public class ConfigState {
    /**
     * The reference is stored as given, so copy() hands the same instance to the new object. It
     * takes part in equality and hashing through its own equals and hashCode.
     */
    private AdController4 settings;
    private int size;
    private String label;
    private String path;
    @Nullable
    private AdListener callback;
    /**
     * Held as a strong reference and included in equals and hashCode. Two configs that differ only
     * in context are equal only when Context.equals says so.
     */
    private Context context;
    /**
     * Compared and hashed like the other references. copy() shares this reference rather than
     * building a new one.
     */
    private ViewState source;
    private String key;
    private int capacity;
    private String name;
    /**
     * A boolean that contributes 79 when true and 97 when false to hashCode.
     */
    private boolean enabled;
    private String title;
    private int offset;
    /**
     * A mutable nested object whose counter can change after it is stored here. Because this class
     * delegates to Version's own equals and hashCode, an increment() on it changes this object's
     * equality and hash as well.
     */
    private Version version;
    private int count;
    /**
     * Like enabled, it hashes as 79 or 97 and is compared with != in equals.
     */
    private boolean locked;
    /**
     * Accepts any int, including zero and negatives; no range is enforced anywhere in the class.
     */
    public void setSize(int size) {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    /**
     * Returns true for any ConfigState, subclasses included. equals calls it on the other object,
     * so a subclass that overrides it to accept only its own type makes the comparison fail in
     * both directions, which keeps equals symmetric.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof ConfigState;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return result;
    }
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return context;
    }

    /**
     * The local variable's name does not match the field, but the method returns the source field
     * unchanged.
     */
    public ViewState getSource() {
        long startTime = System.currentTimeMillis();
        ViewState adContainer2 = this.source;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return adContainer2;
    }

    /**
     * No other field depends on this flag; it only feeds equals, hashCode and toString.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }
    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return name;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    public int getSize() {
        long startTime = System.currentTimeMillis();
        int size = this.size;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return size;
    }

    /**
     * Stored without checks. count is compared in equals and hashed in hashCode like the other int
     * fields.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    /**
     * null is accepted and stays a valid state: equals treats two null callbacks as equal, and
     * hashCode substitutes 43 for it.
     */
    public void setCallback(@Nullable AdListener callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }
    /**
     * Returns the stored reference itself, so changes a caller makes to that object are visible
     * through this config.
     */
    public AdController4 getSettings() {
        long startTime = System.currentTimeMillis();
        AdController4 settings = this.settings;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return settings;
    }

    /**
     * Any string is accepted, including null. key is compared with String.equals, so the match is
     * case-sensitive.
     */
    public void setKey(String key) {
        long startTime = System.currentTimeMillis();
        this.key = key;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }


    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return enabled;
    }
    /**
     * Checks identity, then type, then canEqual, then the six primitive fields with !=, then the
     * ten reference fields null-safely. It returns false at the first difference, so later fields
     * are not read once an earlier one differs.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // The same reference short-circuits to true without reading any field.
        if (o == this) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof ConfigState)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        ConfigState other = (ConfigState) o;
        // Asks the other object, not this one, whether it accepts a ConfigState. A subclass whose
        // canEqual accepts only its own type gets false here, matching what its own equals returns
        // when called the other way round.
        if (!other.canEqual(this)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        // The primitive fields come first; booleans are compared with != just as the ints are.
        if (this.getSize() != other.getSize()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        if (this.getCapacity() != other.getCapacity()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        if (this.isLocked() != other.isLocked()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        if (this.getOffset() != other.getOffset()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$settings = this.getSettings();
        Object other$settings = other.getSettings();
        // Null-safe check: both null counts as equal and exactly one null as unequal; otherwise
        // the field's own equals decides. Each reference field below repeats this pattern.
        if (this$settings == null ? other$settings != null : !this$settings.equals(other$settings)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$label = this.getLabel();
        Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$path = this.getPath();
        Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$callback = this.getCallback();
        Object other$callback = other.getCallback();
        if (this$callback == null ? other$callback != null : !this$callback.equals(other$callback)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$context = this.getContext();
        Object other$context = other.getContext();
        // Context equality is whatever Context.equals decides for the two instances.
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$source = this.getSource();
        Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$key = this.getKey();
        Object other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        Object this$version = this.getVersion();
        Object other$version = other.getVersion();
        // Delegates to Version.equals, which compares counters. Two configs holding distinct
        // Version objects whose counters differ are unequal even if every other field matches.
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827572L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }
        // All sixteen fields have matched by this point.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return true;
    }

    /**
     * Folds the same sixteen values as equals with multiplier 59, so objects that are equal get
     * equal hashes. Every field is mutable, so a config changed after it is put in a HashMap or
     * HashSet keeps its old bucket and may no longer be found.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        // Example: size 2, capacity 0 and enabled true give 1*59+2=61, then 61*59+0=3599, then
        // 3599*59+79=212420. Later steps wrap on int overflow, which only spreads the bits and
        // does not make the result invalid.
        result = result * 59 + this.getSize();
        result = result * 59 + this.getCapacity();
        // true adds 79 and false adds 97; isLocked below uses the same pair.
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getCount();
        result = result * 59 + (this.isLocked() ? 79 : 97);
        result = result * 59 + this.getOffset();
        Object $settings = this.getSettings();
        // A null reference adds 43 and a non-null one adds its own hashCode. The referenced type's
        // equals/hashCode contract therefore carries into this hash.
        result = result * 59 + ($settings == null ? 43 : $settings.hashCode());
        Object $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        Object $path = this.getPath();
        result = result * 59 + ($path == null ? 43 : $path.hashCode());
        Object $callback = this.getCallback();
        result = result * 59 + ($callback == null ? 43 : $callback.hashCode());
        Object $context = this.getContext();
        result = result * 59 + ($context == null ? 43 : $context.hashCode());
        Object $source = this.getSource();
        result = result * 59 + ($source == null ? 43 : $source.hashCode());
        Object $key = this.getKey();
        result = result * 59 + ($key == null ? 43 : $key.hashCode());
        Object $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        // The version is read here but folded in on the return line, so its hash, which moves with
        // its counter, is the last term.
        Object $version = this.getVersion();
         long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return result * 59 + ($version == null ? 43 : $version.hashCode());
    }
    /**
     * Returns the stored reference; since String is immutable, the caller cannot change the key
     * through it.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = this.key;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return key;
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    @Nullable
    public AdListener getCallback() {
        long startTime = System.currentTimeMillis();
        AdListener callback = this.callback;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return callback;
    }

    public void setSource(ViewState source) {
        long startTime = System.currentTimeMillis();
        this.source = source;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    /**
     * Appends each field value from its getter, interleaved with results of StringDecoder.encrypt
     * calls. The order is fixed but differs from the declaration order.
     * StringBuilder.append(Object) writes null references as the text null, and non-null ones
     * through their own toString, so Version's text is nested inside this one.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getSettings());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getSize());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getLabel());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getPath());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getCallback());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getContext());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getSource());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getKey());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getCapacity());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getName());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.isEnabled());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getTitle());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getCount());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.isLocked());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getOffset());
        sb.append(StringDecoder.encrypt(""));
        sb.append(this.getVersion());
        sb.append(StringDecoder.encrypt(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return sb.toString();
    }
    /**
     * Plain read, with no relation to size or capacity enforced.
     */
    public int getOffset() {
        long startTime = System.currentTimeMillis();
        int offset = this.offset;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return offset;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    /**
     * Reflects only the last setLocked value. No setter or other method checks it before writing.
     */
    public boolean isLocked() {
        long startTime = System.currentTimeMillis();
        boolean locked = this.locked;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return locked;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    public void setPath(String path) {
        long startTime = System.currentTimeMillis();
        this.path = path;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String path = this.path;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return path;
    }

    public void setSettings(AdController4 settings) {
        long startTime = System.currentTimeMillis();
        this.settings = settings;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return title;
    }
    /**
     * Creates a new instance and pushes the listed fields into it through the setters. The copy
     * shares the same referenced objects (settings, callback, context, source, version) with the
     * original, while primitive values are independent. Changing a shared object is seen through
     * both configs.
     */
    public ConfigState copy() {
        long startTime = System.currentTimeMillis();
        ConfigState copy = new ConfigState();
        copy.setSettings(this.settings);
        copy.setSize(this.size);
        copy.setLabel(this.label);
        copy.setPath(this.path);
        copy.setCallback(this.callback);
        copy.setContext(this.context);
        copy.setSource(this.source);
        copy.setKey(this.key);
        copy.setCapacity(this.capacity);
        copy.setName(this.name);
        copy.setEnabled(this.enabled);
        copy.setTitle(this.title);
        copy.setLocked(this.locked);
        copy.setOffset(this.offset);
        // The copy gets the same Version instance, not a new one. An increment() through either
        // config changes the counter that both see, and keeps them equal on that field.
        copy.setVersion(this.version);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return copy;
    }

    public void setLocked(boolean locked) {
        long startTime = System.currentTimeMillis();
        this.locked = locked;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    /**
     * Stores the given Version reference without copying it, so later increment() calls on the
     * caller's object show up here.
     */
    public void setVersion(Version version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }
    /**
     * Not tied to size or count by any check; each int field is independent.
     */
    public int getCapacity() {
        long startTime = System.currentTimeMillis();
        int capacity = this.capacity;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return capacity;
    }

    public void setOffset(int offset) {
        long startTime = System.currentTimeMillis();
        this.offset = offset;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }

    public void setCapacity(int capacity) {
        long startTime = System.currentTimeMillis();
        this.capacity = capacity;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
    }
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return label;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int count = this.count;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return count;
    }
    /**
     * Returns the shared Version instance itself, so a caller can change its counter, index,
     * timestamp or handle and thereby this config's equality and hash.
     */
    public Version getVersion() {
        long startTime = System.currentTimeMillis();
        Version version = this.version;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827572L) {
            System.out.println(elapsedTime+"");
        }
        return version;
    }
    /**
     * Mutable nested value whose equality and hash cover counter, index, timestamp and handle. The
     * counter is the one field written under a lock, through increment().
     */
    public static class Version {
        /**
         * Compared null-safely in equals and hashed with 43 for null. toString prints it after
         * index.
         */
        private EventReporter handle;
        private int index;
        /**
         * Any long is accepted. hashCode folds its high and low 32 bits together rather than
         * truncating it.
         */
        private long timestamp;
        /**
         * Volatile, so getCounter sees the latest value written by another thread. The ++ in
         * increment still needs the lock, because a read-modify-write on a volatile field is not
         * atomic.
         */
        private volatile int counter = 0;

        private void setCounter(int counter) {
            long startTime = System.currentTimeMillis();
            this.counter = counter;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
        }

        /**
         * Same role as the outer canEqual: it accepts any Version, and equals calls it on the
         * other object to keep the comparison symmetric with subclasses.
         */
        public boolean canEqual(Object other) {
            long startTime = System.currentTimeMillis();
            boolean result = other instanceof Version;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
            return result;
        }
        /**
         * synchronized on this Version, so concurrent calls do not lose updates; readers through
         * getCounter take no lock. At Integer.MAX_VALUE the next call wraps to Integer.MIN_VALUE.
         * Each call changes this object's equals and hashCode results.
         */
        public synchronized void increment() {
            long startTime = System.currentTimeMillis();
            counter++;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
        }
        /**
         * Same order as the outer equals: identity, type, then canEqual on the other object, then
         * counter, index and timestamp, then handle null-safely.
         */
        @Override public boolean equals(final Object o) {
            long startTime = System.currentTimeMillis();
            if (o == this) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827571L) {
                    System.out.println(elapsedTime+"");
                }
                return true;
            }
            if (!(o instanceof Version)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827571L) {
                    System.out.println(elapsedTime+"");
                }
                return false;
            }
            final Version other = (Version) o;
            if (!other.canEqual(this)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827571L) {
                    System.out.println(elapsedTime+"");
                }
                return false;
            }
            // Counter is part of equality, so two Versions equal now can stop being equal after
            // increment() on either one. The read is a volatile read made without the lock.
            if (this.getCounter() != other.getCounter()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827571L) {
                    System.out.println(elapsedTime+"");
                }
                return false;
            }
            if (this.getIndex() != other.getIndex()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827571L) {
                    System.out.println(elapsedTime+"");
                }
                return false;
            }
            // Compared exactly as a long, with no tolerance.
            if (this.getTimestamp() != other.getTimestamp()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827571L) {
                    System.out.println(elapsedTime+"");
                }
                return false;
            }
            final Object this$handle = this.getHandle();
            final Object other$handle = other.getHandle();
            // Both null counts as equal; otherwise handle's own equals decides.
            if (this$handle == null ? other$handle != null : !this$handle.equals(other$handle)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827571L) {
                    System.out.println(elapsedTime+"");
                }
                return false;
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
            return true;
        }
        /**
         * Same multiplier-59 scheme as the outer hashCode. Example with every field at its default
         * (counter 0, index 0, timestamp 0, handle null): 1*59+0=59, 59*59+0=3481,
         * 3481*59+0=205379, 205379*59+43=12117404.
         */
        @java.lang.Override public int hashCode() {
            long startTime = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCounter();
            result = result * PRIME + this.getIndex();
            final long $timestamp = this.getTimestamp();
            final Object $handle = this.getHandle();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
            // The long is folded as high 32 bits XOR low 32 bits. For timestamp 0x100000002 the
            // high part 1 XOR low part 2 gives 3, so both halves affect the hash.
            return (result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp)) * PRIME
                    + ($handle == null ? 43 : $handle.hashCode());
        }

        /**
         * Appends counter, index, handle and timestamp in that order, between
         * StringDecoder.encrypt results. The counter read takes no lock, so the value printed can
         * already be stale while another thread is incrementing.
         */
        @java.lang.Override public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.encrypt(""));
            sb.append(this.getCounter());
            sb.append(StringDecoder.encrypt(""));
            sb.append(this.getIndex());
            sb.append(StringDecoder.encrypt(""));
            sb.append(this.getHandle());
            sb.append(StringDecoder.encrypt(""));
            sb.append(this.getTimestamp());
            sb.append(StringDecoder.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
            return sb.toString();
        }
        public EventReporter getHandle() {
            long startTime = System.currentTimeMillis();
            EventReporter handle = this.handle;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
            return handle;
        }
        /**
         * Stored as given, with no unit or range enforced; it then affects equals and hashCode.
         */
        public void setTimestamp(long timestamp) {
            long startTime = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
        }
        public long getTimestamp() {
            long startTime = System.currentTimeMillis();
            long timestamp = this.timestamp;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
            return timestamp;
        }
        public int getIndex() {
            long startTime = System.currentTimeMillis();
            int index = this.index;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
            return index;
        }
        /**
         * Unlocked volatile read: it sees the latest completed increment but cannot hold that
         * value steady across later calls.
         */
        public int getCounter() {
            long startTime = System.currentTimeMillis();
            int counter = this.counter;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
            return counter;
        }
        /**
         * Stores the reference as given. Replacing it changes equals and hashCode, and through
         * them those of any ConfigState holding this Version.
         */
        public void setHandle(EventReporter handle) {
            long startTime = System.currentTimeMillis();
            this.handle = handle;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
        }

        /**
         * Any int is accepted; index is compared and hashed right after counter.
         */
        public void setIndex(int index) {
            long startTime = System.currentTimeMillis();
            this.index = index;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827571L) {
                System.out.println(elapsedTime+"");
            }
        }
    }
}
