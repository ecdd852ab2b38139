package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 主题应用者
 */
public interface ThemeApplier {

    /**
     * 应用主题到指定View上
     * @param view              指定的View的根视图
     * @param resId             多属性皮肤id
     * @param newResolvedTheme  新的主题资源
     */
    void applyTheme(View view, int resId, @NonNull Resources.Theme newResolvedTheme);
}
