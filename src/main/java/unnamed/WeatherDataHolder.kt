package unnamed

import com.torrerix.tool.data.WeatherModuleData

/**
 * 天气的公共数据持有类
 */
object WeatherDataHolder {

    /**
     * 天气存储
     */
    var weatherData = WeatherModuleData(
        decode(""),
        decode(""),decode(""),
        decode(""),
        decode(""),
        true
    )

}
