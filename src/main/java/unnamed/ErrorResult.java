/*
 * Turns a Volley failure into an error code and message that callers can read and change.
 * fromVolleyError builds it, and the getters and setters read or replace the two fields. Each
 * method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * limit.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

public class ErrorResult {

    /**
     * Only a YGServerError supplies its own code and message. Any other error, and also null
     * because instanceof is false for null, becomes code -1 with an empty message.
     */
    public static ErrorResult fromVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        ErrorResult result;
        if (error instanceof YGServerError) {
            YGServerError yaError = (YGServerError) error;
            result = new ErrorResult(yaError.getErrorCode(), yaError.getMessage());
        } else {
            result = new ErrorResult(-1, "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846429L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Holds the server's error code, or -1 when the error did not come from YGServerError.
     */
    private int code;
    private String message;

    public ErrorResult(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String result = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846429L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int result = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846429L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846429L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Both fields stay mutable, so a caller can change the result after it is built.
     */
    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846429L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
