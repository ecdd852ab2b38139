package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.jetbrains.annotations.NotNull;

public class QQFaceColorSetter extends QQFaceStyleBase {

    @Override
    public void applyMoreActionColor(@NotNull View view, @NotNull String resName, ColorStateList actionColor) {
        if (view instanceof QMUIQQFaceView) {
            ((QMUIQQFaceView) view).setMoreActionColor(actionColor);
        } else {
            SkinViewUtils.logUnsupported(view, resName);
        }
    }
}
