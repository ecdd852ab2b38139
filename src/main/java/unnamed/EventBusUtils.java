/*
 * Posts events to EventBus3's default bus: plain, sticky, or an int wrapped in IntEvent. Each post
 * is timed with the wall clock, and the elapsed milliseconds are printed only when they exceed a
 * fixed threshold constant.
 */
package unnamed;

public class EventBusUtils {
    public static void post(Object event) {
        long startTime = System.currentTimeMillis();
        EventBus3.getDefault().post(event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846382L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void postSticky(Object event) {
        long startTime = System.currentTimeMillis();
        EventBus3.getDefault().postSticky(event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846382L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void postIntEvent(int i) {
        long startTime = System.currentTimeMillis();
        // The int is wrapped so subscribers receive it as an IntEvent object.
        EventBus3.getDefault().post(new IntEvent(i));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846382L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
