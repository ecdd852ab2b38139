/*
 * Drives a Wi‑Fi list screen. init stores a context, fetches the Wi‑Fi and connectivity services
 * and registers scanResultReceiver. After that, scanWifi either starts a platform scan or, within
 * ten minutes of the last one, reposts the results and connected network held in WifiScanCache.
 * The receiver turns each scan into a deduplicated TorreRixWifiInfo list, puts the connected
 * network first and publishes it through wifiList and the cache. connect picks a join path from
 * the capabilities string, and on Android Q and later the open and passphrase paths report back
 * through networkCallback. init must run before scanWifi, connect or onCleared, since they read
 * the lateinit managers.
 */
package com.ju.lang.web.page.wifi.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.relax.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.random.Random
import org.json.JSONObject
import unnamed.SensorsTracker
import unnamed.StringCrypto
import unnamed.WifiScanCache

class TorreRixWifiListViewModel : ViewModel() {

    /**
     * Every update goes through postValue, so writers need not be on the main thread.
     */
    val wifiList = MutableLiveData<List<TorreRixWifiInfo>>()

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    private lateinit var wifiManager: WifiManager

    private lateinit var connectivityManager: ConnectivityManager

    private val scanResultReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // A null intent ends the handler. A missing extra counts as false, so no list is
            // posted.
            val isSuccess =
                intent?.getBooleanExtra(StringCrypto.decrypt(""), false)
                    ?: return
            if (isSuccess) {
                val wifiInfos = ArrayList<TorreRixWifiInfo>()
                // Entries with a null or empty SSID are skipped.
                wifiManager.scanResults?.forEach {
                    val wifiName = it.SSID
                    if (wifiName.isNullOrEmpty()) return@forEach
                    val wifiBSSID = it.BSSID
                    val capabilities = it.capabilities
                    val rssi: Int
                    // From API 30 the manager's own level scale is used. Older releases map the
                    // raw dBm to 0..3 using four levels. rssi holds this level, while signalLevel
                    // is a random 75..90.
                    if (Build.VERSION.SDK_INT >= 30) {
                        rssi = wifiManager.calculateSignalLevel(it.level)
                    } else {
                        rssi = WifiManager.calculateSignalLevel(it.level, 4)
                    }
                    // Results are duplicates when both SSID and capabilities match, so one network
                    // seen from several access points appears once and keeps the first BSSID seen.
                    // A same-named network with different capabilities stays separate.
                    val repeat = wifiInfos.any { info ->
                        info.name == wifiName && info.capabilities == capabilities
                    }
                    if (!repeat) {
                        // The currently connected network is listed first
                        if (currentWifi != null && currentWifi!!.name.contains(wifiName)) {
                            // This is a substring test on currentWifi.name, which comes from
                            // connectionInfo's ssid. Each match is inserted at index 0, so if
                            // several names match, the last one matched ends up first. isLocked is
                            // true when capabilities contains either of two markers, ignoring
                            // case.
                            wifiInfos.add(
                                0,
                                TorreRixWifiInfo(
                                    wifiName,
                                    signalLevel = randomSignalLevel(),
                                    wifiBSSID,
                                    capabilities.contains(StringCrypto.decrypt(""), true)
                                            || capabilities.contains(StringCrypto.decrypt(""), true),
                                    capabilities,
                                    rssi = rssi
                                )
                            )
                        } else {
                            wifiInfos.add(
                                TorreRixWifiInfo(
                                    wifiName,
                                    signalLevel = randomSignalLevel(),
                                    wifiBSSID,
                                    capabilities.contains(StringCrypto.decrypt(""), true)
                                            || capabilities.contains(StringCrypto.decrypt(""), true),
                                    capabilities,
                                    rssi = rssi
                                )
                            )
                        }
                    }
                }
                // The cache is written before posting, so a scanWifi call within ten minutes
                // reposts this same list.
                WifiScanCache.scanResults = wifiInfos
                wifiList.postValue(wifiInfos)
            }
        }
    }
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_LONG).show()
            reportStatus(StringCrypto.decrypt(""))
            // currentWifi is refreshed before reordering, so the move to the front uses the newly
            // joined network.
            loadConnectionInfo()
            val list = arrayListOf<TorreRixWifiInfo>()
            // The list is rebuilt from the current value, and wifiList.value may not yet reflect a
            // pending postValue. With no value yet, an empty list is posted.
            wifiList.value?.forEach {
                if (currentWifi != null && currentWifi!!.name.contains(it.name)) {
                    list.add(0, it)
                } else {
                    list.add(it)
                }
            }
            wifiList.postValue(list)
        }

        // Called when requestNetwork cannot satisfy the request. Only a toast is shown, and the
        // list stays as it is.
        override fun onUnavailable() {
            super.onUnavailable()
            showToast()
        }
    }

    /**
     * Filled from connectionInfo or restored from WifiScanCache, and written only inside this
     * class.
     */
    var currentWifi: TorreRixWifiInfo? = null
        private set

    fun showToast() {
        Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_LONG).show()
    }

    /**
     * The callback removal is wrapped because unregisterNetworkCallback throws
     * IllegalArgumentException for a callback never registered, which is the case when no
     * Q-and-later connect request was made.
     */
    public override fun onCleared() {
        super.onCleared()
        context?.unregisterReceiver(scanResultReceiver)
        val manager = connectivityManager
        try {
            manager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one analytics event with a single property carrying status.
     */
    fun reportStatus(status: String) {
        SensorsTracker.trackEvent(StringCrypto.decrypt(""), JSONObject().apply {
            put(StringCrypto.decrypt(""), status)
        })
    }

    fun init(context: Context) {
        this.context = context
        // If either service lookup returns null, a NullPointerException is thrown. The Wi‑Fi
        // service comes from the application context and the connectivity service from the given
        // context.
        this.wifiManager =
            (context.applicationContext.getSystemService(StringCrypto.decrypt(""))
                ?: throw NullPointerException(StringCrypto.decrypt(""))) as WifiManager
        this.connectivityManager = (context.getSystemService(StringCrypto.decrypt(""))
            ?: throw NullPointerException(StringCrypto.decrypt(""))) as ConnectivityManager
        // The receiver stays registered until onCleared removes it.
        context.registerReceiver(scanResultReceiver, IntentFilter().apply {
            addAction(StringCrypto.decrypt(""))
        })
    }

    /**
     * Posts two of seven fixed entries with random signal levels, empty BSSID and capabilities,
     * and rssi -1. currentWifi and the cache are left as they are.
     */
    fun loadMockWifiList() {
        val list = listOf(
            TorreRixWifiInfo(
                StringCrypto.decrypt(""),
                signalLevel = randomSignalLevel(),
                wifiBSSID = "",
                isLocked = true,
                capabilities = "",
                rssi = -1
            ),
            TorreRixWifiInfo(
                StringCrypto.decrypt(""),
                signalLevel = randomSignalLevel(),
                wifiBSSID = "",
                isLocked = true,
                capabilities = "",
                rssi = -1
            ),

            TorreRixWifiInfo(
                StringCrypto.decrypt(""),
                signalLevel = randomSignalLevel(),
                wifiBSSID = "",
                isLocked = true,
                capabilities = "",
                rssi = -1
            ),

            TorreRixWifiInfo(
                StringCrypto.decrypt(""),
                signalLevel = randomSignalLevel(),
                wifiBSSID = "",
                isLocked = true,
                capabilities = "",
                rssi = -1
            ),

            TorreRixWifiInfo(
                StringCrypto.decrypt(""),
                signalLevel = randomSignalLevel(),
                wifiBSSID = "",
                isLocked = true,
                capabilities = "",
                rssi = -1
            ),

            TorreRixWifiInfo(
                StringCrypto.decrypt(""),
                signalLevel = randomSignalLevel(),
                wifiBSSID = "",
                isLocked = true,
                capabilities = "",
                rssi = -1
            ),

            TorreRixWifiInfo(
                StringCrypto.decrypt(""),
                signalLevel = randomSignalLevel(),
                wifiBSSID = "",
                isLocked = true,
                capabilities = "",
                rssi = -1
            )
        )
        // Post two neighbouring entries of the mock list
        val randomIndex = Random.nextInt(0, list.size)
        wifiList.postValue(mutableListOf<TorreRixWifiInfo>().apply {
            add(list[randomIndex])
            // The partner is the next entry, or the previous one when the last index is drawn. For
            // example, index 6 of 7 pairs with 5 and index 2 with 3, so the two entries always
            // differ.
            add(list[if (randomIndex >= list.size - 1) randomIndex - 1 else randomIndex + 1])
        })
    }

    /**
     * callback is invoked from both onAdClose and onAdFinish. onAdShow only reports a status.
     */
    fun showRewardAd(activity: Activity, callback: () -> Unit) {
        BusinessAdLoader.showAd(
            activity,
            StringCrypto.decrypt(""),
            object : BusinessAdLoader.AdListener {
                override fun onAdClose() {
                    callback.invoke()
                }

                override fun onAdFinish(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlatform: String?
                ) {
                    callback.invoke()
                }

                override fun onAdShow(ecpm: Int?) {
                    reportStatus(StringCrypto.decrypt(""))
                }
            })
    }

    fun scanWifi() {
        // With Wi‑Fi off only a toast is shown, and neither the list nor the cache changes.
        if (!(wifiManager.isWifiEnabled)) {
            Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_LONG).show()
        } else {
            val now = System.currentTimeMillis()
            // Rescan at most every 10 minutes, otherwise reuse the cached results
            if (now - WifiScanCache.lastScanTime > 10 * 60 * 1000) {
                // A fresh scan reloads the connection first, so the receiver can put it at the
                // front. Results arrive later through scanResultReceiver. lastScanTime is set
                // whatever startScan returns.
                loadConnectionInfo()
                wifiManager.startScan()
                WifiScanCache.lastScanTime = System.currentTimeMillis()
            } else {
                currentWifi = WifiScanCache.connectedWifi
                wifiList.postValue(WifiScanCache.scanResults)
            }
        }
    }

    /**
     * The upper bound is exclusive, so values run from 75 to 90.
     */
    private fun randomSignalLevel() = Random.nextInt(75, 91)

    private fun loadConnectionInfo() {
        // Builds an unlocked entry with empty capabilities and rssi 1. A null ssid or bssid
        // becomes an empty string.
        wifiManager.connectionInfo?.let { wi ->
            currentWifi = TorreRixWifiInfo(
                wi.ssid ?: "",
                signalLevel = randomSignalLevel(),
                wifiBSSID = wi.bssid ?: "",
                isLocked = false,
                "",
                rssi = 1
            )
            WifiScanCache.connectedWifi = currentWifi
        }
    }

    fun connect(wifiInfo: TorreRixWifiInfo, password: String) {
        // Branches are tested in order using case-insensitive substring matches, so capabilities
        // containing both markers take the first path. Anything matching neither is joined as an
        // open network, and password is not used.
        when {
            wifiInfo.capabilities.contains(StringCrypto.decrypt(""), true) -> {
                connectWpaNetwork(wifiInfo, password)
            }

            wifiInfo.capabilities.contains(StringCrypto.decrypt(""), true) -> {
                connectWepNetwork(wifiInfo, password)
            }

            else -> {
                connectOpenNetwork(wifiInfo)
            }
        }
    }

    private fun connectOpenNetwork(wifiInfo: TorreRixWifiInfo) {
        // On Q and later, a specifier-based request is made through networkCallback. The BSSID is
        // pinned only when it is not empty, as it is for mock and connected entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(wifiInfo.name)
                .also { if (wifiInfo.wifiBSSID.isNotEmpty()) it.setBssid(MacAddress.fromString(wifiInfo.wifiBSSID)) }
                .build()
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build()
            connectivityManager.requestNetwork(
                request,
                networkCallback,
            )
        } else {
            // Older releases add a configuration whose SSID is wrapped in quotes, as
            // WifiConfiguration expects, then enable it. addNetwork returns -1 on failure, and
            // that id is passed on to enableNetwork.
            val wifiConfig = WifiConfiguration().apply {
                SSID = "\"${wifiInfo.name}\""
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
            val id = wifiManager.addNetwork(wifiConfig)
            wifiManager.enableNetwork(id, true)
        }
    }

    /**
     * Has no release check. The key goes in slot 0 in quotes, and both open and shared
     * authentication are allowed.
     */
    private fun connectWepNetwork(wifiInfo: TorreRixWifiInfo, password: String) {
        val wifiConfig = WifiConfiguration().apply {
            SSID = "\"${wifiInfo.name}\""
            wepKeys[0] = "\"$password\""
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
        }
        val id = wifiManager.addNetwork(wifiConfig)
        wifiManager.enableNetwork(id, true)
    }

    private fun connectWpaNetwork(wifiInfo: TorreRixWifiInfo, password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(wifiInfo.name)
                .also { if (wifiInfo.wifiBSSID.isNotEmpty()) it.setBssid(MacAddress.fromString(wifiInfo.wifiBSSID)) }
                .also { builder ->
                    if (wifiInfo.capabilities.contains(StringCrypto.decrypt(""), true)) {
                        builder.setWpa3Passphrase(password)
                    } else {
                        builder.setWpa2Passphrase(password)
                    }
                }
                .build()

            // The internet capability is removed, so a network without internet access can still
            // satisfy the request.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build()

            connectivityManager.requestNetwork(request, networkCallback)
        } else {
            // Before Q, both WPA and RSN protocols are allowed, with the pre-shared key in quotes.
            val wifiConfig = WifiConfiguration().apply {
                SSID = "\"${wifiInfo.name}\""
                preSharedKey = "\"$password\""
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            }

            val id = wifiManager.addNetwork(wifiConfig)
            wifiManager.enableNetwork(id, true)
        }
    }


}
