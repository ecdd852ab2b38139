/*
 * Plain mutable holder for an on/off flag and a text label, both public fields.
 */
package unnamed;

public class OptionsHolder {
    public boolean enabled = false;
    public String label = "";
}
