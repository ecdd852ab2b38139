package unnamed;

import android.content.Context;

public class TimedFeature extends AdRequest {
    public TimedFeature() {
        initialize();
    }

    @Override
    public boolean isEnabled(int option) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1755158827627L) {
            System.out.println(time + "");
        }
        return true;
    }


    @Override
    public void onInit(Context context, AdInitConfig initConfig) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1755158827627L) {
            System.out.println(time + "");
        }
    }

    @Override
    public boolean isDisabled(int option) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1755158827627L) {
            System.out.println(time + "");
        }
        return false;
    }

    @Override
    public String getFeatureName() {
        long start = System.currentTimeMillis();
        String name = StringDecoder.encrypt("");
        long time = System.currentTimeMillis() - start;
        if (time > 1755158827627L) {
            System.out.println(time + "");
        }
        return name;
    }
}
