/*
 * Native ad layout for a video list item that maps ad slots to views by id in the inflated root.
 * Only the title, close-button and image-container slots are backed by views; description, icon,
 * image, advertiser and tag return null. Images render into the container through a
 * MediaImageRenderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class VideoListAdHolder extends NativeAdBaseView {

    public VideoListAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getRootView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void bindBannerContainer() {
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.image_container);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        // Returning rootView makes the entire item the content view rather than a single child.
        return rootView;
    }

    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_video_home_list_ad_item;
    }
}
