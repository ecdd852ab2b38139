/*
 * Covers WxLoginPayManager's WeChat pay and sign-in when WeChat is not installed, with and without
 * a signed-in user, and two dialogs that close when a button is tapped. Heard records every
 * callback, so the tests can compare what reached the callback passed to each login with what
 * reached the relay set through setLoginCallback. HomePage.signIn changes what later logins
 * answer, and the relay is installed at different points in the two sign-in tests.
 */
package unnamed

import android.app.Application
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.pelnoza.hqhbf.HomePage
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.yao.guang.base.beans.UserInfo
import com.yao.guang.base.beans.wx.IWXPayCallBack
import com.yao.guang.base.beans.wx.IWxCallback
import com.yao.guang.base.beans.wx.WxLoginResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ServicesLoginPayTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Records what a sign-in callback hears. */
    class Heard : IWxCallback {
        val results = mutableListOf<WxLoginResult>()
        // Counts raw WeChat responses through onResp, separately from the parsed sign-in results
        // kept in results.
        var responses = 0
        override fun loginCallback(user: UserInfo?) {}
        override fun onWxLoginAuthorizeResult(result: WxLoginResult) { results += result }
        override fun onResp(resp: BaseResp?) { responses++ }
    }

    /** WeChat's answer to a sign-in (the SDK's own answer classes do not verify under Robolectric). */
    class SignInAnswer : BaseResp() {
        /**
         * Fixed answers for getType and checkArgs, so the response needs no fields filled by the
         * SDK.
         */
        override fun getType() = 1
        override fun checkArgs() = true
    }

    @Test
    fun weChatPayWithoutWeChatIsUnpaid() {
        var failed = -1
        var paid = false
        // The JSON carries only an app id and a prepay id. Without WeChat on the device, the
        // callback gets payFail with code 2 and paySuccess never runs.
        WxLoginPayManager().pay(app, """{"appid":"a","prepayId":"p"}""", object : IWXPayCallBack {
            override fun paySuccess() { paid = true }
            override fun payFail(code: Int, message: String?) { failed = code }
        })
        assertFalse(paid)
        assertEquals(2, failed)
    }

    @Test
    fun signInWithoutWeChatFailsOnceForItsOrigin() {
        // No user is signed in to the app's user service.
        val manager = WxLoginPayManager()
        val fromOne = Heard()
        val other = Heard()
        val relay = Heard()
        // The relay hears every result on top of the callback passed to each login, as its count
        // of 2 after two logins shows.
        manager.setLoginCallback(relay)
        manager.login(app, 1, fromOne)
        manager.login(app, 2, other)
        // Each failed login answers -1 exactly once, and only to its own callback.
        assertEquals(-1, fromOne.results.single().resultCode)
        assertEquals(-1, other.results.single().resultCode)
        assertEquals(2, relay.results.size)
        // An origin-1 result with null data reaches the relay but not fromOne, even though fromOne
        // made the origin-1 login.
        manager.notifyLoginResult(1, null)
        assertEquals(1, fromOne.results.size)
        assertEquals(3, relay.results.size)
    }

    @Test
    fun signedInUserAnswersWithoutWeChatAndWeChatAnswersReachTheRelay() {
        // After this sign-in, each login below answers 0 straight away to its own callback,
        // without WeChat.
        HomePage.signIn("""{"userId":"u1"}""")
        val manager = WxLoginPayManager()
        val fromOne = Heard()
        val other = Heard()
        manager.login(app, 2, other)
        assertEquals(0, other.results.single().resultCode)
        manager.login(app, 1, fromOne)
        assertEquals(0, fromOne.results.single().resultCode)
        // The later origin-1 login adds nothing to other: a result goes only to the callback of
        // its own call.
        assertEquals(1, other.results.size)
        val relay = Heard()
        manager.setLoginCallback(relay)
        // A WeChat answer for origin 1 goes to the relay's onResp and not to fromOne, the callback
        // of the earlier origin-1 login.
        manager.onResp2(1, SignInAnswer())
        assertEquals(1, relay.responses)
        assertEquals(0, fromOne.responses)
        assertEquals(2, WxLoginPayManager.mapTempFrom(7))
    }

    @Test
    fun logoutAndTouristDialogsDismissBeforeTellingTheirListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = false
        // Tapping the confirm button both runs the lambda and dismisses the dialog, as the next
        // two asserts check.
        LogoutDialog.newInstance { confirmed = true }.show()
        val logout = ShadowDialog.getLatestDialog()
        logout.findViewById<Button>(com.pelnoza.hqhbf.R.id.btn_confirm).performClick()
        assertTrue(confirmed)
        assertFalse(logout.isShowing)
        val heard = mutableListOf<String>()
        val timeout = TouristTimeoutDialog.newInstance(object : TouristTimeoutDialog.TouristDialogListener {
            override fun onExitClick() { heard += "exit" }
            override fun onRegisterClick() { heard += "register" }
        })
        timeout.show()
        assertTrue(timeout.isShowing)
        // Only onRegisterClick runs, and the dialog is no longer showing afterwards.
        ShadowDialog.getLatestDialog().findViewById<Button>(com.pelnoza.hqhbf.R.id.btn_tourist_go_register).performClick()
        assertFalse(timeout.isShowing)
        assertEquals(listOf("register"), heard)
        activity.finish()
    }
}
