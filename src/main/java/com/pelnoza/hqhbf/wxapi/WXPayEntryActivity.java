/*
 * Empty subclass; all behaviour is inherited from TorreRixWXEntryActivity.
 */
package com.pelnoza.hqhbf.wxapi;

import com.ju.lang.ad.activity.TorreRixWXEntryActivity;

public class WXPayEntryActivity extends TorreRixWXEntryActivity {
}
