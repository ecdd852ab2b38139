/*
 * Builds a progress dialog for the given context, marks it non-cancelable and returns it without
 * calling show, so the caller must both show and dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.yao.guang.pack.view.ProgressDialog;

/**
 * 进度对话框帮助类
 */
public class ProgressDialogHelper {

    public static AlertDialog createProgressDialog(Context activity) {
        long startTime = System.currentTimeMillis();
        try {
            final AlertDialog alertDialog;
            // 使用代码创建进度对话框
            alertDialog = new ProgressDialog(activity);
            // A non-cancelable dialog cannot be closed with the back key or by touching outside
            // it, so only the caller's dismiss closes it.
            alertDialog.setCancelable(false);
            return alertDialog;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158847520L) {
                System.out.println(elapsed + "ms)");
            }
        }
        
    }
}
