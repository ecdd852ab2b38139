/*
 * Tests AliAuthManager's sign-in and pay flows with a callback that only records what it hears.
 * Server answers come from HomePage.server. The tests poll the main looper while waiting, so
 * callbacks posted to it are delivered. The release domain is saved when the test class is made
 * and put back after each test, so a change made during one test does not carry into the next.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import com.pelnoza.hqhbf.HomePage
import com.yao.guang.base.beans.ali.AliLoginResult
import com.yao.guang.base.beans.ali.IAliCallback
import com.yao.guang.base.beans.ali.IAliPayCallBack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountAlipayTest {
    private val domain = SdkConfig2.releaseDomain
    /**
     * A started activity is the host passed to authorize and pay.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val alipay = AliAuthManager().apply { setApplication(RuntimeEnvironment.getApplication()) }
    private val heard = Heard()

    /** What Alipay sign-in and pay callbacks hear. */
    class Heard : IAliCallback, IAliPayCallBack {
        val heard = mutableListOf<String>()
        override fun onLoginFailure(code: String?) { heard += "refused" }
        override fun onLoginSuccessful(user: AliLoginResult) { heard += "signed in ${user.aliUserId}" }
        override fun paySuccess() { heard += "paid" }
        override fun payFail(code: Int, message: String?) { heard += "unpaid $code" }
    }

    /**
     * Polls for up to ten seconds, running the main looper every 20 ms; on timeout it returns
     * quietly and leaves the assertions to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun back() {
        SdkConfig2.releaseDomain = domain
        activity.finish()
    }

    @Test
    fun signInAsksTheServerAtMostOnceASecondAndAnswersASignedInUserAtOnce() {
        // No user is signed in to the app's user service: the server is asked for a sign-in URL, read under "".
        val server = HomePage.server("""{"code":200,"data":{"records":[]}}""")
        alipay.authorize(activity, false, heard)
        // Made right after the first call, this one gets no answer of its own: the list ends with
        // a single refused.
        alipay.authorize(activity, true, heard)
        waitFor { heard.heard.isNotEmpty() }
        // Waits past the first answer, so a late second answer would still be heard.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        server.stop(0)
        assertEquals(listOf("refused"), heard.heard)
        HomePage.signIn("""{"aliUserId":"a1"}""")
        alipay.authorize(activity, false, heard)
        // With a user signed in, authorize answers at once, before the looper runs again.
        assertEquals(listOf("refused", "signed in a1"), heard.heard)
    }

    @Test
    fun payWithoutAlipayIsUnpaidAndTheCipherStopsAtItsHiddenCharset() {
        alipay.pay(activity, "order", "trade", heard)
        waitFor { heard.heard.isNotEmpty() }
        assertEquals(listOf("unpaid 501"), heard.heard)
        // encrypt hands back null here rather than throwing.
        assertNull(CryptoUtil.encrypt("order"))
    }
}
