/*
 * Persists a channel id, a test-environment flag, an ecpm integer and an open flag as
 * app-id-suffixed entries in one Properties file on external storage, and caches each value in
 * memory after its first read. File reads and writes run only when GameBusinessSdk is initialized
 * and PermissionUtils reports the checked permission granted; otherwise loads yield the default
 * and saves do nothing. The device id goes through AppInfoFacade behind the same gate. Only
 * setOpen refreshes its cache, so the other getters keep any value they cached earlier.
 */
package unnamed

import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.relax.game.business.api.GameBusinessSdk
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Properties

object SdkConfigStore {
    private val channelKey = StringCrypto.encrypt("")

    private val testEnvKey = StringCrypto.encrypt("")

    private val ecpmKey = StringCrypto.encrypt("")

    private val openKey = StringCrypto.encrypt("")

    private var cachedDeviceId: String = ""

    private var cachedChannelId: String = ""

    private var cachedTestEnv: String = ""

    private var cachedEcpm: String = ""

    private var cachedOpen: String = ""

    /**
     * Built once, when the object is first accessed, from the external storage root; cacheFile
     * sits inside it.
     */
    private val cacheDir = Environment.getExternalStorageDirectory().absolutePath +
            File.separator +
            StringCrypto.encrypt("")

    private val cacheFile = cacheDir +
            File.separator +
            StringCrypto.encrypt("")

    private val secondaryFile = cacheDir +
            File.separator +
            StringCrypto.encrypt("")

    private val tempKey = StringCrypto.encrypt("")

    fun getEcpm(): Int {
        // If the stored text is not an integer, toInt throws NumberFormatException to the caller;
        // for example, a stored "120" returns 120.
        if (cachedEcpm.isBlank()) {
            cachedEcpm = loadProperty(ecpmKey, StringCrypto.encrypt(""))
        }
        return cachedEcpm.toInt()
    }

    fun getChannelId(): String {
        // If the load yields "" because the gate is closed or the key is absent, the cache stays
        // empty and the next call reads the file again.
        if (cachedChannelId.isEmpty()) {
            cachedChannelId = loadProperty(channelKey, "")
        }
        return cachedChannelId
    }

    fun isTestEnv(): Boolean {
        if (cachedTestEnv.isEmpty()) {
            cachedTestEnv = loadProperty(testEnvKey, StringCrypto.encrypt(""))
        }
        // toBoolean is true only for "true" in any letter case, so "TRUE" gives true and "1" gives
        // false.
        return cachedTestEnv.toBoolean()
    }

    fun isOpen(): Boolean {
        if (cachedOpen.isEmpty()) {
            cachedOpen = loadProperty(openKey, StringCrypto.encrypt(""))
        }
        return cachedOpen.toBoolean()
    }

    fun getDeviceId(): String {
        // The check runs again on every call until a non-empty id is cached. While the SDK is
        // uninitialized or the permission is missing, this returns "", and any exception from
        // AppInfoFacade is printed with the cache left empty.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            val sdk = GameBusinessSdk
            if (sdk.isInitialized()) {
                val hasPermission = PermissionUtils.isGranted(StringCrypto.encrypt(""))
                if (hasPermission) {
                    try {
                        cachedDeviceId = AppInfoFacade.getProductInfo(sdk.getContext(), sdk.getAppId())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return cachedDeviceId
    }

    fun setChannelId(channelId: String) {
        saveProperty(channelKey, channelId)
    }

    fun setEcpm(ecpm: Int) {
        saveProperty(ecpmKey, ecpm.toString())
    }

    fun setTestEnv(testEnv: Boolean) {
        saveProperty(testEnvKey, testEnv.toString())
    }

    fun setOpen(open: Boolean) {
        cachedOpen = open.toString()
        saveProperty(openKey, cachedOpen)
    }

    fun setDeviceId(deviceId: String) {
        val sdk = GameBusinessSdk
        if (sdk.isInitialized() &&
            PermissionUtils.isGranted(StringCrypto.encrypt(""))) {
            // Empty ids are dropped, and cachedDeviceId is never updated here.
            if (!TextUtils.isEmpty(deviceId)) {
                try {
                    AppInfoFacade.saveDeviceId(deviceId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Stored keys are suffixed with the app id so several apps can share the file
    fun loadProperty(name: String, defaultValue: String): String {
        val sdk = GameBusinessSdk
        // Example: name "k" with app id 1001 is read from the key "k1001".
        val sign = name + sdk.getAppId()
        if (sdk.isInitialized() &&
            PermissionUtils.isGranted(StringCrypto.encrypt(""))) {
            val p = Properties()
            try {
                FileInputStream(cacheFile).use { input ->
                    p.load(input)
                    // Because use is inline, this return leaves loadProperty itself, after use has
                    // closed the stream. A missing file throws FileNotFoundException, which is
                    // caught below, so the default is returned.
                    return p.getProperty(sign, defaultValue)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return defaultValue
    }

    fun saveProperty(name: String, value: String) {
        val sdk = GameBusinessSdk
        val sign = name + sdk.getAppId()

        if (sdk.isInitialized() &&
            PermissionUtils.isGranted(StringCrypto.encrypt(""))) {
            val file = File(cacheDir)
            if (!file.exists()) {
                // mkdir creates only this last directory, so its parent must already exist.
                file.mkdir()
            }
            val configFile = File(cacheFile)
            if (!configFile.exists()) {
                try {
                    configFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val path = configFile.absolutePath
            val p = Properties()
            var fio: InputStream? = null
            var fos: OutputStream? = null
            try {
                // The existing entries must be loaded before FileOutputStream opens the same path,
                // because opening it truncates the file; store then rewrites every entry plus the
                // new one.
                fio = FileInputStream(path)
                p.load(fio)
                
                fos = FileOutputStream(path)
                p.setProperty(sign, value)
                p.store(fos, StringCrypto.encrypt("") + sign + StringCrypto.encrypt(""))
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fio?.close()
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
