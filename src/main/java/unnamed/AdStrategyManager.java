/*
 * Looks up each requested position group by title in the catalog cached by AdConfigCache and
 * attaches the cached sections when it finds any. Groups can come in as Group2 objects or as a
 * JSON array. Both entry points give the caller's listener the full list at once, then pass groups
 * without sections to downloadStrategies, which asks the ConfigRequester to fetch each file by
 * title and URL. After a successful fetch, saveStrategy reads the protobuf strategy file from a
 * cache subfolder, converts it to a Group2 and syncs it into AdConfigCache. If that file is
 * missing or empty, it instead hands the filename and URL to the loader's saveValue.
 * setStrategyLoader has to be called before any group needs downloading, because the loader is
 * used directly.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Catalog.Group2;
import unnamed.Catalog.Section;

/**
 * 广告策略管理器：
 * - 解析策略列表（JSON -> Group2），并从缓存中补全各位置的策略表（Section）
 * - 缓存中缺失策略表时，调用加载器下载对应的策略文件
 * - 从缓存目录读取 pb 策略文件并解析为 AdAutoStrategy
 */
public class AdStrategyManager {
    /**
     * Passed unchanged to ByteDecoder.getCacheDir as the cache type.
     */
    private static final String cacheType = null;

    /**
     * Name of the subfolder under the cache dir that holds strategy files.
     */
    private static final String cacheDirName = StringCrypto.encrypt("");

    /**
     * Created lazily by getInstance with the application context from SdkManager.
     */
    @Nullable
    private static AdStrategyManager instance;
    private final Context context;
    /**
     * Fetches missing strategy files and receives the filename and URL when a loaded file has no
     * tables.
     */
    private ConfigRequester strategyLoader;

    private AdStrategyManager(Context context) {
        this.context = context;
    }

    public static AdStrategyManager getInstance() {
        if (instance == null) {
            instance = new AdStrategyManager(SdkManager.getApplication());
        }
        return instance;
    }

    public void setStrategyLoader(ConfigRequester loader) {
        this.strategyLoader = loader;
    }

    /**
     * Every group goes into targetList. Groups with no cached sections are also queued for
     * download. For example, with three groups where only "A" is cached, the listener gets all
     * three and two are downloaded. Null or empty input gives the listener an empty list.
     */
    @WorkerThread
    public void processStrategyList(ArrayList<Group2>
                                         repeatingPositions, Response.Listener<List<Group2>> resultCallback8) {

        if (repeatingPositions == null || repeatingPositions.size() == 0) {
            if (resultCallback8 != null) {
                resultCallback8.onResponse(new ArrayList<>());
            }
            return;
        }

        List<Group2> targetList = new ArrayList<>();
        List<Group2> strategies = new ArrayList<>();

        Catalog adRecord = AdConfigCache.getAdRecord();

        for (int i = 0; i < repeatingPositions.size(); i++) {
            Group2 group2 = repeatingPositions.get(i);
            ArrayList<Section> list = findStrategyList(
                    adRecord,
                    group2.getTitle()
            );
            if (list != null && list.size() > 0) {
                group2.setSections(list);
                targetList.add(group2);

            } else {

                // A null list means the title is absent from the catalog, and an empty list means
                // it is present with no sections; the two debug branches log these cases
                // separately.
                if (list == null) {

                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("")
                                    + group2.getTitle()
                                    + StringCrypto.encrypt(""));
                } else {

                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + group2.getTitle()
                                    + StringCrypto.encrypt(""));
                }

                strategies.add(group2);
                targetList.add(group2);
            }
        }

        // The listener fires before any download starts, so queued groups reach the caller without
        // sections.
        resultCallback8.onResponse(targetList);

        if (strategies.size() > 0) {

            downloadStrategies(targetList, strategies);
        }
    }

    /**
     * JSONArray -> List<Group2>
     */
    @WorkerThread
    public void parseStrategiesJson(JSONArray strategies, Response.Listener<List<Group2>> resultCallback) {

        // Null or empty input gives the listener null, whereas processStrategyList gives an empty
        // list.
        if (strategies == null || strategies.length() == 0) {
            if (resultCallback != null) {
                resultCallback.onResponse(null);
            }
            return;
        }

        List<Group2> limited = new ArrayList<>();
        List<Group2> targetList = new ArrayList<>();
        Catalog adRecord = AdConfigCache.getAdRecord();

        for (int i = 0; i < strategies.length(); i++) {
            JSONObject jsonObject = strategies.optJSONObject(i);
            // Each element is turned back into a string and bound to Group2 by JSON.parseObject
            // before the same cache lookup as processStrategyList.
            Group2 group2 = JSON.parseObject(jsonObject.toString(), Group2.class);

            ArrayList<Section> list = findStrategyList(adRecord, group2.getTitle());
            if (list != null && list.size() > 0) {
                group2.setSections(list);
                targetList.add(group2);
            } else {

                if (list == null) {

                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + group2.getTitle()
                                    + StringCrypto.encrypt(""));
                } else {

                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + group2.getTitle()
                                    + StringCrypto.encrypt(""));
                }
                // limited collects the groups that have no cached sections and must be downloaded.
                limited.add(group2);
                targetList.add(group2);
            }
        }

        resultCallback.onResponse(targetList);
        if (limited.size() > 0) {

            downloadStrategies(targetList, limited);
        }
    }

    /**
     * 下载缺少策略表的位置配置；下载成功后加载对应的策略文件，并在后台等待全部完成（最长 30 秒）后输出统计日志。
     */
    private void downloadStrategies(List<Group2> finalTableList, List<Group2> downMaterial) {
        if (downMaterial.size() == 0) return;
        // The latch starts at the number of queued groups. Each group counts down exactly once:
        // straight away if it already has sections, otherwise in the fetch's onSuccess or onFail.
        CountDownLatch latch = new CountDownLatch(downMaterial.size());

        long startTime = System.currentTimeMillis();
        for (Group2 material : downMaterial) {
            // The group's description is used as the download URL and its title as the file name.
            String url = material.getDescription();
            String filename = material.getTitle();
            finalTableList.add(material);
            // Groups that already have sections skip the fetch but still count down, so the latch
            // can reach zero.
            if(material.getSections()!=null&&material.getSections().size()>0){
                latch.countDown();
                continue;
            }
            strategyLoader.fetchData(filename, url, new BidCallback() {
                @Override
                public void onSuccess(Object response) {

                    handleSuccess((String) response);
                }

                public void handleSuccess(String r) {
                    // The count drops before saveStrategy runs, so the wait can end while a file
                    // is still being parsed.
                    latch.countDown();
                    saveStrategy(filename, url);
                }

                @Override
                public void onFail(String error) {
                    latch.countDown();
                }
            });
        }

        // Waiting on a background thread lets this method return at once. await returns true when
        // every fetch answered within 30 seconds. For example, with four queued and one
        // unanswered, it returns false and the log shows count 1 and a cost near 30000 ms.
        ThreadHelper.postToBackground(() -> {
            try {
                String tag;
                if (latch.await(30L, TimeUnit.SECONDS)) {
                    tag = StringCrypto.encrypt("");
                } else {
                    tag = StringCrypto.encrypt("");
                }
                long cost = System.currentTimeMillis() - startTime;

                Logger3.debug(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + tag
                                + StringCrypto.encrypt("") + latch.getCount()
                                + StringCrypto.encrypt("") + cost
                                + StringCrypto.encrypt(""));


            } catch (InterruptedException ignored) {
            }
        });
    }

    /**
     * Hands the group to AdConfigCache.recordPositionShow.
     */
    public void persistTable(Group2 table) {
        AdConfigCache.recordPositionShow(table);
    }

    /**
     * Creates the strategy subfolder if it is absent; the returned file itself may not exist.
     */
    public File getStrategyFile(String filename) {

        File cacheDir = ByteDecoder.getCacheDir(context, cacheType);
        File crossDir = new File(cacheDir, cacheDirName);
        if (!crossDir.exists()) {
            crossDir.mkdirs();
        }
        return new File(crossDir, filename);
    }

    /**
     * Returns null when the file is missing or cannot be read.
     */
    public File getReadableStrategyFile(String filename) {

        File file = getStrategyFile(filename);
        if (file.exists() && file.canRead()) {
            return file;
        } else {

            return null;
        }
    }

    /**
     * Runs after a successful fetch. A load exception is printed and treated like a missing file.
     * A null strategy or one with zero tables goes to the loader's saveValue. Otherwise the
     * strategy is converted, the URL is stored as its description, and the counts are synced into
     * the cache.
     */
    public void saveStrategy(String filename, String url) {

        AdAutoStrategyProto.AdAutoStrategy table = null;
        try {
            table = loadStrategy(filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (table == null || table.getAdAutoStrategyTablesList() == null || table.getAdAutoStrategyTablesList().size() <= 0) {

            Logger3.warn(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + filename);
            strategyLoader.saveValue(filename, url);
            return;
        }
        Group2 record = AdStrategyConverter2.convertStrategy(table);
        record.setDescription(url);
        AdConfigCache.syncPositionCounts(record);
    }

    /**
     * Returns null for a missing or unreadable file; parse errors are thrown to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String filename) throws Exception {

        File strategyFile = getStrategyFile(filename);

        if (strategyFile.exists() && strategyFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy autoStrategy = parseStrategy(strategyFile);

            return autoStrategy;
        } else {

            return null;
        }
    }

    /**
     * Returns true only when the file existed and delete succeeded. A null file, a missing file or
     * an exception gives false, and an exception also logs a warning.
     */
    public boolean deleteFile(File file) {

        if (file != null && file.exists()) {
            try {
                boolean delete = file.delete();

                return delete;
            } catch (Exception e) {
                Logger3.warn(null,
                        StringCrypto.encrypt("") + file.getAbsoluteFile());
                return false;
            }
        } else {

            return false;
        }
    }

    /**
     * Reads the whole stream as one AdAutoStrategy protobuf message with parseFrom; IO and parse
     * failures are thrown.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {

        FileInputStream fis = new FileInputStream(file);

        return AdAutoStrategyProto.AdAutoStrategy.parseFrom(fis);
    }

    /**
     * 在缓存数据中查找指定策略的组；优先 Secondary，其次 Primary。
     */

    private ArrayList<Section> findStrategyList(Catalog adRecord, String title) {
        // Secondary groups are searched first, so a title found in both lists returns the
        // secondary sections, and the first match wins. A null catalog or no matching title gives
        // null. A match can still return null or empty sections, which callers treat as missing.
        // title must be non-null because equals is called on it.
        if (adRecord == null) {

            return null;
        }

        if (adRecord.getSecondaryGroups() != null && adRecord.getSecondaryGroups().size() > 0) {
            for (Group2 group2 : adRecord.getSecondaryGroups()) {
                if (title.equals(group2.getTitle())) {
                    return group2.getSections();
                }
            }
        }
        // 最后看一级组
        if (adRecord.getPrimaryGroups() != null && adRecord.getPrimaryGroups().size() > 0) {
            for (Group2 group2 : adRecord.getPrimaryGroups()) {
                if (title.equals(group2.getTitle())) {
                    return group2.getSections();
                }
            }
        }
        return null;
    }

}
