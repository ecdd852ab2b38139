/*
 * A contract for objects that can build a JSONObject of themselves, or return null.
 */
package unnamed

import org.json.JSONObject

/**
 * 自定义接口，用于将对象转换为 JSONObject
 */
interface JsonConvertible {
    fun asJsonObject(): JSONObject?
}
