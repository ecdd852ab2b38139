/*
 * Keeps one bid record per price tier (the int heightPrice key) in memory and mirrors the whole
 * map as JSON into an MMKV store. The single instance is built on the first getInstance call, and
 * its constructor loads any saved JSON before callers see it. recordBid inserts or replaces a
 * tier's record, markShowed flags it as displayed, and getReportMap turns it into string pairs for
 * reporting, dropping it once it is over 24 hours old. Every change posts a full rewrite of the
 * stored JSON to a background thread.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价结果本地缓存工具
 */
public class BidRecordCache {
    private static final String LOG_TAG=StringCrypto.encrypt("");
    private static final String SECONDARY_TAG=StringCrypto.encrypt("");
    private static final String STORAGE_KEY=StringCrypto.encrypt("");
    /**
     * Sorted, concurrent map from heightPrice to its current record; every save serializes this
     * whole map.
     */
    private final Map<Integer,BidRecordBean> records=new ConcurrentSkipListMap<>();
    private final MMKV store=MmkvProvider2.getMmkv(StringCrypto.encrypt(""));
    private void scheduleSave(){
        long time = System.currentTimeMillis();
       // Runs save off the calling thread, so callers return before the JSON is written.
       ThreadHelper.postToBackground(()->save());
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
    }
    private boolean hasConfig(){
        long time = System.currentTimeMillis();
       boolean thisBoolean=CacheStore.get(StringCrypto.encrypt(""))!=null;
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
        return thisBoolean;
    }
    public static BidRecordCache getInstance() {
        long time = System.currentTimeMillis();
       // The holder's static field is created by JVM class initialization on first use, so the
       // constructor and its load run once.
       BidRecordCache bidRecordCache= InstanceHolder.getInstance();
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
        return bidRecordCache;
    }
    public static final class InstanceHolder {
        private static final BidRecordCache INSTANCE = new BidRecordCache();
        private InstanceHolder() {}
        public static BidRecordCache getInstance() {
            long time = System.currentTimeMillis();
           BidRecordCache bidRecordCache= INSTANCE;
            long time2 = System.currentTimeMillis();

            long thisTime=time2-time;
            if(thisTime>1755158827718l){
                System.out.println(thisTime+"");
            }
            return bidRecordCache;
        }
    }
    private boolean isExpired(BidRecordBean bean){
        long time = System.currentTimeMillis();
       // 1000*60*60*24 is 86,400,000 ms (24 hours), which fits in an int. A record requested
       // 90,000,000 ms ago is expired; one exactly 24 hours old is not, since the test is strictly
       // greater.
       boolean thisBoolean=(System.currentTimeMillis()-bean.requestTime)>(1000*60*60*24);
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
        return thisBoolean;
    }
    private void save(){
        long time = System.currentTimeMillis();
        // Serializes the map as it is when the background task runs, so one save may carry several
        // quick changes.
        String json=JSON.toJSONString(records);
        Logger3.verbose(LOG_TAG,StringCrypto.encrypt("")+json);
        store.encode(STORAGE_KEY,json);
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
    }
    private void load(){
        long time = System.currentTimeMillis();
        // A missing key yields the empty default, which skips parsing.
        String json=store.decodeString(STORAGE_KEY,"");
        if(!TextUtils.isEmpty(json)){
            Logger3.verbose(LOG_TAG,StringCrypto.encrypt("")+json);
            Map<Integer,BidRecordBean> temp=JSON.parseObject(json,new TypeReference<Map<Integer,BidRecordBean>>(){});
            if(temp!=null&&!temp.isEmpty()){
                // Merges into the existing map rather than replacing it; a null or empty parse
                // result leaves it unchanged.
                records.putAll(temp);
            }
        }
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
    }
    public ArrayMap<String,String> getReportMap(int heightPrice, boolean isFirst){
        long time = System.currentTimeMillis();
        BidRecordBean bean=records.get(heightPrice);
        ArrayMap<String ,String> resultMap=null;
        // The do/while(false) block lets early exits break out while still reaching the timing
        // code and the single return.
        do{
            if(bean==null){
                break;
            }
            if(isExpired(bean)){
                // Expired records are evicted on read and the removal is persisted, so later calls
                // for this tier return null until recordBid stores a new one.
                records.remove(heightPrice);
                scheduleSave();
                break;
            }
            resultMap=new ArrayMap<>();
            // One of five source-type values is written; any sourceType not matched, including
            // null, takes the final branch.
            if(StringCrypto.encrypt("").equals(bean.sourceType)){
                resultMap.put(StringCrypto.encrypt(""),StringCrypto.encrypt(""));
            }
            else if(StringCrypto.encrypt("").equals(bean.sourceType)){
                resultMap.put(StringCrypto.encrypt(""),StringCrypto.encrypt(""));
            }
            else if(StringCrypto.encrypt("").equals(bean.sourceType)){
                resultMap.put(StringCrypto.encrypt(""),StringCrypto.encrypt(""));
            }
            else if(StringCrypto.encrypt("").equals(bean.sourceType)){
                resultMap.put(StringCrypto.encrypt(""),StringCrypto.encrypt(""));
            }
            else{
                resultMap.put(StringCrypto.encrypt(""),StringCrypto.encrypt(""));
            }
            // Adds the remote maximum price to ecpm, scales by 100 and truncates with the int
            // cast: ecpm 1.5 and max price 0.25 give 175; 1.239 plus 0 gives 123.
            resultMap.put(StringCrypto.encrypt(""),(int)((bean.ecpm+RemotePosConfig.getInstance().getMaxPrice().doubleValue())*100)+"");
            resultMap.put(StringCrypto.encrypt(""),isFirst?StringCrypto.encrypt(""):StringCrypto.encrypt(""));
            resultMap.put(StringCrypto.encrypt(""),bean.isShowed?StringCrypto.encrypt(""):StringCrypto.encrypt(""));
        }while (false);
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
        return resultMap;
    }
    public void recordBid(boolean isBidSuccess, String serverSessionId, String clientSessionId, String sourceType, String callbackId, int heightPrice,double price, String sourceName,boolean isFromCache,long requestTime){
        long time = System.currentTimeMillis();
      Logger3.verboseWithLevel(LOG_TAG,StringCrypto.encrypt("")+clientSessionId+ StringCrypto.encrypt("")
              +price+ StringCrypto.encrypt("")+heightPrice+ StringCrypto.encrypt("")+sourceType+StringCrypto.encrypt("")
              +callbackId+ StringCrypto.encrypt("")+sourceName+ StringCrypto.encrypt("")+isBidSuccess+ StringCrypto.encrypt("")
              +serverSessionId+StringCrypto.encrypt("")+isFromCache+ StringCrypto.encrypt("")+requestTime
        ,2);
        do{
            // Calls missing the client session id or callback id leave the cache untouched.
            if(clientSessionId==null||callbackId==null){
                break;
            }
            BidRecordBean bean=records.get(heightPrice);
            // The existing record is serialized only when logging is enabled, avoiding JSON work
            // otherwise.
            if(bean!=null&&Logger3.isLoggable()){
                Logger3.verbose(LOG_TAG,StringCrypto.encrypt("")+JSON.toJSONString(bean));
            }
            // Replaces the record when none exists, it has expired, the server session differs, or
            // the new price is higher. Stored 3.0 in session A is kept for A at 2.5 or 3.0,
            // replaced for A at 3.5, and replaced by session B at any price.
            if(bean==null||isExpired(bean)||((!serverSessionId.equals(bean.sessionId))||(bean.ecpm<price))){
                records.put(heightPrice,new BidRecordBean(serverSessionId,clientSessionId, sourceType,callbackId,heightPrice,price,sourceName,isFromCache,requestTime));
                scheduleSave();
            }
        }while (false);
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
    }public void markShowed(String logSessionId,String sessionId,int heightPrice){
        long time = System.currentTimeMillis();
       Logger3.verbose(LOG_TAG,StringCrypto.encrypt("")+sessionId+ StringCrypto.encrypt("")+heightPrice+StringCrypto.encrypt("")+logSessionId);
        do{
            // Only an existing record whose sourceSessionId equals sessionId is flagged;
            // logSessionId is only logged.
            BidRecordBean bean=records.get(heightPrice);
            if(bean==null){
                break;
            }
            if(sessionId==null){
                break;
            }
            if(sessionId.equals(bean.sourceSessionId)){
                // Mutates the object held in the map, so getReportMap sees the flag at once and
                // the scheduled save writes it.
                bean.isShowed=true;
                scheduleSave();
            }
        }while (false);
        long time2 = System.currentTimeMillis();

        long thisTime=time2-time;
        if(thisTime>1755158827718l){
            System.out.println(thisTime+"");
        }
    }
    /**
     * Private so only the holder creates the instance; load runs here, so the map is filled before
     * getInstance returns.
     */
    private BidRecordCache() {
        LogSourceLevels.setSourceLevel(StringCrypto.encrypt(""),Log.VERBOSE);
        load();
    }
}
