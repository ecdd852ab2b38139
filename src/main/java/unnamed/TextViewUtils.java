/*
 * Static helpers that change how a TextView draws its text by editing its Paint directly: stroke
 * width, fake bold and strike-through. The numbered stroke helpers all go through applyStroke.
 * Every method times itself and prints the elapsed milliseconds only when they exceed a fixed
 * limit. The changes stay on that view's Paint until another helper overwrites them.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * Keeps the FILL_AND_STROKE style and only sets the width to zero, so a later width change
     * takes effect without setting the style again.
     */
    public static void clearStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846438L) {
            System.out.println(spend + "ms)");
        }
    }

    public static void setStrokeWidth2(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 2);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846437L) {
            System.out.println(spend + "ms)");
        }
    }

    public static void enableFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        Paint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846437L) {
            System.out.println(spend + "ms)");
        }
    }

    public static void setStrokeWidth1(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 1);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846437L) {
            System.out.println(spend + "ms)");
        }
    }

    public static void disableFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        Paint paint = textView.getPaint();
        paint.setFakeBoldText(false);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846437L) {
            System.out.println(spend + "ms)");
        }
    }

    /**
     * Negative widths are clamped to 0, so applyStroke(view, -3) behaves like clearStroke.
     * FILL_AND_STROKE makes the stroke thicken the filled glyphs instead of drawing outlines only.
     */
    public static void applyStroke(TextView textView, int width) {
        long startTime = System.currentTimeMillis();
        int actualWidth = width;
        if (actualWidth < 0) {
            actualWidth = 0;
        }
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(actualWidth);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846438L) {
            System.out.println(spend + "ms)");
        }
    }

    public static void setStrokeWidth4(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 4);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846437L) {
            System.out.println(spend + "ms)");
        }
    }

    public static void setStrokeWidth3(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 3);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846437L) {
            System.out.println(spend + "ms)");
        }
    }

    /**
     * setFlags replaces the whole flag set, so any other paint flags, such as underline, are
     * cleared and only strike-through and anti-aliasing remain.
     */
    public static void enableStrikeThrough(TextView textView) {
        long startTime = System.currentTimeMillis();
        Paint paint = textView.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if (spend > 1755158846438L) {
            System.out.println(spend + "ms)");
        }
    }
}
