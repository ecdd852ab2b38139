/*
 * Binds an ad layout to the getters of BaseInteractionAdView by looking up fixed view ids inside
 * rootView, which the base class supplies. setNativeDate passes the data to the base class and
 * then also fills a second icon, title and description in the same layout. Every method wraps its
 * body in the same millisecond timer, which prints only above the fixed threshold. Two getters
 * return null and bindBannerContainer installs nothing, so callers must handle those slots being
 * empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView4 extends BaseInteractionAdView {

	public InteractionAdView4(Context context, ViewGroup rootView) {
		super(context, rootView);
	}
	/**
	 * Despite the name, this returns the close icon found by iv_close, not the layout root.
	 */
	@Override
	public View getRootView() {
		long before = System.currentTimeMillis();
		Object returnValue = rootView.findViewById(R.id.iv_close);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return (View) returnValue;
	}
	@Override
	public TextView getDescView(){
		long before = System.currentTimeMillis();
		Object returnValue = (TextView)rootView.findViewById(R.id.sub_title);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return (TextView) returnValue;
	}

	@Override
	public TextView getTitleView() {
		long before = System.currentTimeMillis();
		Object returnValue = (TextView) rootView.findViewById(R.id.title);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return (TextView) returnValue;
	}

	@Override
	public ImageView getIconView() {
		long before = System.currentTimeMillis();
		Object returnValue = (ImageView) rootView.findViewById(R.id.icon);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return (ImageView) returnValue;
	}

	/**
	 * Leaves the banner container without a renderer, so the empty ad container from
	 * getBannerContainer is only exposed and nothing is attached to it here.
	 */
	@Override
	public void bindBannerContainer() {
		long before = System.currentTimeMillis();
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
	}

	@Override
	public ViewGroup getBannerContainer() {
		long before = System.currentTimeMillis();
		Object returnValue = (ViewGroup) rootView.findViewById(R.id.fl_empty_ad_container);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return (ViewGroup) returnValue;
	}
	@Override
	public void setNativeDate(NativeAdData<?> naitveData) {
		long before = System.currentTimeMillis();
		// The base class is called first, including for null data; only the extra views below are
		// skipped when the data is null.
		super.setNativeDate(naitveData);
		if(naitveData != null){
			// Loads the icon URL into the small icon with default display options and sets the
			// second title and description texts; if the layout lacks title_2 or sub_title_2,
			// setText throws on a null view.
			ImageLoader4.getInstance().displayImage11(naitveData.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), DisplayOptions.defaultOptions());
			((TextView)rootView.findViewById(R.id.title_2)).setText(naitveData.getTitle());
			((TextView)rootView.findViewById(R.id.sub_title_2)).setText(naitveData.getDescription());
		}
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
	}

	/**
	 * This layout has no image view, so callers get null.
	 */
	@Override
	public ImageView getImageView() {
		long before = System.currentTimeMillis();
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return null;
	}

	/**
	 * Returns bottom_container; the NonNull contract holds only while the layout from getLayoutId
	 * contains that id.
	 */
	@NonNull
	@Override
	public View getContentView() {
		long before = System.currentTimeMillis();
		Object returnValue = rootView.findViewById(R.id.bottom_container);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return (View) returnValue;
	}

	@Override
	public TextView getAdvertiserView() {
		long before = System.currentTimeMillis();
		Object returnValue = (TextView)rootView.findViewById(R.id.tv_view);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return (TextView) returnValue;
	}

	@Override
	public ImageView getTagView() {
		long before = System.currentTimeMillis();
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return null;
	}

	/**
	 * Returns the countdown-close text view for this title slot.
	 */
	@Override
	public TextView getTitleView2() {
		long before = System.currentTimeMillis();
		Object returnValue = (TextView)rootView.findViewById(R.id.sceneAdSdk_count_down_close);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return (TextView) returnValue;
	}

	/**
	 * The layout that every lookup above expects; a replacement layout must keep all these ids, or
	 * the getters return null.
	 */
	@Override
	public int getLayoutId() {
		long before = System.currentTimeMillis();
		int returnValue = R.layout.yg_sdk_interction_style_6;
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827882L)
			System.out.println(mills + "ms)");
		return returnValue;
	}
}
