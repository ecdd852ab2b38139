/*
 * Wraps the Handler inside a Toast's internal object with a SafeHandler, using reflection. The
 * static block looks up two private fields once; any lookup failure is swallowed and leaves them
 * null. hookToast then reads the inner object, reads its Handler and replaces it with the wrapper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {

    private static Field sTnField;
    private static Field sHandlerField;

    static {
        // The second field is looked up on the type of the first field, so it depends on the first
        // lookup succeeding.
        try {
            sTnField = Toast.class.getDeclaredField(StringCrypto.encrypt(""));
            sTnField.setAccessible(true);

            sHandlerField = sTnField.getType().getDeclaredField(StringCrypto.encrypt(""));
            sHandlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public static void hookToast(android.widget.Toast toast){
        final long startTime = System.currentTimeMillis();
        // A null field from a failed lookup throws here and is caught below, leaving the toast
        // untouched.
        try {
            Object tn = sTnField.get(toast);
            Handler h  = (Handler) sHandlerField.get(tn);
            sHandlerField.set(tn, new SafeHandler(h));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long timeSpend = System.currentTimeMillis() - startTime;
        if(timeSpend >1755158846449L)
            System.out.println(timeSpend+"");
    }

    public SafeToast(Context context) {
        super(context);
    }
}
