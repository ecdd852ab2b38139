/*
 * Runs one image scan for ScanViewModel, guarded by a daily attempt limit kept in MMKV storage.
 * The stored counter is reset when the stored timestamp is not today, then compared with a stored
 * limit. It is then incremented and the timestamp refreshed before any network work, so an attempt
 * counts even if the request later fails. The image is encoded to Base64 and sent with the user
 * token and app id through ImageScanApi, while processingState moves from Processing to Done or
 * Error.
 */
package com.torrerix.tool.fragment

import android.util.Log
import com.torrerix.component.data.ScanRequest
import com.torrerix.component.util.NetWorkUtil
import com.torrerix.tool.fragment.ScanViewModel.ProcessingState
import com.relax.game.utils.util.DateTimeUtil
import unnamed.ImageScanApi
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.UrlRouter
import unnamed.encodeScaledToBase64

/**
 * Uploads the selected image for scanning, counting each attempt against a stored limit.
 */
suspend fun ScanViewModel.uploadImageRequest() {
    processingState.setValue(ProcessingState.Processing)
    try {
        // A missing timestamp reads as 0L, which is not today, so the first run also takes the
        // reset path.
        val isReset = !DateTimeUtil.isToday(
            MmkvManager.getInstanceById().getLong(StringCrypto.encrypt(""), 0L)
        )

        if (isReset) {
            MmkvManager.getInstanceById().putInt(
                StringCrypto.encrypt(""),
                0
            )
        }

        val count =
            MmkvManager.getInstanceById().getInt(StringCrypto.encrypt(""), 0)

        // The limit defaults to 3 when none is stored: with count 2 the call goes on and stores 3,
        // and the next call sees 3 >= 3 and ends with Error.
        if (count >= MmkvManager.getInstanceById().getInt(
                StringCrypto.encrypt(""),
                3
            )
        ) {
            processingState.setValue(ProcessingState.Error)
            return
        }

        MmkvManager.getInstanceById().putInt(
            StringCrypto.encrypt(""),
            count + 1
        )

        MmkvManager.getInstanceById().putLong(
            StringCrypto.encrypt(""),
            System.currentTimeMillis()
        )


        NetWorkUtil.setBaseUrl(UrlRouter.getBaseUrl())

        val service = NetWorkUtil.create(ImageScanApi::class.java)

        // With no image set, an empty string is sent instead of failing here.
        val base64 = imageLiveData.value?.encodeScaledToBase64() ?: ""

        val token = UrlRouter.userToken
        val appId = UrlRouter.appId

        val req = ScanRequest(base64 = base64, userToken = token, appId = appId)

        val response = service.scanAdvanced(req)
        // Result data is published before the code check, so it is set on error responses too.
        resultData.setValue(response.data)
        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + response)
        if (response.code == 0) {
            processingState.setValue(ProcessingState.Done)
        }else{
            processingState.setValue(ProcessingState.Error)
        }
    } catch (e: Exception) {
        Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""), e)
        processingState.setValue(ProcessingState.Error)
    }
}
