/*
 * Static helpers that adjust an activity's status bar by API level: translucent or transparent
 * window flags, dark status-bar icons from API 23, and a status-bar height used to size
 * placeholder views. The height comes from a reflective lookup, then a resource identifier lookup,
 * then a fixed dp default, and the first positive result is cached in a static field for later
 * calls. setStatusBarMode feeds applyStatusBar, which picks either the color or the fallback color
 * by API level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarHelper {

    /**
     * Status-bar height in pixels, where zero or less means not yet found. All callers share it,
     * and it is never reset once positive.
     */
    private static int cachedStatusBarHeight;

    private static final int defaultStatusBarDp = 36;

    public static void setLightStatusBar(Activity a) {
        long startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= 23) {
            View decor = a.getWindow().getDecorView();
            // Reads the current flags and ORs in the light-status-bar flag, so visibility flags
            // set earlier survive.
            int flags = decor.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }
    }

    /**
     * From API 19 sets the view's height to the status-bar height; a view without layout params,
     * or an older API, is left as is.
     */
    public static void fitViewToStatusBar(Context context, View statusBarView) {
        long startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (lp != null) {
                lp.height = statusBarHeight;
                statusBarView.setLayoutParams(lp);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }
    }

    public static void setTranslucentWindow(Window window) {
        long startTime = System.currentTimeMillis();

        // Below API 19 there is no translucent status flag, so the window goes fullscreen instead.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }
    }

    /**
     * A null Resources returns the dp default without caching it. Otherwise each source is tried
     * only while the cached value is not positive. For example, if reflection throws and the
     * identifier lookup gives -1, the dpToPx(36) default is cached and returned on every later
     * call.
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();

        if (res == null) {
            int result = getDefaultStatusBarHeight();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1755158847521L){
                System.out.println(costTime+"");
            }
            return result;
        }

        if (cachedStatusBarHeight <= 0) {
            try {
                // Loads a class whose name StringCrypto.encrypt returns and parses one of its
                // field values as a dimension resource id.
                Class<?> clazz = Class.forName(StringCrypto.encrypt(""));
                Object obj = clazz.newInstance();
                cachedStatusBarHeight = res.getDimensionPixelSize(Integer.parseInt(clazz.getField(StringCrypto.encrypt("")).get(obj).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cachedStatusBarHeight <= 0)
            cachedStatusBarHeight = getSystemStatusBarHeight(res);

        if (cachedStatusBarHeight <= 0)
            cachedStatusBarHeight = getDefaultStatusBarHeight();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }

        return cachedStatusBarHeight;
    }

    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();

        int result = DensityUtils.dpToPx(defaultStatusBarDp);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }

        return result;
    }

    private static int getSystemStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();

        int resourceId = res.getIdentifier(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        // A zero identifier means the resource was not found, and -1 hands the case to the
        // caller's next fallback.
        int result =  resourceId > 0 ? res.getDimensionPixelSize(resourceId) : -1;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }
        return result;
    }

    public static int getStatusBarHeightSafe(Resources res) {
        long startTime = System.currentTimeMillis();

        // Returns 0 below API 19, matching the versions where fitViewToStatusBar leaves views
        // alone.
        int result =  Build.VERSION.SDK_INT >= 19 ? getStatusBarHeight(res) : 0;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }
        return result;
    }

    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                int currentVersion = Build.VERSION.SDK_INT;
                // From API 21 the window draws the bar with color 0 while layout flags let content
                // extend under it; API 19 and 20 fall back to the translucent flag.
                if (currentVersion >= 21) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(0);
                } else if (currentVersion >= 19) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }
    }

    public static void setStatusBarMode(Activity activity, boolean lightMode) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1755158847521L){
                System.out.println(costTime+"");
            }
            return;
        }
        boolean isDark = !lightMode;
        // The color argument is 0 in both modes. The fixed nonzero fallback applies only in dark
        // mode, used by applyStatusBar on API 19 to 22.
        int fallbackColor = isDark ? 855638016 : 0;

        applyStatusBar(activity, isDark, 0, fallbackColor);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }
    }

    public static void applyStatusBar(@NonNull Activity activity, boolean darkFont, int color, int fallbackColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // >= 21
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This call replaces all visibility flags, which also clears a light-status-bar flag
            // from earlier calls, so setLightStatusBar must come after it to take effect.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // >= 23
                window.setStatusBarColor(color);
                if (darkFont) {
                    setLightStatusBar(activity);
                }
            } else {
                // API 21 and 22 cannot switch icon color, so the fallback color is used instead.
                window.setStatusBarColor(fallbackColor);
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // >= 19
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // StatusBarCompat failures are swallowed, leaving only the translucent flag applied.
            try {
                StatusBarCompat compat = new StatusBarCompat(activity);
                compat.setDarkFont(true);
                compat.setStatusBarColor(fallbackColor);
            } catch (Exception ignored) {
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158847521L){
            System.out.println(costTime+"");
        }
    }

}
