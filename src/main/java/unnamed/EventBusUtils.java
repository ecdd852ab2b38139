package unnamed;

public class EventBusUtils {
    public static void post(Object obj) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        EventBus3.getDefault().post(obj);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158846382L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }

    public static void postSticky(Object obj) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        EventBus3.getDefault().postSticky(obj);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158846382L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }

    public static void postIntEvent(int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        EventBus3.getDefault().post(new IntEvent(i));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158846382L) {
            System.out.println(jCurrentTimeMillis2 + "ms)");
        }
    }
}
