/*
 * A stateless front for game-account sign-in. Each call makes a fresh GameAccountLogin and passes
 * the account, credential and callback straight through, so results arrive only through the
 * BidCallback.
 */
package unnamed;

/** Game-account sign-in against the app's server: by a saved token or by password. */
public class AccountService {

    /** Signs in again with the token a former sign-in saved. */
    public void loginByAccount(String account, String loginToken, BidCallback callback) {
        new GameAccountLogin().loginByAccount(account, loginToken, callback);
    }

    public void loginByPassword(String account, String password, BidCallback callback) {
        new GameAccountLogin().loginByPassword(account, password, callback);
    }
}
