package unnamed;

import android.content.res.Resources;

public class DensityUtils2 {
    // Системная плотность дисплея
    public float density;

    public DensityUtils2() {
        this.density = Resources.getSystem().getDisplayMetrics().density;
    }

    // Преобразование dp (density-independent pixels) в px (пиксели)
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // Преобразование px (пиксели) в dp (density-independent pixels)
    public static float pxToDp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (float) px / density;
    }

    // Преобразование dp в px с использованием сохранённой плотности
    public int dpToPixels(float dp) {
        return (int) (dp * density + 0.5f);
    }

    // Преобразование px в dp с использованием сохранённой плотности
    public float pixelsToDp(int pixels) {
        return (float) pixels / density;
    }

}
