/*
 * Plain mutable holder with public fields and no behaviour; type defaults to 0.
 */
package unnamed;

/**
 * One entry a config node collects: its key, value and, for typed entries, its type.
 */
public class ConfigEntry {
    public String key;
    public String value;
    public int type;
}
