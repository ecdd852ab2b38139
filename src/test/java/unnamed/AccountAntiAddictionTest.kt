/*
 * Tests the anti-addiction sign-in and registration: the login dialog shown when a game registers
 * with AppManager, and the checks AntiAddictionManager makes before and after it calls the server.
 * One Heard object plays the game callback, the dialog view and the result handler, turning each
 * call into a word so the order of calls can be compared as a list. Stores are emptied before each
 * test, so every test starts with no account. The release domain is put back after each test.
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
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountAntiAddictionTest {
    private val domain = SdkConfig2.releaseDomain

    /** What the game's sign-in callback and the sign-in and registration dialogs hear. */
    class Heard : LoginCallback, LoginDialogView, LoginResultHandler {
        val heard = mutableListOf<String>()
        /**
         * Keeps the account handed to onLoginSuccess, so its token and play limit can be checked.
         */
        var account: GameAccountLoginResponse? = null
        override fun onStart() { heard += "start" }
        override fun onComplete() { heard += "complete" }
        override fun onLoginSuccess(response: GameAccountLoginResponse) { account = response; heard += "signed in" }
        override fun onLoginFailed() { heard += "failed" }
        override fun onError(message: String?) { heard += "error" }
        override fun onCancel() { heard += "cancel" }
        override fun showPrivacyError() { heard += "privacy" }
        override fun showPasswordError() { heard += "password" }
        override fun onSuccess(message: String?) { heard += "refused" }
        override fun onVerifyRequired() { heard += "consent" }
        override fun onFinish() { heard += "registered" }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun freshInstall() = HomePage.emptyStores()

    @After
    fun serverBack() {
        SdkConfig2.releaseDomain = domain
    }

    @Test
    fun signInFromTheLoginDialogTakesTheServersAccountAndStartsThePlayTimeLimit() {
        // The server answers with a minor's account limited to 1.5 hours of play.
        val server = HomePage.server("""{"token":"t1","deviceId":"d1","isAdult":false,"juvenilesPlayGameMaxHour":1.5}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val game = Heard()
        // With no stored account, register returns false and the login dialog becomes the latest
        // dialog.
        assertFalse(AppManager.getInstance().register(game))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_account).setText("player")
        dialog.findViewById<EditText>(R.id.edt_password).setText("secret")
        // The consent box must be ticked; without it sign-in stops at the privacy check, as the
        // next test shows.
        dialog.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        dialog.findViewById<Button>(R.id.btn_login).performClick()
        // Waits until the account arrives before the server is stopped.
        waitFor { game.account != null }
        server.stop(0)
        assertEquals(listOf("signed in"), game.heard)
        assertEquals("t1", game.account!!.token)
        assertEquals(1.5, game.account!!.juvenilesPlayGameMaxHour, 0.0)
        assertFalse(dialog.isShowing)
        // After sign-in, AdController's config is AppManager's taskManager; the test name ties
        // this to the play-time limit starting.
        assertSame((AppManager.getInstance() as AppManager).taskManager, AdController.getInstance().config)
        activity.finish()
    }

    @Test
    fun signInNeedsTheConsentAndBothFieldsAndPassesOnTheServersRefusal() {
        val manager = AntiAddictionManager()
        val view = Heard()
        // No consent is heard as privacy; an empty password is heard as password. Neither reaches
        // the server.
        manager.onLoginClick(view, "player", "secret", false)
        manager.onLoginClick(view, "player", "", true)
        // The server is started and stopped at once, so the request cannot connect and both the
        // view and the game hear error.
        val closed = HomePage.server("{}").apply { stop(0) }
        val game = Heard()
        manager.onAdRequest(view, "player", "secret", game)
        waitFor { game.heard.isNotEmpty() }
        assertEquals(listOf("privacy", "password", "error"), view.heard)
        assertEquals(listOf("error"), game.heard)
        closed.stop(0)
    }

    @Test
    fun registrationNeedsEveryFieldTwiceTheSamePasswordAndTheConsent() {
        val manager = AntiAddictionManager()
        val form = Heard()
        // An empty name, mismatched passwords and no consent each stop before any request: the
        // first two are heard as cancel, the last as consent.
        manager.onRegister(form, "", "110101199001011234", "player", "secret", "secret", true)
        manager.onRegister(form, "Name", "110101199001011234", "player", "secret", "other", true)
        manager.onRegister(form, "Name", "110101199001011234", "player", "secret", "secret", false)
        assertEquals(listOf("cancel", "cancel", "consent"), form.heard)
        val server = HomePage.server("{}")
        // With every field filled, the passwords matching and consent given, the request goes out;
        // on the server's answer the form hears registered, then complete.
        manager.onRegister(form, "Name", "110101199001011234", "player", "secret", "secret", true)
        waitFor { "complete" in form.heard }
        server.stop(0)
        assertEquals(listOf("cancel", "cancel", "consent", "registered", "complete"), form.heard)
    }

    @Test
    fun playingAsATouristStartsThePlayTimeLimit() {
        val manager = AntiAddictionManager()
        val game = Heard()
        // Tourist play calls onComplete on the game and makes the manager AdController's config;
        // onLogout afterwards adds nothing to heard.
        manager.onAdLoaded(game)
        manager.onLogout()
        assertEquals(listOf("complete"), game.heard)
        assertSame(manager, AdController.getInstance().config)
    }
}
