/*
 * Static helpers that keep skin settings in view tags and read or apply a view's current skin.
 * Most methods look up the skin info recorded for the view through QMUISkinManager. When that info
 * is absent they either do nothing or fall back to the context theme. setSkinValue writes a value
 * string and then applies the skin at once, while applyNamedSkin fills the shared defaultProvider,
 * applies what it builds and resets it. Color, color state list and drawable lookups all resolve
 * against getSkinTheme.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Helpers for reading and applying skin state stored on views.
 */
public class SkinViewUtils {
    /**
     * A single shared builder that is reused by every applyNamedSkin call and reset after each
     * one.
     */
    public static SkinBuilder defaultProvider = SkinBuilder.createDefault();

    public static int getSkinIndex(@NonNull View view) {
        QMUISkinManager.u3007Ohqhbf skinInfo = QMUISkinManager.〇8〇0hqhbf(view);
        // Returns -1 when no skin info is recorded for the view.
        return skinInfo != null ? skinInfo.〇Ooohqhbf : -1;
    }

    public static void setApplyListener(@NonNull View view, @Nullable ThemeApplier listener) {
        view.setTag(R.id.qmui_skin_apply_listener, listener);
    }

    public static Resources.Theme getSkinTheme(@NonNull View view) {
        Resources.Theme theme;
        QMUISkinManager.u3007Ohqhbf skinInfo = QMUISkinManager.〇8〇0hqhbf(view);
        // A negative index also falls back to the context theme, just like missing info.
        if (skinInfo == null || skinInfo.〇Ooohqhbf < 0) {
            theme = view.getContext().getTheme();
        } else {
            theme = QMUISkinManager.〇O8O00oo〇hqhbf(skinInfo.O8〇oO8〇88hqhbf, view.getContext())
                    .O〇〇〇ohqhbf(skinInfo.〇Ooohqhbf);
        }
        return theme;
    }


    @MainThread
    public static void applyNamedSkin(@NonNull View view, NamedSkinCallback namedSkinCallback) {
        // The order is fill, then build and apply, then reset; without the reset, the next call
        // would start with values left over from this one. Because the builder is shared, these
        // steps are marked for the main thread.
        namedSkinCallback.apply(defaultProvider);
        SkinViewUtils.setSkinValue(view, defaultProvider.build());
        defaultProvider.reset();
    }


    public static void applySkinProvider(@NonNull View view, SkinBuilder provider) {
        String value = provider.build();
        SkinViewUtils.setSkinValue(view, value);
    }

    public static void copySkin(@NonNull View target, @NonNull View src) {
        QMUISkinManager.u3007Ohqhbf skinInfo = QMUISkinManager.〇8〇0hqhbf(src);
        // Nothing happens when the source has no info or when the target already holds equal info.
        if (skinInfo != null && !skinInfo.equals(QMUISkinManager.〇8〇0hqhbf(target))) {
            QMUISkinManager.〇O8O00oo〇hqhbf(skinInfo.O8〇oO8〇88hqhbf, target.getContext())
                    .OO〇8hqhbf(target, skinInfo.〇Ooohqhbf);
        }
    }

    public static void logUnsupported(View view, String unsupportedAttrName) {
        SkinLog.log("QMUISkinManager", view.getClass().getSimpleName() + " does't support " + unsupportedAttrName);
    }


    public static void setSkinValue(@NonNull View view, String value) {
        view.setTag(R.id.qmui_skin_value, value);
        // The skin is applied right after the tag is stored, and this does nothing when the view
        // has no skin info.
        applySkin(view);
    }

    public static void setDefaultAttrProvider(@NonNull View view, DefaultAttrProvider provider) {
        view.setTag(R.id.qmui_skin_default_attr_provider, provider);
    }

    public static void setInterceptDispatch(@NonNull View view, boolean intercept) {
        view.setTag(R.id.qmui_skin_intercept_dispatch, intercept);
    }

    public static int getSkinColor(@NonNull View view, int attr) {
        return ThemeAttrs2.getColor(getSkinTheme(view), attr);
    }

    public static void applyRecyclerSkin(@NonNull RecyclerView view, SkinChangeListener skinChangeListener) {
        QMUISkinManager.u3007Ohqhbf skinInfo = QMUISkinManager.〇8〇0hqhbf(view);
        // Does nothing when the view has no skin info.
        if (skinInfo != null) {
            QMUISkinManager.〇O8O00oo〇hqhbf(skinInfo.O8〇oO8〇88hqhbf, view.getContext())
                    .o8o0hqhbf(view, skinChangeListener, skinInfo.〇Ooohqhbf);
        }
    }

    @Nullable
    public static ThemeApplier getApplyListener(@NonNull View view) {
        Object o = view.getTag(R.id.qmui_skin_apply_listener);
        // An absent tag, or a tag of another type, gives null.
        if (o instanceof ThemeApplier) {
            return (ThemeApplier) o;
        }
        return null;
    }

    public static ColorStateList getColorStateList(@NonNull View view, int attrs) {
        return ThemeAttrs2.getColorStateList(view.getContext(),getSkinTheme(view),attrs);
    }

    @Nullable
    public static Drawable getSkinDrawable(@NonNull View view,int attr){
        return ThemeAttrs2.getDrawable(view.getContext(),getSkinTheme(view),attr);
    }

    public static void applySkin(@NonNull View view) {
        QMUISkinManager.u3007Ohqhbf skinInfo = QMUISkinManager.〇8〇0hqhbf(view);
        // Does nothing when the view has no skin info; otherwise the skin is applied at the
        // recorded index.
        if (skinInfo != null) {
            QMUISkinManager.〇O8O00oo〇hqhbf(skinInfo.O8〇oO8〇88hqhbf, view.getContext())
                    .o〇0〇8o〇hqhbf(view, skinInfo.〇Ooohqhbf);
        }
    }

    public static void setIgnoreApply(@NonNull View view, boolean ignore) {
        view.setTag(R.id.qmui_skin_ignore_apply, ignore);
    }
}
