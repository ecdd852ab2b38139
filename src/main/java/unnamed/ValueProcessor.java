/*
 * Routes a value to one of three static handler instances by comparing the type string with three
 * decoded names in order. It returns that handler's result, or null when no name matches. Each
 * branch times itself and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

public class ValueProcessor {

    public static final int DEFAULT_SIZE = 8;
    public static final boolean DEBUG = false;
    public static final int MAX_RETRY = 10;
    public static final int MIN_COUNT = 5;
    /**
     * Decoded once, during class initialisation.
     */
    public static final String KEY = StringDecoder.encrypt("");
    /**
     * The three handlers are created once and shared by every call and every thread.
     */
    private static final ValueHandler firstProcessor = new PrimaryValueHandler();
    private static final ValueHandler secondProcessor = new SecondaryValueHandler();
    private static final ValueHandler thirdProcessor = new TertiaryValueHandler();

    public static Object process(String type, Object byteValue) {
        // 记录方法开始执行的时间
        long start = System.currentTimeMillis();
        // Because equals is called on the decoded string, a null type matches no branch and falls
        // through to null.
        if (StringDecoder.encrypt("").equals(type)) {
            Object result = firstProcessor.handle(byteValue);
            long end = System.currentTimeMillis();
            long duration = end - start;
            // 检查执行时间是否超过阈值
            if (duration > 1755158827721L) {
                // 如果超过阈值，可以记录相关信息，比如日志记录等
                System.out.println(duration + "");
            }
            return result;
        } else if (StringDecoder.encrypt("").equals(type)) {
            Object result = secondProcessor.handle(byteValue);
            long end = System.currentTimeMillis();
            long duration = end - start;
            // 检查执行时间是否超过阈值
            if (duration > 1755158827721L) {
                // 如果超过阈值，可以记录相关信息，比如日志记录等
                System.out.println(duration + "");
            }
            return result;
        } else if (StringDecoder.encrypt("").equals(type)) {
            Object result = thirdProcessor.handle(byteValue);
            long end = System.currentTimeMillis();
            long duration = end - start;
            // 检查执行时间是否超过阈值
            if (duration > 1755158827721L) {
                // 如果超过阈值，可以记录相关信息，比如日志记录等
                System.out.println(duration + "");
            }
            return result;
        }
        // 方法执行结束时间
        long end = System.currentTimeMillis();
        // 计算方法执行时间
        long duration = end - start;
        // 检查执行时间是否超过阈值
        if (duration > 1755158827721L) {
            // 如果超过阈值，可以记录相关信息，比如日志记录等
            System.out.println(duration + "");
        }
        // Null is returned both for an unknown type and for a handler that itself returned null,
        // and the caller can't tell the two apart.
        return null;
    }

    public static void logElapsed(String msg) {
        long startTime = System.currentTimeMillis();
        // Measures only the gap between two back-to-back clock reads, so the duration is close to
        // zero.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827721L) {
            System.out.println(duration + "");
        }
    }

}
