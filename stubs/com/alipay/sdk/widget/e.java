// Stand-in for com.alipay.sdk.widget.e (a class of the Alipay SDK's page widgets that the served alipaysdk 15.8.40
// does not have): the callback unnamed.CallbackStack keeps and notifies, oldest first, when it is cleared.
package com.alipay.sdk.widget;

public interface e {
    void 〇O8hqhbf();
}
