/*
 * Builds the preset ad-position configuration shipped with the app. load reads a channel-prefixed
 * asset file, parses it as a protobuf PresetStrategyData and maps each entry into an
 * AdConfig3.AdPositionItem. The resulting AdConfig3 carries that list plus two flags: preload, set
 * when bytes were found, and enabled, set when parsing produced positions. recordState logs which
 * of the three outcomes occurred. In debug configuration the bytes may instead come from the
 * external cache directory, and the parsed list is written back there as JSON on a background
 * thread through FileStore, which deletes that file when there is nothing to save.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyCache {

    /**
     * Concatenates the item onto a fixed prefix, so the item's toString output is what reaches the
     * debug log.
     */
    private static void logItem(AdConfig3.AdPositionItem item) {
        long start = System.currentTimeMillis();
        Logger3.debug(
                DIR_NAME,
                StringCrypto.encrypt("") + item
        );
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827252L)
        System.out.println(elapsed + "");
    }

    /**
     * Tag for the Logger3 calls in this class, except the debug-only error call in recordState,
     * which passes null.
     */
    private static final String DIR_NAME = StringCrypto.encrypt("");

    /**
     * Appended to SdkManager.getChannel() in load, so each channel reads its own asset file.
     */
    public static final String FILE_NAME = StringCrypto.encrypt("");

    /**
     * Returns the whole file as bytes, or null when neither source opens. An IOException from the
     * asset manager is swallowed, which leaves stream null. In debug configuration that triggers
     * the fallback below; release builds return null straight away.
     */
    private byte[] readAssetBytes(String key) {
        long start = System.currentTimeMillis();
        InputStream stream = null;
        try {
            stream = Utils.getApp().getAssets().open(key);
        } catch (IOException ignored) {
        }

        // debug builds fall back to a copy in the external cache directory
        if(SdkManager.isDebugConfig() && stream == null) {
            try {
                // The fallback path is the external cache directory in string form, then a fixed
                // segment, then the same key, so a debug copy must sit under exactly that name. A
                // missing file is printed and leaves stream null.
                String path = SdkManager.getApplication()
                        .getExternalCacheDir() + StringCrypto.encrypt("") + key;
                Logger3.infoIfLoggable(DIR_NAME, StringCrypto.encrypt("") + path, Log.VERBOSE);
                stream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Copies the stream fully into memory. A zero-length file yields an empty array rather
        // than null, and load treats that the same as a missing file.
        byte[] output = stream != null ? ConvertUtils.input2OutputStream(stream).toByteArray() : null;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827252L)
        System.out.println(elapsed + "");
        return output;
    }

    /**
     * Logs one of three outcomes, checked in this order. parseOk wins regardless of success and
     * logs at info level with no trace. success alone warns at level 1, and the remaining case
     * warns at level 2. load passes (true,true), (true,false) or (false,false), matching those
     * three branches.
     */
    public static void recordState(boolean success, boolean parseOk) {
        long start = System.currentTimeMillis();
        String summary;
        boolean plain = false;
        int level = 1;
        String stackTrace;
        if (parseOk) {
            summary = StringCrypto.encrypt("");
            plain = true;
            stackTrace = null;
        } else if (success) {
            summary = StringCrypto.encrypt("");
            stackTrace = StringCrypto.encrypt("");
        } else {
            summary = StringCrypto.encrypt("");
            level = 2;
            stackTrace = StringCrypto.encrypt("");
        }

        String tag = StringCrypto.encrypt("") + summary;
        if (plain) {
            Logger3.info(DIR_NAME, tag);
        } else {
            Logger3.warnWithLevel(DIR_NAME, tag, level);
        }
        // The extra trace line appears only in debug configuration and only for the two failure
        // branches, because the parseOk branch leaves stackTrace null.
        if(SdkManager.isDebugConfig() && !TextUtils.isEmpty(stackTrace)) {
            Logger3.error(null, stackTrace);
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827252L)
        System.out.println(elapsed + "");
    }

    /**
     * Returns null rather than an empty list both when parsing throws and when the message holds
     * no entries, so load treats either case as disabled. For example, a message with two entries
     * yields two items in entry order.
     */
    private List<AdConfig3.AdPositionItem> loadPositionsFromData(byte[] data) {
        long start = System.currentTimeMillis();
        ArrayList<AdConfig3.AdPositionItem> positions = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData strategyData;
        try {
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
            strategyData = null;
        }
        if (strategyData != null && strategyData.getDataCount() != 0) {
            for (int i = 0; i < strategyData.getDataCount(); i++) {
                AdConfig3.AdPositionItem positionItem = new AdConfig3.AdPositionItem();
                AdPresetStrategyProto.PersetStrategy strategy = strategyData.getData(i);
                // The converted config is null-checked before use, so an item can be added with a
                // null config; its labels and position type are still copied.
                positionItem.config = ConfigMapper.convertAdConfigResp(strategy.getAdConfig());
                positionItem.labels = strategy.getAdPositionIdListList();
                positionItem.positionType = strategy.getAdPositionType();
                if(positionItem.config != null) {
                    positionItem.config.setAdPositionTypeName(strategy.getAdPositionTypeName());
                }
                positions.add(positionItem);
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1755158827252L)
            System.out.println(elapsed + "");
            return positions;
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827252L)
        System.out.println(elapsed + "");
        return null;
    }

    /**
     * Never returns null; the outcome is carried in the flags. No asset gives preload=false,
     * enabled=false and null positions. An asset that fails to parse gives preload=true and
     * enabled=false. A valid asset with entries sets both flags and the list.
     */
    @NonNull
    public AdConfig3 load(Context context) {
        long start = System.currentTimeMillis();
        AdConfig3 result = new AdConfig3();
        byte[] data = readAssetBytes(SdkManager.getChannel() + FILE_NAME);
        boolean loaded = data != null && data.length > 0;
        List<AdConfig3.AdPositionItem> positions = loaded ? loadPositionsFromData(data) : null;
        result.positions = positions;
        result.preload = loaded;
        result.enabled = (positions != null);

        if (positions == null) {
            if (!loaded) {
                recordState(false, false);
            } else {
                recordState(true, false);
            }
        } else {
            recordState(true, true);
        }

        // The copy is written off the caller's thread because writeList does file I/O and is
        // marked @WorkerThread. When positions is null, it clears the previous copy instead.
        if(SdkManager.isDebugConfig()) {
            ThreadHelper.postToBackground(() -> persistResult(result));
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827252L)
        System.out.println(elapsed + "");
        return result;
    }

    private void persistResult(AdConfig3 result) {
        long start = System.currentTimeMillis();
        writeList(result.positions);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827252L)
        System.out.println(elapsed + "");
    }

    /**
     * A non-empty list is serialised and saved. Null or empty deletes any earlier file, so the
     * file mirrors the most recent debug load.
     */
    @WorkerThread
    private void writeList(List<AdConfig3.AdPositionItem> list) {
        long start = System.currentTimeMillis();
        if (list != null && list.size() > 0) {
            // The callback checks whether the file exists because saveToDisk reports the file
            // whether or not the write succeeded.
            FileStore.save(list, file -> {
                long callbackStart = System.currentTimeMillis();
                if (!file.exists()) {
                    Logger3.debug(DIR_NAME, StringCrypto.encrypt(""));
                } else {
                    Logger3.debug(DIR_NAME, StringCrypto.encrypt("") + file.getAbsoluteFile());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed > 1755158827252L)
                System.out.println(callbackElapsed + "");
            });
        } else {
            FileStore.clear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827252L)
        System.out.println(elapsed + "");
    }

    private static final boolean DEBUG = false;

    /**
     * Static helpers for the single JSON file under the external cache directory; the private
     * constructor prevents instances.
     */
    public static final class FileStore {

        private static final String FILE_NAME = StringCrypto.encrypt("");
        /**
         * Computed once when FileStore is first initialised, so it uses the channel SdkManager
         * reports at that moment. Later channel changes do not move the file.
         */
        public static final String FILE_PATH = SdkManager.getChannel() + StringCrypto.encrypt("");

        private FileStore() {
        }

        public static void save(List data, ResultCallback8<File> callback) {
            long start = System.currentTimeMillis();
            saveToDisk(data, callback);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1755158827251L)
            System.out.println(elapsed + "");
        }

        /**
         * Creates the cache directory if needed and overwrites the file with the fastjson encoding
         * of the list. It then passes the file to the callback synchronously on the same thread,
         * without checking the boolean that writeFileFromString returns.
         */
        private static void saveToDisk(List<AdConfig3.AdPositionItem> dataList, ResultCallback8<File> resultCallback8) {
            long start = System.currentTimeMillis();
            File internalCacheDir = getCacheDir();
            if (!internalCacheDir.exists()) {
                internalCacheDir.mkdirs();
            }
            File cacheFile = resolve(internalCacheDir, FILE_PATH);
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(dataList));
            resultCallback8.onResult(cacheFile);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1755158827251L)
            System.out.println(elapsed + "");
        }

        /**
         * Deletes only when the file exists and is writable. Otherwise, or if delete fails, the
         * old file stays without any report.
         */
        private static void deleteFile() {
            long start = System.currentTimeMillis();
            File internalCacheDir = getCacheDir();
            File cacheFile = resolve(internalCacheDir, FILE_PATH);
            if (cacheFile.exists()) {
                if (cacheFile.canWrite()) {
                    cacheFile.delete();
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1755158827251L)
            System.out.println(elapsed + "");
        }

        public static void clear() {
            long start = System.currentTimeMillis();
            deleteFile();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1755158827251L)
            System.out.println(elapsed + "");
        }

        private static File getCacheDir() {
            long start = System.currentTimeMillis();
            File output = SdkManager.getApplication()
                    .getExternalCacheDir();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1755158827251L)
            System.out.println(elapsed + "");
            return output;
        }

        private static File resolve(File parentFile, String fileName) {
            long start = System.currentTimeMillis();
            File output = new File(parentFile, fileName);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1755158827251L)
            System.out.println(elapsed + "");
            return output;
        }
    }
}
