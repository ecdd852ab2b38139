/*
 * Throws any Throwable unchanged while the compiler treats it as unchecked, because the generic
 * cast is erased.
 */
package unnamed;

public final class SneakyThrow {

    private SneakyThrow() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable toThrow) throws T {
        throw (T) toThrow;
    }

    public static Exception sneakyThrow(Throwable who) throws Exception {
        SneakyThrow.<RuntimeException>throwUnchecked(who);
        // Never reached; the return type lets callers write throw sneakyThrow(e).
        return null;
    }
}
