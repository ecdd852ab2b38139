/*
 * Holds one constant, computed once at class initialization by StringCrypto.encrypt.
 */
package unnamed;

/**
 * 字符串常量4
 */
public class StringConstants4 {
    
    public static final String VALUE = StringCrypto.encrypt("");
}
