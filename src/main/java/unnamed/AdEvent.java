/*
 * Mutable event: only name is fixed at construction; details starts null and ratio starts at 0.
 */
package unnamed;

/**
 * A message the ad load controller posts to its observers: its name, the controller it is about and the bid price.
 */
public class AdEvent {
    public final String name;
    public Object details;
    public double ratio;

    public AdEvent(String name) {
        this.name = name;
    }
}
