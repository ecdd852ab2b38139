/*
 * Wraps a WindNativeAdData so it can be used as NativeAdData; resuming the video and destroying
 * the ad are forwarded to the wrapped object.
 */
package unnamed;

import android.app.Activity;

import com.sigmob.windad.natives.WindNativeAdData;

/**
 * A Sigmob native ad as the SDK's native material; its video pauses and resumes with the activity it is bound to.
 */
public class NativeAdWrapper2 extends NativeAdData<WindNativeAdData> {
    public NativeAdWrapper2(WindNativeAdData ad, AdListener2 listener) {
        super(ad, listener);
    }

    /** The activity the ad is shown in. */
    public void bindActivity(Activity activity) {
        ad.resumeVideo();
    }

    @Override
    public void onRelease() {
        // Reached through NativeAdData.destroy, which calls onRelease.
        ad.destroy();
    }
}
