/*
 * Fills a subclass's String fields by reflection from a ResourceBundle looked up under the
 * subclass's fully qualified name. ConfigFactory creates each instance and calls load once before
 * caching it.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the text bundles ({@link StringConfig}, {@link ErrorMessages}, ...): each public String
 * field takes the value of the same key from the resource bundle named after the class, for the
 * bundle's locale. Keys the app does not ship leave their field null.
 */
public abstract class ConfigBase {
    private Locale effectiveLocale;

    public Locale getEffectiveLocale() {
        return effectiveLocale;
    }

    /**
     * If the lookup fails, effectiveLocale stays the requested locale and every field keeps its
     * current value.
     */
    void load(Locale locale) {
        effectiveLocale = locale;
        ResourceBundle bundle;
        try {
            bundle = ResourceBundle.getBundle(getClass().getName(), locale);
        } catch (MissingResourceException e) {
            return;
        }
        // The bundle found may be a fallback: asking for fr_CA when only fr exists gives fr, so
        // the locale reported is the one actually loaded.
        effectiveLocale = bundle.getLocale();
        for (Field field : getClass().getFields()) {
            // getFields lists public fields only, inherited ones included; static and non-String
            // fields are skipped.
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())
                    && bundle.containsKey(field.getName())) {
                try {
                    field.set(this, bundle.getString(field.getName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
