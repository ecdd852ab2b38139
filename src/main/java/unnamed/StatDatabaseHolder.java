/*
 * Lazily builds one Room StatDatabase per JVM and hands out it and its event DAO. The context
 * comes from SdkConfig when ServiceLocator has one, and otherwise from StatCacheManager. The
 * database name is a fixed prefix plus the process name, or the package name, after two replaceAll
 * substitutions. Both accessors time themselves and print the elapsed time past a threshold.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.StatCacheManager;
import com.yao.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    private final StatDatabase database;
    private static volatile StatDatabaseHolder instance;

    private StatDatabaseHolder() {
        SdkConfig sdkConfig = ServiceLocator.get(SdkConfig.class);
        Context context = sdkConfig != null ? sdkConfig.getContext() : StatCacheManager.getContext();
        String processName = PackageHelper.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        String key = StringCipher.wrapEncrypt("");
        String value = StringCipher.wrapEncrypt("");
        // replaceAll treats key as a regular expression and value as a replacement pattern.
        processName = processName.replaceAll(key, value);
        key = StringCipher.wrapEncrypt("");
        value = StringCipher.wrapEncrypt("");
        processName = processName.replaceAll(key, value);
        database = Room.databaseBuilder(context,
                StatDatabase.class, StringCipher.wrapEncrypt("") + processName).build();
    }

    public static StatEventDao getDao() {
        long start1 = System.currentTimeMillis();
        StatEventDao eventDao = getDatabase().statEventDao();
        long end1 = System.currentTimeMillis();
        long diff1 = end1 - start1;
        // prints the elapsed time only above the threshold
        if (diff1 > 1755158837635L) System.out.println(diff1 + "");
        return eventDao;
    }

    /**
     * Uses double-checked locking on the volatile instance so only the first callers synchronize
     * and the database is built once. If construction throws, the elapsed-time check still runs
     * before the throwable is rethrown, and the next call tries again.
     */
    public static StatDatabase getDatabase() {
        long start1 = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (Throwable e) {
                long diff1 = System.currentTimeMillis() - start1;
                if (diff1 > 1755158837635L) System.out.println(diff1 + "");
                throw e;
            }
        }
        StatDatabase database1 = instance.database;
        long end1 = System.currentTimeMillis();
        long diff1 = end1 - start1;
        if (diff1 > 1755158837635L) System.out.println(diff1 + "");
        return database1;
    }
}
