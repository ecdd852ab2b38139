/*
 * Base for a dialog showing one line of text and one button. Subclasses supply both strings, and
 * initDialog puts them into the inflated layout. A button press dismisses the dialog, runs the
 * optional listener and reports the click to the Sensors Data auto-track helper. Each method also
 * times itself against a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;

/**
 * 只有按钮和一行提示文字的BaseDialog
 */
public abstract class ButtonBaseDialog extends BaseAntiDialog {

    /**
     * May stay null, since onButtonClicked checks it; it is read only at click time, so setting it
     * before or after initDialog both work.
     */
    private View.OnClickListener clickListener;
    private TextView contentView;
    private TextView buttonView;

    /**
     * 获取显示的提示文字内容
     * @return 提示文字
     */
    public abstract String getContentText();

    /**
     * 获取显示的按钮文字内容
     * @return 按钮文字
     */
    public abstract String getButtonText();

    /**
     * 设置按钮点击事件监听器
     * @param clickListener 监听器
     */
    public void setClickListener(View.OnClickListener clickListener) {
        // 耗时统计，阈值极大，实际不会输出
        long startTime = System.currentTimeMillis();
        this.clickListener = clickListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848135L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout must hold views with the ids tv_content and tv_btn, which initDialog looks
        // up.
        int layoutId = R.layout.antiaddiction_dialog_base_content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848135L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    @Override
    public void initDialog(View dialog) {
        long startTime = System.currentTimeMillis();
        contentView = (TextView) dialog.findViewById(R.id.tv_content);
        buttonView = (TextView) dialog.findViewById(R.id.tv_btn);
        String contentText = getContentText();
        // A null string leaves whatever text the layout already gives that view.
        if (contentText != null) {
            contentView.setText(contentText);
        }
        String buttonText = getButtonText();
        if (buttonText != null) {
            buttonView.setText(buttonText);
        }
        buttonView.setOnClickListener(this::onButtonClicked);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848135L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @SensorsDataInstrumented
    private void onButtonClicked(View view) {
        long startTime = System.currentTimeMillis();
        // The dialog is dismissed first, so the listener runs with this dialog already dismissed.
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        // Tracking is reported last, after the listener returns, so a listener that throws skips
        // it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848135L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
