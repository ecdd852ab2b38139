// Stand-in for com.yao.guang.pack.view.banner_render.VideoMode (the ad SDK's banner video fitting marker, not served):
// an int naming how a banner's media view is fitted.
package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
