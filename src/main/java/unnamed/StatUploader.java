/*
 * Sends statistics JSON through the request builder from the base class and caches stat records
 * locally. uploadStat wraps the caller's object under a single key in a new JSON object. It then
 * POSTs that object to a URL from buildStaticUrl and reports to the given listeners. saveStat
 * passes a tag and the data to StatCacheManager.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.statistics.cache.StatCacheManager;

import org.json.JSONException;
import org.json.JSONObject;

public class StatUploader extends BaseRequest3 {

	/**
	 * Used only as the log tag when building the upload body fails.
	 */
	private final String tag = StringCrypto.encrypt("");

	public StatUploader(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		long startTime = System.currentTimeMillis();
		String baseUrl = StringCrypto.encrypt("");
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1755158827247L) {
			System.out.println(elapsed + "");
		}
		return baseUrl;
	}

	public void uploadStat(JSONObject obj, Response.Listener<JSONObject> succeed, Response.ErrorListener fail) {
		long startTime = System.currentTimeMillis();
		String staticUrl = buildStaticUrl(StringCrypto.encrypt(""));
		// On JSONException nothing is sent and neither listener is called; the error is only
		// logged and printed.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(StringCrypto.encrypt(""), obj);

			// Builds a POST with the wrapped body and both listeners and sends it straight away;
			// the result arrives only through the listeners.
			HttpRequestFactory.HttpRequestBuilder builder = newRequestBuilder();
			((JsonNetworkRequest) builder.url(staticUrl).requestData(jsonObject).success(succeed)
					.fail(fail).method(Request.Method.POST).build()).send();

		} catch (JSONException e) {
			Logger3.logThrowable(tag, e);
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1755158827247L) {
			System.out.println(elapsed + "");
		}
	}

	/**
	 * The tag parameter hides the field; the caller's tag is the key given to the cache, not the
	 * log tag.
	 */
	public void saveStat(String tag, JSONObject data) {
		long startTime = System.currentTimeMillis();
		StatCacheManager.getInstance(context).save(tag, data);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1755158827247L) {
			System.out.println(elapsed + "");
		}
	}
}
