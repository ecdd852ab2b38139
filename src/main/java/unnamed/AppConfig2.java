/*
 * Holds four public string settings; getInstance asks LocaleScopedProvider for the instance keyed
 * by this class.
 */
package unnamed;

public class AppConfig2 extends ConfigBase {

    public String primaryKey;
    public String secondaryKey;
    public String tertiaryKey;
    public String quaternaryKey;

    public static AppConfig2 getInstance() {
        return LocaleScopedProvider.get(AppConfig2.class);
    }
}
