package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 一个 {@link ResourceDecoder}，用于从 URI 中解码 {@link android.graphics.Bitmap} 资源。
 * 该解码器使用 {@link UriDrawableDecoder} 来加载 URI 资源，
 * 并使用 {@link Drawable} 的 {@link BitmapConverter} 将其转换为 {@link android.graphics.Bitmap}。
 */
 public class UriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {

	/** 用于加载 URI 资源的 UriDrawableDecoder 实例 */
	private final UriDrawableDecoder resourceLoader;

	/** 将 Drawable 转换为 Bitmap 时使用的 BitmapPool 实例 */
	private final BitmapPool bitmapPool;

	public UriBitmapDecoder(UriDrawableDecoder resourceLoader, BitmapPool bitmapPool) {
		this.resourceLoader = resourceLoader;
		this.bitmapPool = bitmapPool;
	}

	/**
	 * 从指定的 URI、宽度、高度和选项中解码出一个 Bitmap 资源。
	 * 如果无法加载资源，则返回 null。
	 *
	 * @param resource 要加载资源的 URI
	 * @param width 输出 Bitmap 的宽度
	 * @param height 输出 Bitmap 的高度
	 * @param options 解码的选项
	 * @return 解码出的 Bitmap 资源，或者为 null
	 */
	@Override
	@Nullable
	public DecodedResource<Bitmap> decode(@NonNull Uri resource, int width, int height, @NonNull Options options) {
		// 先将 URI 资源解码为 Drawable，再转换为 Bitmap
		DecodedResource<Drawable> drawableResource = resourceLoader.decode(resource, width, height, options);
		if (drawableResource == null) {
			return null;
		}

		Drawable drawable = drawableResource.get();
		return BitmapConverter.convert(bitmapPool, drawable, width, height);
	}

	/**
	 * 根据指定的 URI 和选项判断此 URI 是否可以被处理。
	 * 如果 URI 的 scheme 等于 {@link ContentResolver#SCHEME_ANDROID_RESOURCE}，则返回 true。
	 *
	 * @param source 要判断的 URI 源
	 * @param options 处理资源的选项
	 * @return 是否可以处理此 URI 的布尔值
	 */
	@Override
	public boolean handles(@NonNull Uri source, @NonNull Options options) {
		return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
	}

}
