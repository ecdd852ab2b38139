/*
 * Callback contract for applying a QMUI skin, given by index and theme, to a RecyclerView.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public interface SkinChangeListener {

    void applySkin(@NonNull RecyclerView recyclerView, @NonNull QMUISkinManager qMUISkinManager, int skinIndex, @NonNull Resources.Theme theme);
}
