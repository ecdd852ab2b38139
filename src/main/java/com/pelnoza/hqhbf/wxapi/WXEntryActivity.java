/*
 * Empty subclass; all behaviour is inherited from WXCallbackActivity.
 */
package com.pelnoza.hqhbf.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
