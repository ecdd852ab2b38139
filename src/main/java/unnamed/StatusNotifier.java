/*
 * Passes the boolean to Logger3.info, appended to the message text, together with a tag text.
 */
package unnamed;

/** Reports whether the device-id service answered with a valid id (the SDK's device-id switch). */
public final class StatusNotifier {
    private StatusNotifier() {
    }

    public static void reportSwitch(boolean on) {
        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + on);
    }
}
