/*
 * Turns the server's org.json answers into beans: each object is written back to JSON text, and
 * fastjson parses that text into the target class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Reads the server's answers to the user check and the user config into their beans, by field name. */
public final class ResponseParser {
    private ResponseParser() {
    }

    public static SettingsModel parseConfig(JSONObject json) {
        // The body is rendered with toString and parsed again, so only keys matching a bean
        // property reach the bean.
        return JSON.parseObject(json.toString(), SettingsModel.class);
    }

    public static CheckResult parseReport(JSONObject json) {
        return JSON.parseObject(json.toString(), CheckResult.class);
    }
}
