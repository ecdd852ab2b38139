/*
 * GservicesValue with a string key and string default, both passed unchanged to the superclass
 * constructor.
 */
package unnamed;

public final class StringKeyResolver extends GservicesValue {

    public StringKeyResolver(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public final Object readFromProvider(String name) {
        Validator.validate(null);
        String value = (String) defaultValue;
        throw null;
    }

}
