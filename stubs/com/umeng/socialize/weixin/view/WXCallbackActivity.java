// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng social SDK, not served): the screen
// WeChat returns to after a sign-in or share. With no Umeng session to hand the answer to, it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
