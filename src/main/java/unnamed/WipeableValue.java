/*
 * Names values that can be wiped and says whether each is sensitive; every subclass defines its
 * own clear. StringValue only drops its reference, CharSecret zero-fills its array first,
 * FlagValue resets to false and NonSensitiveValue does nothing. The Default subclasses take their
 * names from StringConfig, with DefaultCharSecret always marked sensitive.
 */
package unnamed;

import java.util.Arrays;

/**
 * 支持清理的值抽象
 * 用于管理需要清除的值
 */
public abstract class WipeableValue {
    // 名称标识
    private final String name;
    // 是否敏感数据
    private final boolean sensitive;

    /**
     * 构造函数
     * @param name 名称标识
     * @param sensitive 是否敏感
     */
    public WipeableValue(String name, boolean sensitive) {
        this.name = name;
        this.sensitive = sensitive;
    }

    /**
     * 是否敏感
     */
    public boolean isSensitive() {
        return sensitive;
    }

    /**
     * 获取名称
     */
    public String getName() {
        return name;
    }

    /**
     * 清除数据
     */
    public abstract void clear();

    /**
     * 字符串值
     */
    public static class StringValue extends WipeableValue {
        // 字符串内容
        private String text;

        public StringValue(String name, boolean sensitive) {
            super(name, sensitive);
        }

        @Override
        public void clear() {
            // A String cannot be overwritten in place, so clearing only drops the reference.
            text = null;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * 字符数组秘密
     */
    public static class CharSecret extends WipeableValue {
        // 字符内容
        private char[] chars;

        public CharSecret(String name, boolean sensitive) {
            super(name, sensitive);
        }

        @Override
        public void clear() {
            if (chars != null) {
                // Zero-filling before dropping the reference overwrites the array's contents.
                Arrays.fill(chars, '\0');
                chars = null;
            }
        }

        public void setChars(char[] chars) {
            // The old array is wiped first. The new one is kept by reference, so a later clear
            // also zeroes the caller's array.
            clear();
            this.chars = chars;
        }

        public char[] getChars() {
            return chars;
        }

        /**
         * 复制字符数组
         */
        public void copyChars(char[] source) {
            // Unlike setChars this keeps its own copy, so clear wipes only the copy. A null source
            // leaves chars null and an empty source gives a zero-length array.
            clear();
            if (source != null) {
                chars = new char[source.length];
                System.arraycopy(source, 0, chars, 0, source.length);
            }
        }
    }

    /**
     * 布尔标志值
     */
    public static class FlagValue extends WipeableValue {
        // 是否启用
        private boolean enabled;

        public FlagValue(String name) {
            super(name, false);
        }

        @Override
        public void clear() {
            enabled = false;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * 默认字符数组秘密
     */
    public static class DefaultCharSecret extends CharSecret {
        public DefaultCharSecret() {
            // The name comes from StringConfig at construction, and the value is always sensitive.
            super(StringConfig.getInstance().defaultSecretName, true);
        }

        public DefaultCharSecret(String id) {
            super(id, true);
        }
    }

    /**
     * 默认字符串值
     */
    public static class DefaultStringValue extends StringValue {
        public DefaultStringValue() {
            super(StringConfig.getInstance().defaultText, false);
        }
    }

    /**
     * 非敏感值（清除时无需操作）
     */
    public static class NonSensitiveValue extends WipeableValue {
        public NonSensitiveValue(String name) {
            super(name, false);
        }

        @Override
        public void clear() {
        }
    }
}
