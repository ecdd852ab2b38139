/*
 * A logout confirmation dialog. newInstance stores an optional callback, getLayoutId names the
 * layout, and initDialog binds the cancel and confirm buttons. Both buttons dismiss the dialog,
 * and each click is reported to the analytics helper after it is handled. Confirm also runs the
 * callback. Each method times itself and prints the elapsed time only when it passes a fixed
 * threshold.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;

public class LogoutDialog extends BaseAntiDialog {

    public interface LogoutCallback{
        void onConfirm();
    }
    private LogoutCallback callback;
    
    /**
     * The callback may be null; confirm then only dismisses.
     */
    public static BaseAntiDialog newInstance(LogoutCallback callback){
        long startTime = System.currentTimeMillis();
        LogoutDialog f = new LogoutDialog();
        f.callback = callback;
        long elapsed=System.currentTimeMillis() - startTime;
		if(elapsed>1755158848127L) System.out.println(elapsed+"ms)");
        return f;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed=System.currentTimeMillis() - startTime;
		if(elapsed>1755158848127L) System.out.println(elapsed+"ms)");
        return R.layout.antiaddiction_dialog_logout;
    }

    @Override
    public void initDialog(View rootView) {
        long startTime = System.currentTimeMillis();
        // Both ids must exist in the layout, or findViewById returns null and the call throws.
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
        long elapsed=System.currentTimeMillis() - startTime;
		if(elapsed>1755158848127L) System.out.println(elapsed+"ms)");
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v){
        long startTime = System.currentTimeMillis();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed=System.currentTimeMillis() - startTime;
		if(elapsed>1755158848127L) System.out.println(elapsed+"ms)");
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v){
        long startTime = System.currentTimeMillis();
        // The dismiss runs first, so the dialog is already closed if the callback throws.
        dialog.dismiss();
        if (callback!=null){
            callback.onConfirm();
        }
        // This runs after the callback, so a click whose callback throws is not tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed=System.currentTimeMillis() - startTime;
		if(elapsed>1755158848127L) System.out.println(elapsed+"ms)");
    }
}
