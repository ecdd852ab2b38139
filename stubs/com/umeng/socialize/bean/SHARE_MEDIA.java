// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng social SDK, not served): the social platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
