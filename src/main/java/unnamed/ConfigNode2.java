/*
 * Builds a tree of config nodes whose entries all collect in the root's three lists: each add
 * method on a child forwards up the parent chain until the node with no parent stores a new
 * ConfigEntry. addEntry and addValue build their stored value from StringDecoder.encrypt output
 * plus getSuffix, and addValue keys it by the subclass's getKey. loadStaticFields and lookupPair
 * each return a Descriptors.CodeAndName, read by reflection from two static fields or copied from
 * the MemberInfo that AdAdapterManager.getConfig returns, and give null on failure. Most methods
 * time themselves and print the elapsed millis only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class ConfigNode2 {
    /**
     * Null marks the root, and only the root's lists exist, so every add method must reach the
     * root before touching a list.
     */
    private final ConfigNode2 parent;
    /**
     * Filled by addStringEntry, and so by addEntry; null on any child node.
     */
    public List<ConfigEntry> stringEntries;
    /**
     * Filled by addKeyedEntry, which addValue calls.
     */
    public List<ConfigEntry> keyedEntries;
    /**
     * Shared by addTypedEntry and addTypedStringEntry, so entries with and without an explicit
     * type sit in one list.
     */
    public List<ConfigEntry> typedEntries;

    public abstract void setup(Context context);

    /**
     * A child's list fields stay null, so reading child.stringEntries directly throws a
     * NullPointerException; read the root's lists instead.
     */
    public ConfigNode2(ConfigNode2 parentNode) {
        this.parent = parentNode;
        // Only the root node keeps the lists; child nodes forward to it
        if (parentNode == null) {
            stringEntries = new ArrayList();
            keyedEntries = new ArrayList();
            typedEntries = new ArrayList();
        }
    }

    /**
     * The suffix is appended only when getSuffix is non-empty, then the pair is routed to the root
     * through addStringEntry.
     */
    public void addEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(getSuffix())) {
            addStringEntry(key, StringDecoder.encrypt(""));
        } else {
            addStringEntry(key, StringDecoder.encrypt("") + getSuffix());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Same pattern in every method: the elapsed time is printed only when it exceeds this
        // fixed constant.
        if (currentTimeMillis2 > 1755158831153L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * The class is loaded by name and two declared fields are read with get(null), so both must be
     * static; the first is cast to Integer and the second to String.
     */
    public Descriptors.CodeAndName loadStaticFields(String className) {
        long currentTimeMillis = System.currentTimeMillis();
        Descriptors.CodeAndName result = new Descriptors.CodeAndName();
        try {
            Class<?> cls = Class.forName(className);
            Field declaredField = cls.getDeclaredField(StringDecoder.encrypt(""));
            Field declaredField2 = cls.getDeclaredField(StringDecoder.encrypt(""));
            // Without setAccessible, reading a private field throws IllegalAccessException, which
            // would land in the catch and give null.
            declaredField.setAccessible(true);
            declaredField2.setAccessible(true);
            result.code = (Integer) declaredField.get(null);
            result.name = (String) declaredField2.get(null);
        } catch (Exception unused) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1755158831153L) {
                return null;
            }
            System.out.println(currentTimeMillis2 + "");
            return null;
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1755158831153L) {
            System.out.println(currentTimeMillis22 + "");
        }
        return result;
    }

    /**
     * Always returns false; the context is not used.
     */
    public boolean checkCatch(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158831153L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return false;
    }

    /**
     * Recursion climbs one level per call: a grandchild calls its child, the child calls the root,
     * and only the root appends, so three calls add one entry.
     */
    public void addStringEntry(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigNode2 configNode = this.parent;
        if (configNode == null) {
            ConfigEntry entry = new ConfigEntry();
            entry.key = key;
            entry.value = value;
            this.stringEntries.add(entry);
        } else {
            configNode.addStringEntry(key, value);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158831153L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public void addKeyedEntry(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigNode2 configNode = this.parent;
        if (configNode == null) {
            ConfigEntry entry = new ConfigEntry();
            entry.key = key;
            entry.value = value;
            this.keyedEntries.add(entry);
        } else {
            configNode.addKeyedEntry(key, value);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158831153L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Copies modifiers into code and methodName into name; returns null when getConfig finds
     * nothing for the key.
     */
    public Descriptors.CodeAndName lookupPair(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        MemberInfo config = AdAdapterManager.getConfig(key);
        if (config != null) {
            Descriptors.CodeAndName result = new Descriptors.CodeAndName();
            result.code = config.modifiers;
            result.name = config.methodName;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1755158831153L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return result;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 <= 1755158831153L) {
            return null;
        }
        System.out.println(currentTimeMillis3 + "");
        return null;
    }

    /**
     * The only add method that sets the entry's type field.
     */
    public void addTypedEntry(String key, int type, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigNode2 configNode = this.parent;
        if (configNode == null) {
            ConfigEntry entry = new ConfigEntry();
            entry.key = key;
            entry.type = type;
            entry.value = value;
            this.typedEntries.add(entry);
        } else {
            configNode.addTypedEntry(key, type, value);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158831153L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public abstract String getKey();

    /**
     * The base returns an empty string, so addEntry and addValue take their no-suffix branch
     * unless a subclass overrides this.
     */
    public String getSuffix() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158831153L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return "";
    }

    /**
     * Returns an empty string; nothing in this class calls it.
     */
    public String getPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158831153L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return "";
    }

    /**
     * Writes to the same list as addTypedEntry but leaves type at its default.
     */
    public void addTypedStringEntry(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigNode2 configNode = this.parent;
        if (configNode == null) {
            ConfigEntry entry = new ConfigEntry();
            entry.key = key;
            entry.value = value;
            this.typedEntries.add(entry);
        } else {
            configNode.addTypedStringEntry(key, value);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158831153L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * A null or empty value returns at once without adding anything.
     */
    public void addValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1755158831153L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        // getSuffix is called twice here, so an override should return the same value on each call
        // or the check and the appended text can disagree.
        if (TextUtils.isEmpty(getSuffix())) {
            addKeyedEntry(getKey(), value);
        } else {
            addKeyedEntry(getKey(), value + StringDecoder.encrypt("") + getSuffix());
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1755158831153L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }
}
