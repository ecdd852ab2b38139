/*
 * Fetches the list of reward-video ad position IDs configured on the backend for a product. A
 * non-empty result is cached as a JSON array string under "ext_reward_video_ad_position_array".
 * queryPrdAndTypeListAsync posts the blocking queryPrdAndTypeList to a background executor. The
 * synchronous method signs the URL, performs a GET, decodes the body with Convert.decode, parses
 * it and writes the store. Nothing is returned, so callers read the store afterwards.
 */
package unnamed

import com.yao.guang.convert.Convert
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * 查询后台配置的激励视频广告位ID列表
 */
object RewardAdPositionFetcher {

    /**
     * 直接查询
     * 此接口是用于查询后台为某个产品（由 prd_id 表示）的激励视频广告位ID列表
     * prdId 产品Id
     * isPositive 为 true 时按 prdType=1 查询，否则按 prdType=2 查询
     */
    fun queryPrdAndTypeList(prdId: String, isPositive: Boolean) {
        // prdType is 1 when isPositive is true and 2 otherwise; positionType is always 6 in the
        // query.
        val prdType = if (isPositive) 1 else 2
        try {
            val serverUrl = ExtraDataProvider.buildSign(
                ExtraDataProvider.getAppStatus(),
                "commerce_adp_assist_service",
                "/extra/riskQueryPrdAndTypeList?prdId=$prdId&positionType=6&prdType=$prdType"
            )
            val url = URL(serverUrl)
            val urlConnection = url.openConnection() as HttpURLConnection

            urlConnection.requestMethod = "GET"
            urlConnection.setRequestProperty("Content-Type", "application/json")
            // Connecting may take at most 5 s and each read at most 10 s; a timeout throws and is
            // handled by the catch below.
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 10000
            urlConnection.connect()
            // A non-200 response only logs the code and leaves the stored array as it was.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val stringBuilder = StringBuilder()
                val bufferedReader = BufferedReader(InputStreamReader(urlConnection.inputStream))
                bufferedReader.use {
                    // readLine drops line breaks, so the lines are joined with no separator before
                    // decoding.
                    while (it.readLine()?.also { stringBuilder.append(it) } != null) {
                        // 循环读取每一行添加到 StringBuilder 中
                    }
                }
                // 响应结果
                val resultStr = Convert.decode(stringBuilder.toString())
                Logger3.info("ext", "request url:\n$url response:$resultStr")
                val jsonObj = JSONObject(resultStr)
                val dataArr = jsonObj.optJSONArray("data")
                // A missing or empty "data" array does not overwrite a previously stored value.
                if (dataArr != null && dataArr.length() > 0) {
                    Logger3.info("ext", "产品ID：$prdId 后台配置的激励视频广告位ID列表：$dataArr")
                    KeyValueStore(AppContext.getApplication(), "SceneAdExt_SP")
                        .putString("ext_reward_video_ad_position_array", dataArr.toString())
                }
                // 关闭连接
                urlConnection.disconnect()
            } else {
                Logger3.info("ext", "request url:\n$url code:${urlConnection.responseCode}")
            }
        } catch (e: Exception) {
            // Exceptions such as timeouts or JSON parse errors are only logged, so the caller
            // cannot tell success from failure.
            Logger3.info("ext", "queryPrdAndTypeList fail ${e.localizedMessage}")
        }
    }

    /**
     * 异步查询
     * 此接口是用于查询后台为某个产品（由 prd_id 表示）的激励视频广告位ID列表
     * prdId 产品Id
     * isPositive 为 true 时按 prdType=1 查询，否则按 prdType=2 查询
     */
    fun queryPrdAndTypeListAsync(prdId: String, isPositive: Boolean) {
        // The blocking network call runs on a background task, and no result is delivered back to
        // the caller.
        TaskExecutor.postToBackground {
            queryPrdAndTypeList(prdId, isPositive)
        }
    }

}
