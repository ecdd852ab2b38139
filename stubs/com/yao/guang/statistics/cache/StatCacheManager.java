// Stand-in for com.yao.guang.statistics.cache.StatCacheManager (the ad SDK's statistics cache, not served): keeps
// the statistics events the app saves and, on flush, hands them as one batch to the project's StatReporter2,
// which sends it with the project's StatUploader; a batch that could not be sent is kept for the next flush.
package com.yao.guang.statistics.cache;

import android.content.Context;

import com.yao.guang.statistics.cache.repository.Stat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.StatReporter2;
import unnamed.StatUploader;

public final class StatCacheManager {
    private static volatile StatCacheManager instance;
    private static Context appContext;

    private final List<Stat> cache = new ArrayList<>();
    private final StatReporter2 reporter;

    private StatCacheManager(Context context) {
        appContext = context.getApplicationContext();
        StatUploader uploader = new StatUploader(appContext);
        reporter = new StatReporter2(payload -> {
            List<Stat> sent = takeSent();
            uploader.uploadStat(payload, response -> { }, error -> keep(sent));
        });
    }

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(context);
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public synchronized void save(String eventName, JSONObject data) {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        stat.content = data == null ? null : data.toString();
        stat.statCacheTime = System.currentTimeMillis();
        stat.uploadEnable = true;
        cache.add(stat);
    }

    public void cacheEvent(String priority, JSONObject params) {
        save(priority, params);
    }

    private final List<Stat> sending = new ArrayList<>();

    public void flush() {
        List<Stat> batch;
        synchronized (this) {
            batch = new ArrayList<>(cache);
            cache.clear();
            sending.clear();
            sending.addAll(batch);
        }
        reporter.report(batch);
    }

    private synchronized List<Stat> takeSent() {
        List<Stat> sent = new ArrayList<>(sending);
        sending.clear();
        return sent;
    }

    private synchronized void keep(List<Stat> unsent) {
        cache.addAll(0, unsent);
    }

    public synchronized void save(Stat stat) {
        cache.add(stat);
    }
}
