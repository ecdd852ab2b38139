/*
 * Feed ad loader that keeps TtFeedAdLoader's behaviour, except that each resume with an activity
 * shows the ad on that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class FeedAdWithActivity extends TtFeedAdLoader {

    public FeedAdWithActivity(Context context, AdRequest request, PositionConfigBean.PositionConfigItem factory, AdListener3 listener, ViewState viewState, String flowType) {
        super(context, request, factory, listener, viewState, flowType);
    }

    @Override
    public void onResume(Activity actContext) {
        // show runs again on every resume.
        show(actContext);
    }
}
