/*
 * Draws a tap-to-focus marker from two inflated views, a container ring and an inner fill, driven
 * by scale and alpha animations. onAttach must run first, because it inflates the layout and
 * assigns both fields that the focus callbacks then use directly. Focus start snaps both views to
 * a starting pose and animates them in. Focus end plays either a fade-out on success or a
 * shrink-and-grow followed by a delayed fade on failure. Focus requested with the METHOD trigger
 * is ignored in both callbacks, so the marker only reacts to the other triggers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.markers.AutoFocusTrigger;
import com.otaliastudios.cameraview.markers.AutoFocusMarker;

/**
 * A default implementation of {@link AutoFocusMarker} that shows
 * an animated focus marker.
 */
public class FocusMarker implements AutoFocusMarker {

    /**
     * Both views stay null until onAttach runs; the focus callbacks use them without null
     * checks.
     */
    @VisibleForTesting public View containerView;
    @VisibleForTesting public View fillView;

    public FocusMarker() {
    }

    /**
     * Public entry to the same animation used internally, also called from the failure end
     * listener.
     */
    public static void animateView(final View view,
                                   float to,
                                   float alpha,
                                   long duration,
                                   long delay,
                                   final Animator.AnimatorListener endListener
    ) {
        doAnimate(view, to, alpha, duration, delay, endListener);
    }

    private static void doAnimate(@NonNull View view, float to, float alpha, long duration,
                                  long delay, @Nullable Animator.AnimatorListener endListener
    ) {
        // Scale X and Y move together to the same target. Passing a null listener sets no end
        // callback for this run.
        view.animate()
                .scaleX(to)
                .scaleY(to)
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(delay)
                .setListener(endListener)
                .start();
    }

    @Override
    public void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point) {
        // Focus started by a METHOD trigger shows no marker.
        if (trigger == AutoFocusTrigger.METHOD) return;
        // Stops any view animation still running on either view before the new start pose is
        // applied.
        containerView.clearAnimation();
        fillView.clearAnimation();

        // Initial state
        containerView.setScaleX(1.36F);
        // The ring begins enlarged at 1.36 and fully visible, while the fill begins at scale 0.
        // Both then animate to scale 1 over 300 ms, so the ring shrinks inward as the fill grows
        // out.
        containerView.setScaleY(1.36F);
        containerView.setAlpha(1f);
        fillView.setScaleX(0);
        fillView.setScaleY(0);
        fillView.setAlpha(1f);

        // Animate
        doAnimate(containerView, 1f, 1f, 300, 0, null);
        doAnimate(fillView, 1f, 1f, 300, 0, null);
    }

    @Override
    public void onAutoFocusEnd(@NonNull AutoFocusTrigger trigger, boolean success,
                               @NonNull PointF point
    ) {
        // Kept in step with onAutoFocusStart, so an end for a METHOD trigger animates nothing.
        if (trigger == AutoFocusTrigger.METHOD) return;
        if (success) {
            // On success both views stay at scale 1 and fade to alpha 0 over 500 ms.
            doAnimate(containerView, 1f, 0f, 500, 0, null);
            doAnimate(fillView, 1f, 0f, 500, 0, null);
        } else {
            // On failure the fill shrinks to 0 and fades out, while the ring grows back to 1.36 at
            // full opacity over 500 ms.
            doAnimate(fillView, 0f, 0f, 500, 0, null);
            doAnimate(containerView, 1.36f, 1f, 500, 0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // After the grow finishes, the ring waits 1000 ms and then fades out over 200
                    // ms. That gives a total failure sequence of about 1700 ms.
                    animateView(containerView, 1.36f, 0f, 200, 1000, null);
                }
            });
        }
    }

    @Nullable
    @Override
    public View onAttach(@NonNull Context context, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller adds the returned view to the parent.
        // Both child lookups depend on those ids existing in that layout.
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.cameraview_layout_focus_marker, parent, false);
        containerView = inflate.findViewById(R.id.focusMarkerContainer);
        fillView = inflate.findViewById(R.id.focusMarkerFill);
        return inflate;
    }
}
