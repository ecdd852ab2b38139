/*
 * Builds request IDs by joining encrypted fixed segments with a random number and the current time
 * in milliseconds.
 */
package unnamed

import com.relax.game.business.api.GameBusinessSdk

import kotlin.random.Random

object RequestIdGenerator {
    /**
     * 生成requestId
     * @return String requestId
     */
    fun generateRequestId(): String {
        // The range 0..9999 is inclusive and not zero-padded, so this part is one to four digits
        // long, e.g. 7 or 4821.
        val randomValue = (0..9999).random().toString() // 随机数
        val timeValue = System.currentTimeMillis().toString() // 当前时间的毫秒值
        if (GameBusinessSdk.isMainProcess()) {
            return StringCrypto.encrypt("") +
                    StringCrypto.encrypt("") +
                    randomValue +
                    StringCrypto.encrypt("") +
                    timeValue
        }
        return StringCrypto.encrypt("") +
                StringCrypto.encrypt("") +
                randomValue +
                StringCrypto.encrypt("") +
                timeValue
    }
}
