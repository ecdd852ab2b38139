/*
 * Sets a view's alpha from its enabled and pressed state. The view is held through a weak
 * reference, so every method does nothing once the view has been collected. applyAlpha handles
 * changes to enabled, applyPressedState handles presses, and two flags can switch off the pressed
 * and disabled alpha.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.R;

import java.lang.ref.WeakReference;
import com.qmuiteam.qmui.util.QMUIResHelper;

@SuppressWarnings("unused")
public class ViewAlphaHelper {


    private WeakReference<View> viewRef;

    private boolean pressedAlphaEnabled = true;
    private boolean disabledAlphaEnabled = true;

    private float normalAlpha = 1.0F;
    private float pressedAlpha = 0.5F;
    private float disabledAlpha = 0.5F;

    public ViewAlphaHelper(@NonNull View view) {
        viewRef = new WeakReference<>(view);
        // The theme attributes replace the 0.5 field defaults, while the three-argument
        // constructor skips this lookup.
        pressedAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_pressed);
        disabledAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_disabled);
    }

    /**
     * @param pressedAlpha 指定按下时的透明度
     * @param disabledAlpha 指定disable时的透明度
     */
    public ViewAlphaHelper(@NonNull View view, float pressedAlpha, float disabledAlpha) {
        viewRef = new WeakReference<>(view);
        this.pressedAlpha = pressedAlpha;
        this.disabledAlpha = disabledAlpha;
    }


    /**
     * @param target 触发状态变化的 View；与持有的 View 不同时，会把 enable 状态同步到持有的 View 上
     * @param enable 当前的 enable 状态
     */
    public void applyAlpha(View target, boolean enable) {
        View source = viewRef.get();
        if (source == null) {
            return;
        }
        // With disabled alpha switched off the result is always normalAlpha. Otherwise
        // enable=false gives disabledAlpha, for example 0.5 with the field defaults.
        float alpha = disabledAlphaEnabled ? (enable ? normalAlpha : disabledAlpha) : normalAlpha;
        // Syncs the held view only when a different view triggered the change, so passing the held
        // view itself never alters its enabled state.
        if (source != target && source.isEnabled() != enable) {
            source.setEnabled(enable);
        }
        source.setAlpha(alpha);
    }


    public void setDisabledAlphaEnabled(boolean enable) {
        disabledAlphaEnabled = enable;
        View view = viewRef.get();
        if (view != null) {
            // Re-applies at once, using the view's own enabled state. setPressedAlphaEnabled, by
            // contrast, takes effect only on the next press change.
            applyAlpha(view, view.isEnabled());
        }

    }


    public void applyPressedState(View target, boolean pressed) {
        View source = viewRef.get();
        if (source == null) {
            return;
        }



        // A disabled target with disabled alpha switched off leaves the current alpha untouched.
        if (target.isEnabled()) {
            // enable 的情况下才判断 pressed
            source.setAlpha(pressedAlphaEnabled && pressed && target.isClickable() ? pressedAlpha : normalAlpha);
        } else if (disabledAlphaEnabled) {
            source.setAlpha(disabledAlpha);
        }
    }


    public void setPressedAlphaEnabled(boolean enable) {
        pressedAlphaEnabled = enable;
    }
}
