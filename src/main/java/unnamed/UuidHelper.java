/*
 * Each call returns a new random version-4 UUID as 36 lowercase hex-and-hyphen characters.
 */
package unnamed;

import java.util.UUID;

/**
 * A new random id, for ids the SDK keeps for the installation.
 */
public class UuidHelper {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
