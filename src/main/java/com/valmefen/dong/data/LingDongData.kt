/*
 * Gson fills these nullable fields, so a missing data object, list or map stays null and a missing
 * userNewDays stays zero.
 */
package com.valmefen.dong.data

/** The widget and notification module's configuration as the server sends it (read by Gson). */
class LingDongData {
    var data: Config? = null

    class Config {
        var moduleStyleConfigList: List<LingDongStyleData>? = null
        var paramConfigMap: HashMap<String, LingDongParamConfigData>? = null
        var userNewDays: Int = 0
    }
}
