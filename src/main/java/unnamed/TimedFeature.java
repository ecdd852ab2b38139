/*
 * AdRequest implementation with fixed answers: every option is reported as supported, none as a
 * video type, prepare does nothing, and the source name is a decoded constant. Each method times
 * its own trivial body and prints only if the interval exceeds a very large constant.
 */
package unnamed;

import android.content.Context;

public class TimedFeature extends AdRequest {
    /**
     * The request is marked initialized at construction rather than after prepare.
     */
    public TimedFeature() {
        markInitialized();
    }

    @Override
    public boolean isSupported(int option) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        // Two consecutive clock reads are nearly equal, so this print normally does not run.
        if (time > 1755158827627L) {
            System.out.println(time + "");
        }
        return true;
    }


    @Override
    public void prepare(Context context, AdInitConfig initConfig) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1755158827627L) {
            System.out.println(time + "");
        }
    }

    @Override
    public boolean isVideoAdType(int option) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1755158827627L) {
            System.out.println(time + "");
        }
        return false;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        String name = StringDecoder.encrypt("");
        long time = System.currentTimeMillis() - start;
        if (time > 1755158827627L) {
            System.out.println(time + "");
        }
        return name;
    }
}
