/*
 * Request class that stores statistics events through StatCacheManager and can issue a plain GET
 * to a given URL. Events are cached either directly with cacheEvent or through a task handed to
 * MainThreadExecutor, and the GET only logs on success. Each method measures its own duration and
 * prints it only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import com.yao.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class StatEventSender extends unnamed.BaseRequest3 {

    public StatEventSender(Context context) {
        super(context);
    }

    /**
     * Private wrapper so the deferred task goes through the same timed cacheEvent path.
     */
    private void doCacheEvent(String priority, JSONObject params) {
        long startTime = System.currentTimeMillis();
        cacheEvent(priority, params);
        long bbb = System.currentTimeMillis()-startTime;
        if(bbb> 1755158837626L){
            System.out.println(bbb+"");
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = unnamed.StringCrypto.encrypt("");
        long bbb = System.currentTimeMillis()-startTime;
        if(bbb> 1755158837626L){
            System.out.println(bbb+"");
        }
        return baseUrl;
    }

    /**
     * 将事件缓存交给 MainThreadExecutor 执行
     *
     * @param priority 事件优先级
     * @param params   事件内容
     */
    public void cacheEventInBackground(String priority, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The lambda holds references to priority and params, so changes made to params before the
        // task runs are what it caches.
        unnamed.MainThreadExecutor.execute(() -> doCacheEvent(priority, params));
        long bbb = System.currentTimeMillis()-startTime;
        if(bbb> 1755158837626L){
            System.out.println(bbb+"");
        }
    }

    /**
     * 将事件放入缓存
     *
     * @param priority 事件优先级
     * @param params   事件内容
     */
    public void cacheEvent(String priority, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Looks up the StatCacheManager for the context inherited from BaseRequest3 and stores the
        // event under the given priority.
        StatCacheManager.getInstance(context).cacheEvent(priority, params);
        long bbb = System.currentTimeMillis()-startTime;
        if(bbb> 1755158837626L){
            System.out.println(bbb+"");
        }
    }

    /**
     * Sends a GET with no parameters; only a success listener is set, and it logs one fixed
     * message.
     */
    public void uploadRequest(final String url) {
        long startTime = System.currentTimeMillis();
        // The cast expects the builder to yield a JsonNetworkRequest; any other type throws
        // ClassCastException.
        unnamed.JsonNetworkRequest request = (unnamed.JsonNetworkRequest) newRequestBuilder().url(url)
                .setMethod(Request.Method.GET).params(null).setSuccessListener(jsonObject -> {
            long aaaStatTip = System.currentTimeMillis();
            unnamed.Logger3.info(null, unnamed.StringCrypto.encrypt(""));
            long bbbStatTip = System.currentTimeMillis()-aaaStatTip;
            if(bbbStatTip> 1755158837626L){
                System.out.println(bbbStatTip+"");
            }
        }).build();
        request.send();
        long bbb = System.currentTimeMillis()-startTime;
        if(bbb> 1755158837626L){
            System.out.println(bbb+"");
        }
    }

}
