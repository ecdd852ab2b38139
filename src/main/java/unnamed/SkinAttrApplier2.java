/*
 * Skin rule handler base that reads the rule's theme attribute as a float and passes it to a
 * subclass together with the view and the rule name.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;
import com.qmuiteam.qmui.util.QMUIResHelper;

public abstract class SkinAttrApplier2 implements IQMUISkinRuleHandler {
	/**
	 * Final, so every subclass receives the value only through applyValue.
	 */
	@Override
	public final void handle(@NotNull QMUISkinManager handler, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String name, int resId) {
		// resId is an attribute id resolved against the given theme.
		applyValue(view, name, QMUIResHelper.getAttrFloatValue(theme, resId));
	}

	/**
	 * key is the skin rule name passed to handle.
	 */
	public abstract void applyValue(@NonNull View view, @NonNull String key, float value);
}
