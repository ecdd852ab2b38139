package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads drawables through AppCompat while it is available, falling back to ResourcesCompat otherwise.
 */
public final class DrawableLoader {
    private DrawableLoader() {}

    /**
     * Set to false once the AppCompat classes prove missing, and never set back. It is volatile so
     * other threads skip AppCompat after that; a race costs at most one more failed attempt.
     */
    private static volatile boolean sAppCompatAvailable = true;

    private static Drawable getDrawableInternal(final Context context, final Context resContext, @DrawableRes final int drawableId,
        @Nullable final Resources.Theme theme) {
        // First try to use AppCompat if it is available.
        try {
            // When the flag is false, or AppCompat throws NotFoundException, control falls through
            // to plain Resources. That path uses the given theme, or resContext's theme when none
            // is given.
            if (sAppCompatAvailable) {
                return loadFromAppCompat(resContext, drawableId, theme);
            }
        } catch (final NoClassDefFoundError ignored) {
            // It means that we don't have AppCompat so load from resources instead.
            sAppCompatAvailable = false;
        } catch (final IllegalStateException e) {
            // Rethrow when resContext belongs to the same package; otherwise fall back to ContextCompat.
            if (context.getPackageName().equals(resContext.getPackageName())) {
                // Only a resContext from another package gets the ContextCompat fallback; within
                // the same package the error propagates.
                throw e;
            } else {
                return ContextCompat.getDrawable(resContext, drawableId);
            }
        } catch (final Resources.NotFoundException ignored) {
            // If we don't find it in appcompat, look in resources.
        }

        // Otherwise use Resources, with the context's theme if none was given.
        return loadFromResources(resContext, drawableId, theme == null ? resContext.getTheme() : theme);
    }

    /**
     * Loads a Drawable, using {@code context} both as the calling and the resource context.
     */
    public static Drawable getDrawable(final Context context, @DrawableRes final int drawableId, @Nullable final Resources.Theme theme) {
        return getDrawableInternal(context, context, drawableId, theme);
    }

    public static Drawable getDrawableForContext(final Context context, final Context resContext, @DrawableRes final int drawableId) {
        // No theme is passed, so AppCompat gets resContext unwrapped and the Resources path uses
        // resContext's theme.
        return getDrawableInternal(context, resContext, drawableId, null);
    }

    /**
     * Load a Drawable using Resources.
     *
     * @param themeId the theme to apply, or null.
     */
    private static Drawable loadFromResources(final Context context, @DrawableRes final int drawableId, @Nullable final Resources.Theme themeId) {
        return ResourcesCompat.getDrawable(context.getResources(), drawableId, themeId);
    }

    /**
     * Load a Drawable using AppCompat.
     */
    private static Drawable loadFromAppCompat(Context context, @DrawableRes final int drawableId, @Nullable final Resources.Theme themeId) {
        // Without a theme, the context's own theme applies.
        if (themeId != null) {
            // Wrap the context so that the given theme applies.
            context = new ContextThemeWrapper(context, themeId);
        }
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
