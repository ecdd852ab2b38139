/*
 * Wraps android.util.Log so that the e, i, v and d calls write only while UrlRouter.logEnabled is
 * true. Each single-argument overload forwards to its two-argument form with the object's TAG.
 */
package unnamed

import android.util.Log

object AppLog {
    private val TAG = decode("")

    fun e(msg: String) {
        e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        if (UrlRouter.logEnabled) {
            Log.e(tag, msg)
        }
    }

    fun i(tag: String, msg: String) {
        if (UrlRouter.logEnabled) {
            Log.i(tag, msg)
        }
    }

    fun v(msg: String) {
        v(TAG, msg)
    }
    fun v(tag: String, msg: String) {
        if (UrlRouter.logEnabled) {
            Log.v(tag, msg)
        }
    }

    fun d(msg: String){
        d(TAG,msg)
    }
    fun d(tag: String, msg: String) {
        if (UrlRouter.logEnabled) {
            Log.d(tag, msg)
        }
    }
    /**
     * Logcat truncates very long entries, so text longer than 1000 characters is logged as several
     * consecutive debug entries. For example, a 2500-character string becomes pieces of 1000, 1000
     * and 500.
     */
    fun dLong(tag:String, longString: String) {
        val chunkSize = 1000
        if (longString.length <= chunkSize) {
            Log.d(tag, longString) // 直接输出较小的字符串
        } else {
            // 分批输出较长字符串
            var start = 0
            while (start < longString.length) {
                // The min stops the last piece from running past the end of the string.
                val end = Math.min(start + chunkSize, longString.length)
                val part = longString.substring(start, end)
                Log.d(tag, part)
                start = end
            }
        }
    }
    fun i(msg: String) {
        i(TAG, msg)
    }
}
