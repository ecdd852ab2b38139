/*
 * An immutable value: the code and device id are fixed in the constructor and are only read back
 * through getters.
 */
package unnamed;

/**
 * A push request's result code, with the id of the device it came from.
 */
public final class ResultPacket extends CallbackResult<Integer> {
    private final int code;
    private final String deviceId;

    public ResultPacket(int code, String deviceId) {
        this.code = code;
        this.deviceId = deviceId;
    }

    public int getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
