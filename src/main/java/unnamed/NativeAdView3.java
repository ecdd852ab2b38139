/*
 * Maps the getters of NativeAdBaseView onto fixed ids in rootView for one native ad layout.
 * bindBannerContainer wraps the fl_ad_img container in a MediaImageRenderer, so the banner image
 * is drawn by that renderer rather than through getImageView, which returns null. The content view
 * and the advertiser view are the same button. Each method is timed and prints only when the
 * elapsed milliseconds exceed the fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdView3 extends NativeAdBaseView {

	public NativeAdView3(Context context, ViewGroup rootView) {
		super(context, rootView);
	}
	/**
	 * Returns the close button found by close_btn, not the layout root.
	 */
	@Override
	public View getRootView() {
		long before = System.currentTimeMillis();
		Object returnValue = rootView.findViewById(R.id.close_btn);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return (View) returnValue;
	}

	@Override
	public TextView getDescView(){
		long before = System.currentTimeMillis();
		Object returnValue = (TextView)rootView.findViewById(R.id.des_tv);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return (TextView) returnValue;
	}

	@Override
	public TextView getTitleView() {
		long before = System.currentTimeMillis();
		Object returnValue = (TextView) rootView.findViewById(R.id.ad_title);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return (TextView) returnValue;
	}

	@Override
	public ImageView getIconView() {
		long before = System.currentTimeMillis();
		Object returnValue = (ImageView) rootView.findViewById(R.id.icon_img);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return (ImageView) returnValue;
	}
	/**
	 * Must run after rootView holds the inflated layout, because getBannerContainer looks up
	 * fl_ad_img and a null container would be handed to the renderer.
	 */
	@Override
	public void bindBannerContainer() {
		long before = System.currentTimeMillis();
		setImageRenderer(new MediaImageRenderer(getBannerContainer()));
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
	}

	@Override
	public ViewGroup getBannerContainer() {
		long before = System.currentTimeMillis();
		Object returnValue = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return (ViewGroup) returnValue;
	}

	/**
	 * There is no separate image view here; the renderer installed in bindBannerContainer draws
	 * the image.
	 */
	@Override
	public ImageView getImageView() {
		long before = System.currentTimeMillis();
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return null;
	}

	/**
	 * Delegates to getAdvertiserView, so both getters yield the btn view, and changing that id
	 * affects both.
	 */
	@NonNull
	@Override
	public View getContentView() {
		long before = System.currentTimeMillis();
		Object returnValue = getAdvertiserView();
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return (View) returnValue;
	}

	@Override
	public TextView getAdvertiserView() {
		long before = System.currentTimeMillis();
		Object returnValue = (TextView)rootView.findViewById(R.id.btn);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return (TextView) returnValue;
	}

	/**
	 * Returns the ad_tag image, which, unlike getImageView, is not null when the layout has that
	 * id.
	 */
	@Override
	public ImageView getTagView() {
		long before = System.currentTimeMillis();
		Object returnValue = (ImageView)rootView.findViewById(R.id.ad_tag);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return (ImageView) returnValue;
	}

	/**
	 * The layout must contain every id looked up above.
	 */
	@Override
	public int getLayoutId() {
		long before = System.currentTimeMillis();
		int returnValue = R.layout.yg_sdk_native_ad_style_6;
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827896L)
			System.out.println(mills + "ms)");
		return returnValue;
	}
}
