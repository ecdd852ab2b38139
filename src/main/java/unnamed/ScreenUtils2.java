/*
 * Static Android helpers for screen geometry: pixel and dp conversion, window and real display
 * sizes, resizing and detaching views, immersive mode, and notch detection. hasNotch chains
 * independent probes: the platform DisplayCutout, reflective calls on classes named by decoded
 * strings, and a PackageManager feature query. getAvailableHeightDp combines that result with the
 * real display height and a dimension resource to produce a usable height in dp. The class keeps
 * no state of its own, and every method reads only the Context or Activity it is given.
 * checkReflectFlag and checkReflectBoolean swallow every Throwable and return false, while
 * getReflectIntValue prints the reflection exceptions it catches and returns 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {
    /**
     * The int argument that checkReflectFlag passes to the one-int method it finds by reflection.
     */
    public static final int REFLECT_FLAG = 32;
    /**
     * Used by setImmersiveMode as the entire system UI visibility value on API 12 through 18.
     */
    public static final int LOW_PROFILE_FLAG = 8;
    public static int dpToPx(Context aCtx, float aDp) {
        long start = System.currentTimeMillis();
        float scale = aCtx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        int result = (int) (aDp*scale + 0.5f);
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }
    public static float getDimensionByName(Context aCtx) {
        long start = System.currentTimeMillis();
        Resources res = aCtx.getApplicationContext().getResources();
        // Resolves a resource id from a decoded name, type and package. getIdentifier returns 0
        // when no such resource exists, so size then stays 0.
        int resourceId = res.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
        float size = 0;
        if (resourceId > 0) {
            size = aCtx.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return size;
    }
    public static int getFullHeight(Context aCtx) {
        long start = System.currentTimeMillis();
        // The float sum is truncated back to int, e.g. a 2200 px metrics height plus a 66 px
        // dimension gives 2266.
        int result = (int) (getScreenHeight(aCtx) + getDimensionByName(aCtx));
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }

    public static boolean checkReflectFlag(Context aCtx) {
        long start = System.currentTimeMillis();
        try {
            // Loads the class through the context's class loader, so a missing class, missing
            // method or failed call all end in the catch blocks and a false result.
            Class<?> targetClass = aCtx.getClassLoader().loadClass(StringDecoder.decode(""));
            Method method = targetClass.getMethod(StringDecoder.decode(""), int.class);
            // The Class object is passed as the receiver, which Method.invoke ignores for a static
            // method; a non-boolean return fails the cast and is also caught.
            boolean result = (boolean) method.invoke(targetClass, REFLECT_FLAG);
            long end = System.currentTimeMillis();
            if ((end - start) > 1755158847807L) {
                System.out.println((end - start)+"");
            }
            return result;
        } catch (ClassNotFoundException e) {

        } catch (NoSuchMethodException e) {

        } catch (Exception e) {
        } catch (Throwable e) {
        }
        // Reached only after a caught failure, because the success path returns from inside the
        // try.
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return false;
    }


    public static boolean hasFeature(Context aCtx) {
        long start = System.currentTimeMillis();
        // Queries a system feature whose name is a decoded string rewritten by replaceSuffix.
        boolean result = aCtx.getPackageManager().hasSystemFeature(replaceSuffix(StringDecoder.decode("")));
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }
    public static void setImmersiveMode(Activity aActivity) {
        long start = System.currentTimeMillis();
        // A null activity returns at once, without touching any window.
        if (aActivity == null) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1755158847807L) {
                System.out.println((end - start)+"");
            }
            return;
        }
        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            // API 12 to 18 gets only LOW_PROFILE_FLAG; API 11 and below are left unchanged.
            if (currentapiVersion > 11 && currentapiVersion < 19) {
                View decorView = aActivity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(LOW_PROFILE_FLAG);
            } else if (currentapiVersion >= 19) {
                View decorView = aActivity.getWindow().getDecorView();
                // Lays content out as if the status and navigation bars were hidden and hides
                // navigation. SYSTEM_UI_FLAG_IMMERSIVE lets the user bring the bars back with a
                // swipe from the edge.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                aActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            // Failures are printed and not rethrown, so callers such as getAvailableHeightDp carry
            // on measuring.
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
    }
    public static boolean hasDisplayCutout(Activity aActivity) {
        long start = System.currentTimeMillis();
        boolean result = false;
        // DisplayCutout needs API 28, so below that the result stays false.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutout cutout = null;
            try {
                // getRootWindowInsets is null until the decor view is attached, so a call made too
                // early reports no cutout even on a notched screen. A null activity throws here,
                // and the catch turns that into false.
                WindowInsets windowInsets = aActivity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    cutout = windowInsets.getDisplayCutout();
                }
                if (cutout != null) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }
    public static boolean hasNotch(Activity aActivity) {
        long start = System.currentTimeMillis();
        boolean ret = false;
        // Probes run in order and stop at the first positive: platform cutout, a reflective
        // integer equal to 1, a reflective boolean, a system feature, and then the reflective flag
        // method. The later probes, with their cost and any stack traces they print, run only when
        // the earlier ones say no.
        if (hasDisplayCutout(aActivity)) {
            ret = true;
        } else if (getReflectIntValue(StringDecoder.decode(""), aActivity) == 1) {
            ret = true;
        } else if (checkReflectBoolean(aActivity)) {
            ret = true;
        } else if (hasFeature(aActivity)) {
            ret = true;
        } else if (checkReflectFlag(aActivity)) {
            ret = true;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return ret;
    }
    public static void setViewSize(final View aView, final int aWidth, final int aHeight) {
        long start = System.currentTimeMillis();
        // Only FrameLayout, RelativeLayout and LinearLayout parents are handled; any other parent,
        // or no parent, leaves the view unchanged. Each cast requires the view's current layout
        // params to already be of that parent's type.
        if (aView.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) aView.getLayoutParams();
            layoutParams.width = aWidth;
            layoutParams.height = aHeight;
            aView.setLayoutParams(layoutParams);
            aView.requestLayout();
        } else if (aView.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) aView.getLayoutParams();
            layoutParams.width = aWidth;
            layoutParams.height = aHeight;
            aView.setLayoutParams(layoutParams);
            aView.requestLayout();
        } else if (aView.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aView.getLayoutParams();
            layoutParams.width = aWidth;
            layoutParams.height = aHeight;
            aView.setLayoutParams(layoutParams);
            aView.requestLayout();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
    }
    /**
     * Same pattern as checkReflectFlag, except that it calls a no-argument method; any Throwable
     * yields false.
     */
    public static boolean checkReflectBoolean(Context aCtx) {
        long start = System.currentTimeMillis();
        try {
            Class<?> targetClass = aCtx.getClassLoader().loadClass(StringDecoder.decode(""));
            Method method = targetClass.getMethod(StringDecoder.decode(""));
            boolean result = (boolean) method.invoke(targetClass);
            long end = System.currentTimeMillis();
            if ((end - start) > 1755158847807L) {
                System.out.println((end - start)+"");
            }
            return result;
        } catch (ClassNotFoundException e) {

        } catch (NoSuchMethodException e) {

        } catch (Exception e) {
        } catch (Throwable e) {
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return false;
    }
    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        // Reads widthPixels from the application resources' DisplayMetrics, not the Display, so
        // the value can differ from getScreenSize, which uses real metrics on API 17 and up.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        int result = dm.widthPixels;
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }
    public static boolean hasClass() {
        long start = System.currentTimeMillis();
        try {
            // Class.forName uses this class's loader and initializes the class. Only Exception
            // subclasses are caught, so an Error raised while loading propagates.
            Class.forName(StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            if ((end - start) > 1755158847807L) {
                System.out.println((end - start)+"");
            }
            return true;
        } catch (Exception localException) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1755158847807L) {
                System.out.println((end - start)+"");
            }
            return false;
        }
    }
    public static int pxToDp(Context aCtx, float aPx) {
        long start = System.currentTimeMillis();
        float scale = aCtx.getResources().getDisplayMetrics().density;
        // Substitutes 1 for a zero or negative density to avoid dividing by it, then rounds by
        // adding 0.5 and truncating, e.g. 100 px at density 3 gives 33.33 + 0.5 = 33.
        int result = (int) (aPx / (scale <= 0 ? 1 : scale) + 0.5f);
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }
    public static int getReflectIntValue(String aKey, Activity aActivity) {
        long start = System.currentTimeMillis();
        int result = 0;
        // Attempted only when hasClass succeeds, and otherwise returns 0. hasClass checks through
        // this class's loader, while the load below uses the activity's loader.
        if (hasClass()) {
            try {
                ClassLoader cl = aActivity.getClassLoader();
                Class<?> targetClass = cl.loadClass(StringDecoder.decode(""));
                //参数类型
                Class<?>[] paramTypes = new Class<?>[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;

                Method get = targetClass.getMethod(StringDecoder.decode(""), paramTypes);
                //参数
                Object[] params = new Object[2];
                // A null aKey throws NullPointerException here, and none of the catches below
                // handle it.
                params[0] = new String(aKey);
                params[1] = new Integer(0);

                // The call receives aKey and 0. Since result also starts at 0, a 0 from the call
                // cannot be told apart from a failure, and hasNotch counts only 1 as positive.
                result = (int) get.invoke(targetClass, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }

    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        int result = dm.heightPixels;
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }
    public static float getAvailableHeightDp(Activity aActivity) {
        long start = System.currentTimeMillis();
        // Changes the activity window's system UI flags as a side effect before measuring
        // anything.
        ScreenUtils2.setImmersiveMode(aActivity);
        int realHeight = getRealHeight(aActivity);
        float result = 0;
        //有刘海时，需要减去该资源尺寸
        if (hasNotch(aActivity)) {
            // With a notch, subtracts the dimension from getDimensionByName before converting. For
            // example, 2340 px real height, an 80 px dimension and density 3 give 2260 / 3 + 0.5 =
            // 753 dp.
            float availableHeight = realHeight - getDimensionByName(aActivity);
            result = ScreenUtils2.pxToDp(aActivity, availableHeight);
        } else {
            // pxToDp returns an int, so the float result is always a whole number of dp.
            result = ScreenUtils2.pxToDp(aActivity, realHeight);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }
    public static String replaceSuffix(final String aSrc) {
        long start = System.currentTimeMillis();
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(aSrc)) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1755158847807L) {
                System.out.println((end - start)+"");
            }
            return "";
        }
        String firstReplacement = StringDecoder.decode("");
        String secondReplacement = StringDecoder.decode("");
        String result = "";
        // The patterns are checked in order, so the second is tried only when the first is absent.
        // Input containing neither pattern yields an empty string, not the input.
        if (aSrc.contains(StringDecoder.decode(""))) {
            result = aSrc.replace(StringDecoder.decode(""), firstReplacement);
        } else if (aSrc.contains(StringDecoder.decode(""))) {
            result = aSrc.replace(StringDecoder.decode(""), secondReplacement);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }

    public static void removeFromParent(final View aView) {
        long start = System.currentTimeMillis();
        if (aView != null) {
            ViewParent parent = aView.getParent();
            // A null view, no parent or a parent that is not a ViewGroup leaves everything
            // unchanged.
            if(parent instanceof ViewGroup){
                ((ViewGroup)parent).removeView(aView);
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
    }
    public static int getRealHeight(Context aCtx) {
        long start = System.currentTimeMillis();
        int result = 0;
        // The system service is named by a decoded string, and the cast assumes it is a
        // WindowManager.
        WindowManager windowManager = (WindowManager) aCtx.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 17 and up, getRealMetrics gives the full display including system bars; older
        // versions fall back to getMetrics, which can report less.
        if (sdkInt >= 17) {
            display.getRealMetrics(dm);
            result = dm.heightPixels;
        } else {
            display.getMetrics(dm);
            result = dm.heightPixels;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }
    
    public static int[] getScreenSize(Context aCtx) {
        long start = System.currentTimeMillis();
        // Returns a new {width, height} array in pixels on each call, or {0, 0} for a null
        // context.
        int[] result = {0, 0};
        if(aCtx == null) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1755158847807L) {
                System.out.println((end - start)+"");
            }
            return result;
        }
        WindowManager windowManager = (WindowManager) aCtx.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int sdkInt = Build.VERSION.SDK_INT;
        // Same metrics choice as getRealHeight.
        if (sdkInt >= 17) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        result[0] = dm.widthPixels;
        result[1] = dm.heightPixels;
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return result;
    }

    public static float getScreenWidthDp(Context aCtx) {
        long start = System.currentTimeMillis();
        float density  = aCtx.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1;
        }
        int result = aCtx.getResources().getDisplayMetrics().widthPixels;
        // The 0.5 is added but never truncated, so the fraction survives, e.g. 1080 px at density
        // 2.75 gives 392.73 + 0.5 = 393.23.
        float ceil = result / density +0.5f;
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158847807L) {
            System.out.println((end - start)+"");
        }
        return ceil;
    }
}
