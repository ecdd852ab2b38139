package unnamed

import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo

/**
 * WiFi 扫描结果缓存
 *
 * 用于在内存中缓存最近一次扫描的 WiFi 列表
 */
object WifiScanCache {
    /** 最近一次扫描到的 WiFi 列表 */
    var scanResults: MutableList<TorreRixWifiInfo> = mutableListOf()

    /** 最近一次连接成功的 WiFi 信息 */
    var connectedWifi: TorreRixWifiInfo? = null

    /** 最近一次扫描的时间戳 */
    var lastScanTime: Long = 0
}
