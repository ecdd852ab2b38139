// Stand-in for com.yao.guang.pack.view.INativeAdView (the ad SDK's marker for native ad style views, not served).
package com.yao.guang.pack.view;

public interface INativeAdView {
}
