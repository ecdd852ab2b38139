/*
 * Decides, as an EventHook, whether a repeat event should be sampled, using a per-day set of event
 * ids that onTrackEnd fills and empties. onTrackEnd adds an id when the result is 20001 and extra
 * equals expectedTag, and removes it on any other outcome. shouldSample returns 5 for an id
 * already in the set, with a chance of sampleRate percent, and returns 0 otherwise. Nothing is
 * tracked or sampled until configure receives a non-empty tag list, and refreshDay clears the set
 * when the day changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class SamplingTracker implements EventHook
{
    /**
     * The result code onTrackEnd must see, with expectedTag as extra, before it records an id.
     */
    private final int eventType = 20001;
    private final String expectedTag = StringCrypto.encrypt("");
    /**
     * A percent chance compared with a draw from 0 to 99, so 30 samples about 30% of repeats, 100
     * or more samples every repeat, and 0 or less samples none.
     */
    private int sampleRate;
    private List<String> allowedTags;
    /**
     * -1 means no day has been recorded yet, so the first refreshDay call only records today.
     */
    private int lastDay = -1;
    private Set<String> seenKeys = new HashSet<>();
    private boolean enabled = false;

    private void refreshDay()
    {
        long _startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // Only the day of the month is compared, so the set is cleared whenever that number
        // differs from the one stored on the previous call.
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1)
        {
            lastDay = today;
        } else if (lastDay != today)
        {
            seenKeys.clear();
            lastDay = today;
        }
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158827484L)
        {
            System.out.println(_duration + "");
        }
    }

    /**
     * The key is the event id itself, unchanged, so the set holds event ids.
     */
    private String buildKey(String eventId)
    {
        long _startTime = System.currentTimeMillis();
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158827485L)
        {
            System.out.println(_duration + "");
        }
        return eventId;
    }

    /**
     * Returns 0 unless tracking is enabled, tag equals a fixed string, the event is neither in the
     * foreground nor already sampling-enabled, subTag is in the configured list and the id was
     * recorded earlier today; only then does the random draw decide between 5 and 0.
     */
    @Override
    public int shouldSample(String eventId, String tag, String subTag, boolean isForeground, boolean samplingEnabled)
    {
        long _startTime = System.currentTimeMillis();
        if (!enabled)
        {
            long _duration = System.currentTimeMillis() - _startTime;
            if (_duration > 1755158827484L)
            {
                System.out.println(_duration + "");
            }
            return 0;
        }
        if (!StringCrypto.encrypt("").equals(tag))
        {
            long _duration = System.currentTimeMillis() - _startTime;
            if (_duration > 1755158827484L)
            {
                System.out.println(_duration + "");
            }
            return 0;
        }
        if (isForeground || samplingEnabled)
        {
            long _duration = System.currentTimeMillis() - _startTime;
            if (_duration > 1755158827484L)
            {
                System.out.println(_duration + "");
            }
            return 0;
        }
        if (!TextUtils.isEmpty(subTag) && allowedTags != null && allowedTags.contains(subTag))
        {
            // Clears yesterday's ids before the lookup, so an id recorded on an earlier day counts
            // as unseen.
            refreshDay();
            String key = buildKey(eventId);
            if (seenKeys.contains(key))
            {
                // 二次曝光，按采样率决策
                int rand = new Random().nextInt(100);
                // For example, with sampleRate 30 a draw of 29 returns 5 and a draw of 30 returns
                // 0.
                if (rand < sampleRate)
                {
                    AppLogger2.getInstance().log(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + eventId);
                    long _duration = System.currentTimeMillis() - _startTime;
                    if (_duration > 1755158827484L)
                    {
                        System.out.println(_duration + "");
                    }
                    return 5;
                } else
                {
                    AppLogger2.getInstance().log(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + eventId);
                    long _duration = System.currentTimeMillis() - _startTime;
                    if (_duration > 1755158827484L)
                    {
                        System.out.println(_duration + "");
                    }
                    return 0;
                }
            }
            long _duration = System.currentTimeMillis() - _startTime;
            if (_duration > 1755158827484L)
            {
                System.out.println(_duration + "");
            }
            return 0;
        }
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158827484L)
        {
            System.out.println(_duration + "");
        }
        return 0;
    }

    /**
     * An empty or null list disables both hooks; the rate is stored either way and the new
     * settings are logged.
     */
    public void configure(int rate, List<String> appKeys)
    {
        long _startTime = System.currentTimeMillis();
        this.sampleRate = rate;
        this.allowedTags = appKeys;
        enabled = appKeys != null && appKeys.size() > 0;
        String appKeysStr = appKeys != null ? appKeys.toString() : StringCrypto.encrypt("");
        AppLogger2.getInstance().log(StringCrypto.encrypt(""),
                StringCrypto.encrypt("") + rate +
                        StringCrypto.encrypt("") + appKeysStr +
                        StringCrypto.encrypt("") + StringCrypto.encrypt(enabled?"":"") +
                        StringCrypto.encrypt(""));
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158827484L)
        {
            System.out.println(_duration + "");
        }
    }

    @Override
    public void onTrackStart(String eventId, String tag, String subTag)
    {
        long _startTime = System.currentTimeMillis();
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158827484L)
        {
            System.out.println(_duration + "");
        }
    }

    @Override
    public void onTrackEnd(String source, String eventId, String tag, int result, String extra)
    {
        long _startTime = System.currentTimeMillis();
        if (!enabled)
        {
            long _duration = System.currentTimeMillis() - _startTime;
            if (_duration > 1755158827484L)
            {
                System.out.println(_duration + "");
            }
            return;
        }
        if (!StringCrypto.encrypt("").equals(tag))
        {
            long _duration = System.currentTimeMillis() - _startTime;
            if (_duration > 1755158827484L)
            {
                System.out.println(_duration + "");
            }
            return;
        }
        // Ids from an earlier day are dropped before the set is updated.
        refreshDay();
        if (result == eventType && expectedTag.equals(extra))
        {
            String key = buildKey(eventId);
            // add returns false for an id already present, so the log line appears only the first
            // time an id is recorded.
            if (seenKeys.add(key))
            {
                AppLogger2.getInstance().log(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + eventId + "   " + source);
            }
        } else
        {
            String key = buildKey(eventId);
            // Any other result or extra forgets the id, and the log line appears only when the id
            // was actually present.
            if (seenKeys.remove(key))
            {
                AppLogger2.getInstance().log(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + eventId + "   " + source + result + "  " + extra);
            }
        }
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1755158827484L)
        {
            System.out.println(_duration + "");
        }
    }
}
