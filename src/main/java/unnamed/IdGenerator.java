/*
 * Builds ids from a random UUID with its four dashes removed, which leaves 32 hex characters;
 * getSessionId returns the same kind of id as newId.
 */
package unnamed;

import java.util.UUID;

/**
 * 请求 ID 生成：每次一个新的随机 ID
 */
public final class IdGenerator {
    private IdGenerator() {
    }

    /** A new id for one request (or one of its parts). */
    public static String getSessionId() {
        return newId();
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
