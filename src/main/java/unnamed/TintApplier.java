/*
 * Applies a skin rule's color state list to a view according to its kind. Loading views and
 * pull-refresh indicators take only the default color, image views get an image tint and compound
 * buttons get a button tint. A null list leaves the view untouched, and any other view kind is
 * reported as unsupported through QMUISkinHelper.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import org.jetbrains.annotations.NotNull;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;
import com.qmuiteam.qmui.skin.QMUISkinHelper;

public class TintApplier extends QMUISkinRuleColorStateListHandler {

    @Override
    public void handle(@NotNull View view, @NotNull String tag, ColorStateList colorStateList) {
        if (colorStateList == null) {
            return;
        }

        int color = colorStateList.getDefaultColor();

        // The instanceof checks run in order and stop at the first match, so a view matching
        // several kinds is handled by the earliest one.
        if (view instanceof QMUILoadingView) {
            ((QMUILoadingView) view).setColor(color);
            return;
        }

        if (view instanceof QMUIPullRefreshLayout.RefreshView) {
            ((QMUIPullRefreshLayout.RefreshView) view).setColorSchemeColors(color);
            return;
        }

        if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, colorStateList);
            return;
        }

        if (view instanceof CompoundButton) {
            CompoundButtonCompat.setButtonTintList((CompoundButton) view, colorStateList);
            return;
        }

        QMUISkinHelper.warnRuleNotSupport(view, tag);
    }
}
