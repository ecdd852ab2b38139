/*
 * Nine public string attribute fields. getInstance obtains an instance by passing this class to
 * LocaleScopedProvider.get.
 */
package unnamed;

public class ThemeAttrs extends ConfigBase {
    public String attrValue1;
    public String attrValue2;
    public String attrValue3;
    public String attrValue4;
    public String attrValue5;
    public String attrValue6;
    public String attrValue7;
    public String attrValue8;
    public String attrValue9;



    public static ThemeAttrs getInstance() {
        return LocaleScopedProvider.get(ThemeAttrs.class);
    }
}
