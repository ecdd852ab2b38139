// Part of the Kuaishou ad SDK stand-in (not served): an ad that shows in a view of its own (feed, draw): it reports its
// show when that view is attached to a window.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class StandinViewAd extends StandinAd {
    private View view;

    protected StandinViewAd(KsScene scene) {
        super(scene);
    }

    protected View adView(Context context) {
        if (view == null) {
            view = new FrameLayout(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    beginShow(false);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }
}
