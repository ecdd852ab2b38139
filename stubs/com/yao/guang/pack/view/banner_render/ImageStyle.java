// Stand-in for com.yao.guang.pack.view.banner_render.ImageStyle (the ad SDK's banner image style marker, not served):
// an int naming how a banner image is fitted.
package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
