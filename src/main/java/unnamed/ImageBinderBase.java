/*
 * Base type for binders; each subclass decides how bindItem places an item.
 */
package unnamed;

/**
 * Puts an ad's images (or its media view) into a style view's banner container.
 */
public abstract class ImageBinderBase {

    public abstract void bindItem(NativeAdData<?> item);
}
