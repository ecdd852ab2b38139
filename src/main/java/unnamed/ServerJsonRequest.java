/*
 * Sends a Volley JSON request whose signed JSON string travels in a request header, and unwraps
 * the server's status envelope from the response. The constructor parses the sign string, drops
 * one key if present, and stores the result. getHeaders sends that value as a single header.
 * parseNetworkResponse turns the raw bytes into a JSONObject with cache metadata, and
 * deliverResponse hands it to handleResponse. handleResponse compares the status field with
 * successCode and either delivers the payload through the superclass or delivers an error.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends JsonRequest {

	/**
	 * Delegates with successCode 0, so responses are judged against CODE_SUCCESS.
	 */
	public ServerJsonRequest(int method, String url, JSONObject jsonRequest,
                             String sign, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		this(method, url, jsonRequest,sign, listener, errorListener, 0);
	}
	/**
	 * Header value built from the sign argument; an empty value makes getHeaders fall back to the
	 * superclass headers.
	 */
	private String requestBody;
	@Override
	public String getBodyContentType() {
		long startTime = System.currentTimeMillis();
		String tempTag322 = StringCrypto.encrypt("");
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1755158846412L) {
			System.out.println(elapsed + "");
		}
		return tempTag322;
	}

	public ServerJsonRequest(int method, String url, JSONObject jsonRequest,
			String sign, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, int successCode) {
		super(method, url, jsonRequest, listener, errorListener);
		this.requestBody = sign;
		// If sign is not valid JSON, the JSONException is only printed, and requestBody keeps the
		// raw sign string unchanged.
		try {
			// Drop one key from the signed payload before it is sent as a header
			JSONObject jj = new JSONObject(sign);
			if (jj.has(StringCrypto.encrypt(""))) {
				jj.remove(StringCrypto.encrypt(""));
				this.requestBody = jj.toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.successCode = successCode;
	}

	@Override
	public void deliverResponse(Object response) {
		long startTime = System.currentTimeMillis();
		handleResponse((JSONObject)response);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1755158846412L) {
			System.out.println(elapsed + "");
		}
	}
	/**
	 * Any failure while decoding the bytes or building the JSONObject, such as a body that is a
	 * JSON array, is caught and returned as an error result wrapping ParseError instead of being
	 * thrown.
	 */
	@Override
	public ApiCallbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
		long startTime = System.currentTimeMillis();
		ApiCallbacks tempTag404;
		try {
			String jsonString = ByteDecoder.decode(response.data);
			tempTag404 = ApiCallbacks.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			ApiCallbacks<JSONObject> tempTag418 = ApiCallbacks.error(new ParseError(e));
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1755158846412L) {
				System.out.println(elapsed + "");
			}
			return tempTag418;
		}
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1755158846412L) {
			System.out.println(cost + "");
		}
		return tempTag404;
	}

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_FAILED = -1;
	public static final int CODE_PARAM_ERROR = -2;
	public static final int CODE_SIGN_ERROR = -3;
	public static final int CODE_TOKEN_INVALID = -4;
	/**
	 * Compared with the response's status field in handleResponse; the constants above are the
	 * named values it may take.
	 */
	private int successCode = CODE_SUCCESS;
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		long startTime = System.currentTimeMillis();
		// When requestBody is set, the returned map holds only this one entry, and the superclass
		// headers are not merged in.
		if (!TextUtils.isEmpty(requestBody)) {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put(StringCrypto.encrypt(""), requestBody);
			long cost = System.currentTimeMillis() - startTime;
			if (cost > 1755158846412L) {
				System.out.println(cost + "");
			}
			return headers;
		}
		Map<String, String> tempTag464 = super.getHeaders();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1755158846412L) {
			System.out.println(elapsed + "");
		}
		return tempTag464;
	}
	
	@Override
	public byte[] getBody() {
		long startTime = System.currentTimeMillis();
		byte[] tempTag475 = super.getBody();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1755158846412L) {
			System.out.println(elapsed + "");
		}
		return tempTag475;
	}
	// Delivers the payload on the success code, otherwise a server error
	public void handleResponse(JSONObject jsonObject) {
		long startTime = System.currentTimeMillis();
		if (Logger3.isLoggable()) {
			Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("")
					+ jsonObject);
		}
		try {
			// optInt yields 0 when the key is missing or not numeric, so with the default
			// successCode of 0 a response without a status counts as success.
			int status = jsonObject.optInt(StringCrypto.encrypt(""));
			if (status == successCode) {
				String msg = jsonObject.optString(StringCrypto
						.encrypt(""));
				// A message matching the literal or empty delivers an empty JSONObject. Otherwise
				// the nested object is delivered, which optJSONObject returns as null when it is
				// absent or not an object.
				if (StringCrypto.encrypt("").equals(msg) || "".equals(msg)) {
					super.deliverResponse(new JSONObject());
				} else {
					super.deliverResponse(jsonObject.optJSONObject(StringCrypto
							.encrypt("")));
				}
			} else {
				String msg = jsonObject.optString(StringCrypto
						.encrypt(""));
				// The server's status and message are copied into the error so the error listener
				// can tell the failure codes apart.
				YGServerError reason = new YGServerError();
				reason.setErrorCode(status);
				reason.setMessage(msg);
				deliverError(reason);
			}
		} catch (Exception e) {
			if (Logger3.isLoggable()) {
				e.printStackTrace();
			}
			ParseError error = new ParseError(e);
			error.setStackTrace(e.getStackTrace());
			deliverError(error);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1755158846412L) {
			System.out.println(elapsed + "");
		}
	}

}
