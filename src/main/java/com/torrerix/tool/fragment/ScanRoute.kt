/*
 * Closed set of scan navigation destinations, each pairing an R navigation id with a decoded
 * description.
 */
package com.torrerix.tool.fragment

import com.torrerix.tool.R
import unnamed.StringCrypto

/**
 * 扫码导航目的地
 */
sealed class ScanRoute(
    val destination: Int,
    val description: String
) {
    /**
     * Each route is a singleton object, so routes compare by identity.
     */
    object ScanCapture : ScanRoute(R.id.tool_fragment_scan_capture, StringCrypto.decrypt(""))

    /** 扫码结果页 */
    object ScanResult : ScanRoute(R.id.tool_fragment_scan_result, StringCrypto.decrypt(""))

    object ScanClip : ScanRoute(R.id.tool_fragment_scan_clip, StringCrypto.decrypt(""))
}
