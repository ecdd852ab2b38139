/*
 * Holds eight string constants, each set once, when the interface is first loaded, from the value
 * StringCrypto.encrypt returns.
 */
package unnamed;

public interface ConfigKeys {

    String KEY_A = StringCrypto.encrypt("");

    String KEY_B = StringCrypto.encrypt("");

    String KEY_C = StringCrypto.encrypt("");

    String KEY_D = StringCrypto.encrypt("");

    String KEY_E = StringCrypto.encrypt("");

    String KEY_F = StringCrypto.encrypt("");

    String KEY_G = StringCrypto.encrypt("");

    String KEY_H = StringCrypto.encrypt("");
}
