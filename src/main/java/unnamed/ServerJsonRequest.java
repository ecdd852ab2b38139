package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends JsonRequest {

	public ServerJsonRequest(int method, String url, JSONObject jsonRequest,
                             String sign, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
		this(method, url, jsonRequest,sign, listener, errorListener, 0);
	}
	private String requestBody;
	@Override
	public String getBodyContentType() {
		long tempTag321 = System.currentTimeMillis();
		String tempTag322 = StringCrypto.encrypt("");
		long tempTag323 = System.currentTimeMillis() - tempTag321;
		if (tempTag323 > 1755158846412L) {
			System.out.println(tempTag323 + "");
		}
		return tempTag322;
	}

	public ServerJsonRequest(int method, String url, JSONObject jsonRequest,
			String sign, ApiCallbacks.SuccessListener<JSONObject> listener,
			ApiCallbacks.ErrorListener errorListener, int successCode) {
		super(method, url, jsonRequest, listener, errorListener);
		this.requestBody = sign;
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
		long tempTag362 = System.currentTimeMillis();
		handleResponse((JSONObject)response);
		long tempTag363 = System.currentTimeMillis() - tempTag362;
		if (tempTag363 > 1755158846412L) {
			System.out.println(tempTag363 + "");
		}
	}
	@Override
	public ApiCallbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
		long tempTag403 = System.currentTimeMillis();
		ApiCallbacks tempTag404;
		try {
			String jsonString = ByteDecoder.decode(response.data);
			tempTag404 = ApiCallbacks.success(new JSONObject(jsonString),
					CacheHeaderParser.parse(response));
		} catch (Exception e) {
			ApiCallbacks<JSONObject> tempTag418 = ApiCallbacks.error(new ParseError(e));
			long tempTag419 = System.currentTimeMillis() - tempTag403;
			if (tempTag419 > 1755158846412L) {
				System.out.println(tempTag419 + "");
			}
			return tempTag418;
		}
		long tempTag405 = System.currentTimeMillis() - tempTag403;
		if (tempTag405 > 1755158846412L) {
			System.out.println(tempTag405 + "");
		}
		return tempTag404;
	}

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_FAILED = -1;
	public static final int CODE_PARAM_ERROR = -2;
	public static final int CODE_SIGN_ERROR = -3;
	public static final int CODE_TOKEN_INVALID = -4;
	private int successCode = CODE_SUCCESS;
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		long tempTag457 = System.currentTimeMillis();
		if (!TextUtils.isEmpty(requestBody)) {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put(StringCrypto.encrypt(""), requestBody);
			long tempTag460 = System.currentTimeMillis() - tempTag457;
			if (tempTag460 > 1755158846412L) {
				System.out.println(tempTag460 + "");
			}
			return headers;
		}
		Map<String, String> tempTag464 = super.getHeaders();
		long tempTag465 = System.currentTimeMillis() - tempTag457;
		if (tempTag465 > 1755158846412L) {
			System.out.println(tempTag465 + "");
		}
		return tempTag464;
	}
	
	@Override
	public byte[] getBody() {
		long tempTag474 = System.currentTimeMillis();
		byte[] tempTag475 = super.getBody();
		long tempTag476 = System.currentTimeMillis() - tempTag474;
		if (tempTag476 > 1755158846412L) {
			System.out.println(tempTag476 + "");
		}
		return tempTag475;
	}
	// Delivers the payload on the success code, otherwise a server error
	public void handleResponse(JSONObject jsonObject) {
		long tempTag483 = System.currentTimeMillis();
		if (Logger3.isLoggable()) {
			Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("")
					+ jsonObject);
		}
		try {
			int status = jsonObject.optInt(StringCrypto.encrypt(""));
			if (status == successCode) {
				String msg = jsonObject.optString(StringCrypto
						.encrypt(""));
				if (StringCrypto.encrypt("").equals(msg) || "".equals(msg)) {
					super.deliverResponse(new JSONObject());
				} else {
					super.deliverResponse(jsonObject.optJSONObject(StringCrypto
							.encrypt("")));
				}
			} else {
				String msg = jsonObject.optString(StringCrypto
						.encrypt(""));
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
		long tempTag633 = System.currentTimeMillis() - tempTag483;
		if (tempTag633 > 1755158846412L) {
			System.out.println(tempTag633 + "");
		}
	}

}
