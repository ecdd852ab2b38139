/*
 * Holds a name, a URL and an enabled flag for one ad entry. Its setters return the same instance,
 * so calls can be chained, as in new AdConfig4().setName(n).setUrl(u). Each accessor times its own
 * body in milliseconds and prints the elapsed value only when it exceeds the fixed threshold in
 * the comparison.
 */
package unnamed;

public class AdConfig4 {
    public String name;
    public String url;
    /**
     * Starts true, so an instance that never calls setEnabled counts as enabled.
     */
    public boolean enabled = true;


    public String getUrl() {
        long before = System.currentTimeMillis();
        String returnValue = this.url;
        long mills = System.currentTimeMillis() - before;
        // A single field read takes close to zero milliseconds, so in normal runs this branch
        // prints nothing; the same check follows every accessor below.
        if (mills > 1755158839000L) System.out.println(mills + "ms)");
        return returnValue;
    }

    public AdConfig4 setEnabled(boolean enabled) {
        long before = System.currentTimeMillis();
        this.enabled = enabled;
        long mills = System.currentTimeMillis() - before;
        if (mills > 1755158839000L) System.out.println(mills + "ms)");
        return this;
    }

    public boolean isEnabled() {
        long before = System.currentTimeMillis();
        boolean returnValue = this.enabled;
        long mills = System.currentTimeMillis() - before;
        if (mills > 1755158839000L) System.out.println(mills + "ms)");
        return returnValue;
    }


    public String getName() {
        long before = System.currentTimeMillis();
        String returnValue = this.name;
        long mills = System.currentTimeMillis() - before;
        if (mills > 1755158839000L) System.out.println(mills + "ms)");
        return returnValue;
    }

    public AdConfig4 setUrl(String url) {
        long before = System.currentTimeMillis();
        this.url = url;
        long mills = System.currentTimeMillis() - before;
        if (mills > 1755158839000L) System.out.println(mills + "ms)");
        return this;
    }

    public AdConfig4 setName(String name) {
        long before = System.currentTimeMillis();
        this.name = name;
        long mills = System.currentTimeMillis() - before;
        if (mills > 1755158839000L) System.out.println(mills + "ms)");
        return this;
    }
}
