package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArrayRequest extends ApiRequest<ArrayRequest, JSONArray> {
  private int expectedCode;

  public ArrayRequest(ApiRequest.Builder<ArrayRequest, JSONArray> builder) {
    super(builder);
    // The response envelope's "code" must equal this value for its data to reach the success
    // listener. Any other code becomes a server error.
    expectedCode = 0;
  }

  /**
   * This logs the call when logging is on, then forwards the parsed array. The result is dropped
   * if no success listener is set.
   */
  private void deliverArray(String authorization, JSONArray jsonObject) {
    if (Logger3.isLoggable()) {
      Logger3.verbose("ygsdk_NET_REQUEST", "============================");
      Logger3.verbose("ygsdk_NET_REQUEST", "拿到结果");
      Logger3.verbose("ygsdk_NET_REQUEST", "Method:" + method);
      Logger3.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
      Logger3.verbose("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
      Logger3.verbose("ygsdk_NET_REQUEST", "hearerStr:" + authorization);
      Logger3.verbose("ygsdk_NET_REQUEST", "Response:" + ((jsonObject != null) ? jsonObject.toString() : ""));
      Logger3.verbose("ygsdk_NET_REQUEST", "============================");
    }
    if (successListener != null) {
      successListener.onResponse(jsonObject);
    }
  }

  /**
   * This logs the failure when logging is on, then forwards it. The error is dropped if no error
   * listener is set.
   */
  private void deliverError(String authorization, VolleyError error) {
    if (Logger3.isLoggable()) {
      Logger3.verbose("ygsdk_NET_REQUEST", "============================");
      Logger3.verbose("ygsdk_NET_REQUEST", "拿到结果");
      Logger3.verbose("ygsdk_NET_REQUEST", "Method:" + method);
      Logger3.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
      Logger3.verbose("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
      Logger3.verbose("ygsdk_NET_REQUEST", "hearerStr:" + authorization);
      Logger3.verbose("ygsdk_NET_REQUEST",
          "Response:" + ((error != null) ? error.getMessage() : ""));
      Logger3.verbose("ygsdk_NET_REQUEST", "============================");
    }
    if (errorListener != null) {
      errorListener.onErrorResponse(error);
    }
  }

  @Override public Request<?> createRequest(String authorization, JSONObject body) {

    Response.Listener<JSONArray> successListener = jsonObject -> {
      deliverArray(authorization, jsonObject);
    };

    Response.ErrorListener errorListener = volleyError -> {
      deliverError(authorization, volleyError);
    };

    Request<String> request = new ArrayBodyRequest(method, url, body, authorization, successListener, errorListener, expectedCode);
    // With no config, the request uses a RequestRetryPolicy built from 30000 (30 * 1000), 1 and
    // 1.0F.
    request.setRetryPolicy(config == null ? new RequestRetryPolicy(30 * 1000, 1, 1.0F) : config);
    if (Logger3.isLoggable()) {
      Logger3.verbose("ygsdk_NET_REQUEST", "============================");
      Logger3.verbose("ygsdk_NET_REQUEST", "发起请求");
      Logger3.verbose("ygsdk_NET_REQUEST", "Method:" + method);
      Logger3.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
      // An array payload, when present, is logged instead of the object params.
      Logger3.verbose("ygsdk_NET_REQUEST",
          (paramArray != null) ? "RequestArray:" + paramArray.toString()
              : "RequestData:" + (params != null ? params.toString() : ""));
      Logger3.verbose("ygsdk_NET_REQUEST", "hearerStr:" + authorization);
      Logger3.verbose("ygsdk_NET_REQUEST", "============================");
    }

    return request;
  }

  public static class ArrayBodyRequest extends BaseBodyRequest {
    public int expectedCode = 0;
    public String authorization;

    public ArrayBodyRequest(int method, String url, final JSONObject body,
                      String authorization, final Response.Listener<JSONArray> successListener,
                      final Response.ErrorListener errorListener, int expectedCode) {
      // The body must be non-null because its toString() is called here. What is sent is the
      // Convert-encoded JSON text.
      super(method, url, Convert.encode(body.toString()),

          str -> {
            if (successListener != null) {
              try {
                // The "data" text must parse as a JSON array. Anything else, including an empty
                // string, goes to the error listener instead.
                successListener.onResponse(new JSONArray((String) str));
              } catch (JSONException e) {
                errorListener.onErrorResponse(new VolleyError(e));
              }
            }

          },
          errorListener);
      if (Logger3.isLoggable()) {
        Logger3.verbose("ygsdk_NET_REQUEST", "requestBody:" + Convert.encode(body.toString()));
      }

      this.expectedCode = expectedCode;

      this.authorization = authorization;

      // The device id is left out of the header when a signature is present
      try {
        // An authorization header that is not JSON object text is kept unchanged.
        JSONObject object = new JSONObject(authorization);
        if (object.has("signatureD")) {
          object.remove("deviceId");
          this.authorization = object.toString();
        }
      } catch (JSONException e) {
      }
    }

    @Override public String getBodyContentType() {
      return "application/json;charset=UTF-8";
    }

    @Override
    public void deliverResponse(Object response) {
      // An envelope without "code" reads as 0 through optInt, so it matches the default
      // expectedCode.
      String data = (String) response;
      Logger3.info("NetResponse", "full response : " + data);
      try {
        JSONObject object = new JSONObject(data);
        int code = object.optInt("code");
        if (code == this.expectedCode) {
          // optString returns the array's JSON text. For example, {"code":0,"data":[1,2]} delivers
          // "[1,2]".
          String dens = object.optString("data");
          super.deliverResponse(dens);
        } else {
          String errMsg = object.optString("msg");
          YGServerError serverError = new YGServerError();
          serverError.setErrorCode(code);
          serverError.setMessage(errMsg);
          deliverError(serverError);
        }
      } catch (Exception e) {
        if (Logger3.isLoggable()) {
          e.printStackTrace();
        }
        ParseError error = new ParseError(e);
        error.setStackTrace(e.getStackTrace());
        deliverError(error);
      }
    }

    @Override public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
      try {
        // This uses the platform default charset. The text is passed through Convert.decode before
        // deliverResponse parses it.
        String json = new String(response.data);

        String ret = Convert.decode(json);

        return ApiCallbacks.success(ret, HttpHeaderParser.parseCacheHeaders(response));
      } catch (Exception e) {
        return ApiCallbacks.error(new ParseError(e));
      }
    }

    @Override public Map<String, String> getHeaders() throws AuthFailureError {
      // A non-empty authorization replaces the inherited headers entirely, so only Authorization
      // is sent.
      if (!TextUtils.isEmpty(authorization)) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        return headers;
      }
      return super.getHeaders();
    }
  }

  public static class Builder extends ApiRequest.Builder {

    public Builder(Context context, RequestQueue queue) {
      super(context, queue);
    }

    @Override public ApiRequest self() {
      ArrayRequest request;
      // Missing params default to an empty object. A missing url is rejected.
      if (params == null) {
        params = new JSONObject();
      }

      if (url == null) {
        throw new IllegalArgumentException("Net request argument is null");
      }
      request = new ArrayRequest(this);
      return request;
    }
  }
}
