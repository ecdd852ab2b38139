package unnamed

import android.content.Context

object OperatorChecker {
    // The channel value is numeric; only the listed numbers and ranges are accepted
    fun isOperatorAllowed(context: Context): Boolean {
        val channel = DeviceIdProvider2.getChannel(context, StringCrypto.encrypt(""))
        val num = channel.toInt()
        return if (num in 17..24 || num in 37..60 || num == 1 || num == 72 || (num == 95)) {
            true
        } else {
            false
        }
    }
}
