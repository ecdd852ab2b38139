/*
 * Holds one empty ValueSet, built once when the class loads and shared by every caller. Nothing
 * can write to it, so it stays empty.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * 默认取值集合：结果没有取值时用的空集合
 */
public final class ValueSetProvider {
    private static final ValueSetProvider INSTANCE = new ValueSetProvider();
    private final ValueSet defaultValues = ValueSetBuilder.newInstance().build();

    private ValueSetProvider() {
    }

    public static ValueSetProvider getInstance() {
        return INSTANCE;
    }

    public ValueSet getDefaultValues() {
        return defaultValues;
    }
}
