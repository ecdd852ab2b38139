/*
 * Retrofit API for the current weather; the suspend call throws on network errors and on non-2xx
 * answers.
 */
package unnamed

import com.torrerix.component.data.WeatherResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    @GET("weather/now")
    suspend fun fetchWeather(
        @Query("phoneId") location: String,
        @Query("prdId") apiKey: String = StringCrypto.encrypt("")
    ): WeatherResponse
}
