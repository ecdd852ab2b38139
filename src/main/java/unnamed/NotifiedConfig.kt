/*
 * Holds fixed notification content: five hang entries, each pairing a StringCrypto.encrypt text
 * with a float-notification image resource, and three back-notification entries built from two
 * such strings each. hangList is a var so callers can swap in a new list, while backNotifiedList
 * stays fixed after construction.
 */
package unnamed

import com.valmefen.dong.R
import com.valmefen.dong.data.LingDongBackNotifiedData
import com.valmefen.dong.data.LingDongHangData

class NotifiedConfig {
    var hangList: List<LingDongHangData> = mutableListOf(
        LingDongHangData(StringCrypto.encrypt(""), R.mipmap.img_float_notified_1),
        LingDongHangData(StringCrypto.encrypt(""), R.mipmap.img_float_notified_2),
        LingDongHangData(StringCrypto.encrypt(""), R.mipmap.img_float_notified_3),
        LingDongHangData(StringCrypto.encrypt(""), R.mipmap.img_float_notified_4),
        LingDongHangData(StringCrypto.encrypt(""), R.mipmap.img_float_notified_5),
    )

    val backNotifiedList: List<LingDongBackNotifiedData> = mutableListOf(
        LingDongBackNotifiedData(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("")
        ),
        LingDongBackNotifiedData(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("")
        ),
        LingDongBackNotifiedData(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("")
        ),
    )
}
