/*
 * Adapts the QMUI skin rule handler: handle resolves attr against the theme through
 * ThemeAttrHelper and hands the int result to the abstract applySkinAttr, which subclasses
 * implement.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;

public abstract class SkinViewBase implements IQMUISkinRuleHandler {
   public abstract void applySkinAttr(@NonNull View view, @NonNull String name, int value);

   @Override
   public final void handle(@NotNull QMUISkinManager skinManager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String name, int attr) {
      this.applySkinAttr(view, name, ThemeAttrHelper.getAttrValue(theme, attr));
   }
}
