/*
 * Collects constant key strings for an alias, tags, a class name, a package name, and the
 * parameter values, keys and types.
 */
package unnamed;

public final class PushKeys {
    public static final String ALIAS_KEY = "com.vivo.pushservice.app.alias";
    public static final String TAGS_KEY = "com.vivo.pushservice.app.tags";
    public static final String CLASS_NAME_KEY = "className";
    public static final String PKG_NAME_KEY = "pkgName";
    public static final String PARAM_VALS_KEY = "paramVals";
    public static final String PARAM_KEYS_KEY = "paramKeys";
    public static final String PARAM_TYPES_KEY = "paramTypes";
}
