/*
 * Checks, under Robolectric, how OverlayPermissionHelper reports whether the app may draw over
 * other apps and which settings screen it opens to ask for that. Each test first sets the shadowed
 * system state: the overlay flag, the activities the package manager can resolve, or system
 * properties. It then calls the helper, so the helper's answers follow that state. Overridden
 * system properties are reset after every test.
 */
package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class PushOverlayPermissionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, so the MIUI properties set below cannot reach a later test and change
     * which intent it gets.
     */
    @After
    fun tearDown() = ShadowSystemProperties.reset()

    @Test
    fun theOverlayPermissionIsWhatTheSystemSays() {
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(OverlayPermissionHelper.hasOverlayPermission(app))
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(OverlayPermissionHelper.hasOverlayPermission(app))
    }

    @Test
    fun theOverlaySettingsPageWhenTheDeviceHasItElseTheAppsSettingsPage() {
        // Nothing is registered yet for the overlay action, so the package manager resolves no
        // activity and the helper falls back to the app-details screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, OverlayPermissionHelper.createOverlayPermissionIntent(app).action)
        val overlay = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).setData(PermissionUtils.packageUri(app))
        // Registering an activity for the overlay action with the app's package URI makes the
        // overlay screen resolvable, so the next call returns that intent instead.
        shadowOf(app.packageManager).addResolveInfoForIntent(overlay, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "settings"; name = "Overlay" }
        })
        val intent = OverlayPermissionHelper.createOverlayPermissionIntent(app)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        // The scheme-specific part of the data URI is the package name, the form that
        // PermissionUtils.packageUri also produces for the registered intent.
        assertEquals(app.packageName, intent.data!!.schemeSpecificPart)
    }

    @Test
    fun onMiuiTheSecurityCentersEditorComesFirstWithTheSettingsPageAsFallback() {
        // With both MIUI version properties set, the returned intent names the package in
        // extra_pkgname and nests the standard app-details intent under EXTRA_INTENT as the
        // fallback.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12")
        ShadowSystemProperties.override("ro.miui.ui.version.code", "10")
        val intent = OverlayPermissionHelper.createOverlayPermissionIntent(app)
        assertEquals(app.packageName, intent.getStringExtra("extra_pkgname"))
        val fallback = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fallback.action)
    }
}
