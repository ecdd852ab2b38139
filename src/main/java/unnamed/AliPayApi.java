/*
 * Declares payment, setup and authorization calls that report their outcome through callback
 * objects rather than return values, and extends ApplicationHolder2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.base.beans.ali.IAliCallback;
import com.yao.guang.base.beans.ali.IAliPayCallBack;

public interface AliPayApi extends ApplicationHolder2 {
  void pay(Activity activity,String order,String sign, IAliPayCallBack payCallBack);
  void init(Context context,String pid);
  void authorize(Activity activity,boolean isLogin,IAliCallback iAliCallback);
}
