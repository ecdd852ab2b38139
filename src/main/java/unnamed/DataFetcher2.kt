/*
 * Fetches a ChouData from a Retrofit service at a decoded base URL and hands it to a callback. The
 * Retrofit instance is built once with Gson conversion and reused by every fetch.
 */
package unnamed

import com.torrerix.component.data.ChouData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DataFetcher2 {
    private val retrofit = Retrofit.Builder()
        .baseUrl(StringDecoder.decode(""))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private var service: DataService? = null

    fun fetchData(callback: (ChouData) -> Unit) {
        // A new service proxy is created and stored in the field on every fetch.
        service = retrofit.create(DataService::class.java)
        val call = service?.getData()
        call?.enqueue(object : Callback<ChouData> {
            override fun onResponse(call: Call<ChouData?>, response: Response<ChouData?>) {
                // The callback runs only on a response, never on failure. Retrofit leaves body
                // null for non-2xx responses, and then !! throws.
                callback.invoke(response.body()!!)
            }

            override fun onFailure(call: Call<ChouData?>, t: Throwable) {
                // Failures are ignored.
            }

        })
    }
}
