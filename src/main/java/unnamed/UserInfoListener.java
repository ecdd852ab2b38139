/*
 * Two outcomes of a user lookup: the user, or a failure message.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

/** Told once the signed-in user is known, or that it could not be had. */
public interface UserInfoListener {
    void onSuccess(UserInfo userInfo);

    void onFail(String message);
}
