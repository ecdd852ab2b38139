/*
 * Covers the registration dialog and the account sign-in service. The dialog test fills the form
 * through the dialog Robolectric last showed and records every callback in order. The sign-in test
 * points the service at a local server, reads one answer, then stops the server so the second call
 * fails. The release domain is global, so it is restored after each test. waitFor pumps the main
 * looper until a condition holds or 10 s pass.
 */
package unnamed

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.pelnoza.hqhbf.HomePage
import com.pelnoza.hqhbf.R
import com.yao.guang.pack.bean.GameAccountLoginResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountSignInTest {
    private val domain = SdkConfig2.releaseDomain

    @After
    fun serverBack() {
        SdkConfig2.releaseDomain = domain
    }

    /**
     * Returns silently on timeout; the caller's assertion then reports what is missing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun registrationDialogHandsOnTheFormAndItsConsentAndGoesBackOnClose() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val dialog = TipController.create(object : TipController.TipListener {
            override fun onRegister(handler: LoginResultHandler, realName: String, idCard: String, account: String,
                                    password: String, passwordAgain: String, agreePrivacy: Boolean) {
                // The six values are recorded in the order onRegister receives them, with the
                // consent flag as text.
                heard += listOf(realName, idCard, account, password, passwordAgain, agreePrivacy.toString())
                handler.onComplete()
            }
            override fun onReturnClick() { heard += "back" }
        })
        dialog.show()
        val shown = ShadowDialog.getLatestDialog()
        listOf(R.id.edt_real_name to "Name", R.id.edt_ID to "110101199001011234", R.id.edt_account to "player",
            R.id.edt_password to "secret", R.id.edt_password_confirm to "secret")
            .forEach { (id, text) -> shown.findViewById<EditText>(id).setText(text) }
        shown.findViewById<Button>(R.id.btn_register).performClick()
        // After the first submit the dialog is no longer showing, so it has to be shown again for
        // each later step.
        assertFalse(dialog.isShowing)
        // The re-shown form has empty fields, which is why the second registration reports five
        // empty strings with consent true.
        dialog.show()
        ShadowDialog.getLatestDialog().findViewById<CheckBox>(R.id.checkbox).isChecked = true
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_register).performClick()
        dialog.show()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.iv_close).performClick()
        // Expected order: the first submit with the filled form and consent off, then the second
        // with empty fields and consent on, then the close icon's back call.
        assertEquals(listOf("Name", "110101199001011234", "player", "secret", "secret", "false", "", "", "", "", "", "true", "back"), heard)
        activity.finish()
    }

    @Test
    fun accountSignInReadsTheServersAnswerAndPassesOnItsFailure() {
        val heard = mutableListOf<String>()
        val callback = object : BidCallback<GameAccountLoginResponse> {
            override fun onSuccess(t: GameAccountLoginResponse) { heard += "token ${t.token} adult ${t.isAdult}" }
            override fun onFail(msg: String?) { heard += "failed" }
        }
        // The server answers every request with this body, so the password sign-in parses token t1
        // and an adult flag.
        val server = HomePage.server("""{"token":"t1","isAdult":true}""")
        AccountService().loginByPassword("player", "secret", callback)
        waitFor { heard.isNotEmpty() }
        // Stopping the server before the second call makes loginByAccount fail, and that failure
        // reaches onFail.
        server.stop(0)
        AccountService().loginByAccount("player", "t1", callback)
        // Waits for a second entry, because the first is already there.
        waitFor { heard.size > 1 }
        assertEquals(listOf("token t1 adult true", "failed"), heard)
    }
}
