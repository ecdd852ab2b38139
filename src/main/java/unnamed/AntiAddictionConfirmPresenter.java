/*
 * Confirm dialog whose body text is formatted with today's date, or tomorrow's late in the
 * evening, and whose button label comes from a string resource. A click runs the action callback
 * registered on AppManager, if there is one, and then reports the click to Sensors Data
 * auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yao.guang.antiaddictionsdk.R;

import java.util.Calendar;

/**
 * 防沉迷确认类.
 */
public class AntiAddictionConfirmPresenter extends ButtonBaseDialog {

    public AntiAddictionConfirmPresenter() {
        // The callback is read at click time, so a listener registered after construction is still
        // used; with none set, only tracking runs.
        setClickListener(view -> {
            long startTime = System.currentTimeMillis();
            ActionCallback actionCallback = AppManager.getInstance().getListener();
            if (actionCallback!=null){
                actionCallback.execute();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158848136L) {
                System.out.println(duration + "ms)");
            }
        });
    }

    // From 22:00 on, the next day's date is used.
    private int[] getTodayOrTomorrowDate() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 22) {
            // Calendar.add normalises the fields, so adding a day on a month's or year's last day
            // also advances the month or year.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to give 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158848136L) {
            System.out.println(duration + "ms)");
        }
        return new int[]{year, month, day};
    }

    @Override
    public String getContentText() {
        long startTime = System.currentTimeMillis();
        int[] dateArray = getTodayOrTomorrowDate();
        // The template from StringCrypto.encrypt is given year, month and day as its three format
        // arguments, in that order.
        String text = String.format(StringCrypto.encrypt("oc7ep/zcmfPyj8KM19Tl0NHejtbKl/3Jn+PR1o/ItrP0it3PmOrIldXIv62YnNumotfTpcvInMHxguaG1cfC0fzygfnJlPL8n/Dd2LLgtKnijefKns72leTAv7min+qCo9TdpO3anNz3jM6UAEi1ofGG4PKX3tuV789h16XMtaHniNTUluvBlsX/v4mKnNu5pO7lp/PansvzjPWQ1/X80d7VgvzklO3Fkf3t1YrAdgdjCoL4xVdIVxyMxbkXSXdSofnCeZflzEKd4t/ejva7mfCL98mW4vyW1uO/v6CcxICu+dOi8fA="),
				dateArray[0], dateArray[1], dateArray[2]);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158848136L) {
            System.out.println(duration + "ms)");
        }
        return text;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The label is read from the application context held by SdkManager, so it follows the
        // app's current locale resources.
        String text= SdkManager.getApplication().getString(R.string.module_anti_addiction_common_btn_confirm);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158848136L) {
            System.out.println(duration + "ms)");
        }
        return text;
    }
}
