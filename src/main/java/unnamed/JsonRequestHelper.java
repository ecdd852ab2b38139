/*
 * Sends JSON API requests and turns each response into a BaseModel subclass delivered to a
 * callback as an OptionalRef. The request parameters are filled first by an optional filler. The
 * request is then built with success and error listeners and a timeout, and sent. The success
 * listener parses the body with Gson and marks the model successful; parse failures produce an
 * empty result. The error listener builds a model carrying the server's error code for
 * YGServerError before reporting an empty result. Most steps are wrapped in elapsed-time
 * measurements that print only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.yao.guang.base.net.BaseModel;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestHelper {
    /**
     * Always returns a fresh JSONObject: empty when no filler is given, and when the filler
     * throws, the exception is printed and whatever it had already put is kept.
     */
    private static JSONObject fillJsonTimed(@Nullable Consumer2<JSONObject> paramsFiller) {
        long start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        if (paramsFiller == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158846405L) {
                System.out.println(duration + "ms)");
            }
            return params;
        }
        try {
            paramsFiller.accept(params);
        } catch (Exception e) {

            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158846405L) {
            System.out.println(duration + "ms)");
        }
        return params;
    }

    /**
     * Parameters are filled synchronously before the request is built; the URL goes through
     * client.buildApiUrl, and the listeners are the only way results reach resultCallback.
     */
    public static <T extends BaseModel> void requestModel(BaseRequest3 client, Object request,
                                                          int timeout, String url,
                                                          Class<T> modelClass, @Nullable final Consumer2<JSONObject> paramsFiller,
                                                          @NonNull final Consumer2<OptionalRef<T>> resultCallback) {
        long totalStart = System.currentTimeMillis();
        ApiRequest requestObj = (ApiRequest) client.newRequestBuilder().newJsonRequest(
                        client.buildApiUrl(url))
                .setParams(fillJsonTimed(paramsFiller))
                .setSuccessListener(new Response.Listener() {
                    // Helper on the listener that maps the raw body to modelClass and reports it;
                    // exceptions from the parsing or from the callback itself are caught, and the
                    // callback then receives an empty result.
                    public void handleSuccess(JSONObject response) {
                        long start = System.currentTimeMillis();
                        try {
                            // A new Gson per response with default settings; the model's fields
                            // must match the JSON names.
                            T model = new GsonBuilder().create().fromJson(response.toString(), modelClass);
                            model.setSuccess(true);
                            resultCallback.accept(OptionalRef.of(modelClass.cast(model)));

                        } catch (Exception e) {
                            e.printStackTrace();
                            resultCallback.accept(OptionalRef.empty());
                        }
                        long timed = System.currentTimeMillis() - start;
                        if (timed > 1755158846405L) {
                            System.out.println(timed + "ms)");
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long start = System.currentTimeMillis();
                        // The listener is untyped, so the body is cast to JSONObject; any other
                        // type makes the cast throw here, outside handleSuccess's catch.
                        handleSuccess((JSONObject) response);
                        long timed = System.currentTimeMillis() - start;
                        if (timed > 1755158846405L) {
                            System.out.println(timed + "ms)");
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long start = System.currentTimeMillis();
                        // Only YGServerError yields a model: a new instance from the no-arg
                        // constructor carrying the server's error code and success false; if the
                        // class can't be instantiated, the exception is printed and no model is
                        // passed.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError ygServerError = (YGServerError) error;
                                T baseModel = modelClass.newInstance();
                                baseModel.setCode(ygServerError.getErrorCode());
                                baseModel.setSuccess(false);
                                resultCallback.accept(OptionalRef.of(modelClass.cast(baseModel)));
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for every error, including the YGServerError case above, passing
                        // an empty result to the callback.
                        resultCallback.accept(OptionalRef.empty());
                        long timed = System.currentTimeMillis() - start;
                        if (timed > 1755158846405L) {
                            System.out.println(timed + "ms)");
                        }
                    }
                })
                .setTimeout(timeout).build();
        requestObj.send();
        long totalTime = System.currentTimeMillis() - totalStart;
        if (totalTime > 1755158846405L) {
            System.out.println(totalTime + "ms)");
        }
    }

    public static <T> void requestVoid(Object request, String url,
                                       Class<T> clazz, Consumer2<JSONObject> consumer2,
                                       Consumer2<OptionalRef<T>> optionalRefConsumer) {
        long finalStart = System.currentTimeMillis();
        long finalTimed = System.currentTimeMillis() - finalStart;
        if (finalTimed > 1755158846405L) {
            System.out.println(finalTimed + "ms)");
        }
    }
}
