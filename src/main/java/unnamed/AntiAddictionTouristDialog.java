/*
 * Builds a dialog from a fixed layout, sets its title and content text, and wires two buttons.
 * Each button dismisses the dialog, then reports the choice to an optional TouristModeListener.
 * The listener is assigned only in newInstance, so a dialog made any other way reports nothing.
 * Each click handler then passes its view to SensorsDataAutoTrackHelper.trackViewOnClick, after
 * the listener call.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;

/**
 * 游客模式提示弹窗
 */
public class AntiAddictionTouristDialog extends BaseAntiDialog {
    /**
     * May be null; both click handlers check it before calling back.
     */
    private TouristModeListener listener;

    /**
     * Creates the dialog and stores the listener as given, including null.
     */
    public static AntiAddictionTouristDialog newInstance(TouristModeListener listener) {
        long startTime = System.currentTimeMillis();
        AntiAddictionTouristDialog instance = new AntiAddictionTouristDialog();
        instance.listener = listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158848128L) {
            System.out.println(costTime + "");
        }
        return instance;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // initDialog expects this layout to contain btn_tourist_mode, btn_tourist_go_login,
        // tv_content and tv_title; a missing id makes findViewById return null and the next call
        // throw NullPointerException.
        int layoutId = R.layout.antiaddiction_dialog_tourist_mode;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158848128L) {
            System.out.println(costTime + "");
        }
        return layoutId;
    }

    @Override
    public void initDialog(View view) {
        long startTime = System.currentTimeMillis();
        // The method references are bound to this instance, so each click dismisses this dialog
        // and uses this dialog's listener.
        view.findViewById(R.id.btn_tourist_mode).setOnClickListener(this::onTouristModeClick);
        view.findViewById(R.id.btn_tourist_go_login).setOnClickListener(this::onLoginClick);
        TextView contentTv = view.findViewById(R.id.tv_content);
        contentTv.setText(StringCrypto.encrypt(""));
        TextView titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText(StringCrypto.encrypt(""));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158848128L) {
            System.out.println(costTime + "");
        }
    }

    @SensorsDataInstrumented
    private void onTouristModeClick(View view) {
        long startTime = System.currentTimeMillis();
        // The dialog is dismissed before the listener is called, so the callback runs with the
        // dialog already closing.
        dialog.dismiss();
        if (listener != null) {
            listener.onTouristMode();
        }
        // The click is tracked only after the listener returns; if the listener throws, this line
        // is skipped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158848128L) {
            System.out.println(costTime + "");
        }
    }

    @SensorsDataInstrumented
    private void onLoginClick(View view) {
        long startTime = System.currentTimeMillis();
        // Same order as onTouristModeClick: dismiss, call onGoLogin, then track the click.
        dialog.dismiss();
        if (listener != null) {
            listener.onGoLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158848128L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Exactly one of these two methods is called per click, and only when a listener was given.
     */
    public interface TouristModeListener {
        void onTouristMode();

        void onGoLogin();
    }
}
