/*
 * Pairs a string key with an Integer default through KeyedValue; reading a raw string ignores that
 * string.
 */
package unnamed;

public final class IntegerKeyedValue extends KeyedValue {

    public IntegerKeyedValue(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public final Object readFromProvider(String rawValue) {
        Validator.validate(null);

        Integer value = (Integer) defaultValue;
        // Always ends in a NullPointerException.
        throw null;
    }
}
