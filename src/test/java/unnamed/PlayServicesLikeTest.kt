/*
 * Tests the module version policies, NamedThreadFactory and Base64Utils under Robolectric, which
 * supplies a real Context. The versions helper builds a zzm whose zzb returns the given local
 * version and whose zza returns the given remote version. Each policy's zza result is then judged
 * by its zzc field.
 */
package unnamed

import android.content.Context
import com.google.android.gms.dynamite.zzm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayServicesLikeTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Module versions a test hands out: local, remote. */
    private fun versions(local: Int, remote: Int) = object : zzm {
        override fun zza(context: Context, module: String, checkRemoteOnly: Boolean) = remote
        override fun zzb(context: Context, module: String) = local
    }

    @Test
    fun highestVersionPolicyPicksTheNewerModuleAndRemoteOnTies() {
        // With local 3 and remote 2, zzc is -1. Equal versions and a lone remote both give 1, and
        // both versions at 0 give 0.
        val policy = ModuleVersionSelector()
        assertEquals(-1, policy.zza(context, "m", versions(3, 2)).zzc)
        assertEquals(1, policy.zza(context, "m", versions(2, 2)).zzc)
        assertEquals(1, policy.zza(context, "m", versions(0, 4)).zzc)
        assertEquals(0, policy.zza(context, "m", versions(0, 0)).zzc)
    }

    @Test
    fun localPolicyTakesTheLocalModuleWithoutAskingForTheRemoteOne() {
        // With local 5 and remote 9, zzc is -1 and zzb stays 0. Only with no local version does
        // zzc become 1.
        val result = ModuleLoaderImpl().zza(context, "m", versions(5, 9))
        assertEquals(-1, result.zzc)
        assertEquals(0, result.zzb)
        assertEquals(1, ModuleLoaderImpl().zza(context, "m", versions(0, 9)).zzc)
    }

    @Test
    fun namedThreadFactoryNumbersItsThreads() {
        // Names are the prefix followed by a counter in brackets, which starts at 0 and rises with
        // each thread.
        val factory = NamedThreadFactory("gms")
        assertEquals("gms[0]", factory.newThread {}.name)
        assertEquals("gms[1]", factory.newThread {}.name)
    }

    @Test
    fun base64EncodesUrlSafeWithoutPaddingAndDecodesBack() {
        val bytes = byteArrayOf(-5, -1, -2, 100)
        // Four bytes encode to six characters from the URL-safe alphabet with no padding, and they
        // decode back to the same bytes.
        val text = Base64Utils.encodeBase64(bytes)
        assertEquals("-__-ZA", text)
        assertTrue(bytes.contentEquals(Base64Utils.decodeBase64UrlSafe(text)))
    }
}
