/*
 * Callback contract for applying a skin attribute. Implementations receive the skin manager, the
 * skin index, the theme to resolve against and an optional map of skin values.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public interface SkinAttrApplier {
    void apply(@NonNull QMUISkinManager skinManager,
               int skinIndex,
               @NonNull Resources.Theme theme,
               @Nullable SimpleArrayMap<String, Integer> skinValues);
}
