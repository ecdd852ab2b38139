/*
 * Handles a QMUI skin color rule by applying the ColorStateList as the more-action color of a
 * QMUIQQFaceView; for any other view it only calls QMUISkinHelper.warnRuleNotSupport.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.jetbrains.annotations.NotNull;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;
import com.qmuiteam.qmui.skin.QMUISkinHelper;

public class QQFaceColorSetter extends QMUISkinRuleColorStateListHandler {

    @Override
    public void handle(@NotNull View view, @NotNull String resName, ColorStateList actionColor) {
        if (view instanceof QMUIQQFaceView) {
            ((QMUIQQFaceView) view).setMoreActionColor(actionColor);
        } else {
            QMUISkinHelper.warnRuleNotSupport(view, resName);
        }
    }
}
