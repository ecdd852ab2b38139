/*
 * Declares the callbacks a Glide load target receives: sizing through SizeReadyCallback,
 * placeholder, error and cleared drawables, the ready resource with an optional ViewTransition,
 * and storage of its Request. Lifecycle events come through LifecycleListener.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.Request;

public interface ResourceTarget<R> extends LifecycleListener {

    /**
     * Integer.MIN_VALUE serves as a marker value that no real pixel size can equal.
     */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void getSize(@NonNull SizeReadyCallback cb);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadCleared(@Nullable Drawable placeholder);

    void setRequest(@Nullable Request request);

    void removeSizeCallback(@NonNull SizeReadyCallback cb);

    void onResourceReady(
            @NonNull R resource, @Nullable ViewTransition<? super R> transition);

    @Nullable
    Request getRequest();
}
