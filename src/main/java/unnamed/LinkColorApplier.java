package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.jetbrains.annotations.NotNull;

public class LinkColorApplier extends QQFaceStyleBase {

    @Override
    public void applyLinkUnderlineColor(@NotNull View view, @NotNull String objName, ColorStateList colorStateList) {
        if (view instanceof QMUIQQFaceView) {
            ((QMUIQQFaceView) view).setLinkUnderLineColor(colorStateList);
        } else {
            SkinViewUtils.logUnsupported(view, objName);
        }
    }
}
