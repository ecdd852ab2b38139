// Stand-in for a.a.b.a.c.d (an obfuscated conversion-event class of an analytics SDK that is not served): an
// event with a name, a label (h_3) and parameters (i); a(category) sends it, here to the log.
package a.a.b.a.c;

import android.util.Log;

import org.json.JSONObject;

public class d {
    public final String name;
    public String h_3;
    public JSONObject i;

    public d(String name) {
        this.name = name;
    }

    public void a(String category) {
        Log.i(category, name + (h_3 != null ? " " + h_3 : "") + (i != null ? " " + i : ""));
    }
}
