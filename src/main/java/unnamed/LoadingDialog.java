/*
 * A dialog that, besides itself, manages a second progress dialog built through
 * ProgressDialogHelper for its Activity. onStart and onStop keep the stopped flag, and showDialog
 * checks that flag before creating or showing the inner dialog, so the inner dialog appears only
 * while this dialog is not stopped. Each method times its own body and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class LoadingDialog extends Dialog
{
  private static final String logTag = StringCrypto.encrypt("");
  
  /**
   * Starts false, is cleared in onStart and is set in onStop. It gates showDialog, so calls made
   * after this dialog stops are ignored.
   */
  private boolean stopped;
  public Dialog dialog;
  public View contentView;
  public Activity activity;
  private int layoutId;
  
  /**
   * Called lazily by showDialog the first time no inner dialog exists; the result is cached in the
   * dialog field.
   */
  public Dialog createDialog() {
    long startTime = System.currentTimeMillis();
    AlertDialog localAlertDialog = ProgressDialogHelper.createProgressDialog(this.activity);
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
    return localAlertDialog;
  }
  
  @Override
  public void dismiss()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      super.dismiss();
    }
    catch (Exception localException)
    {
      Logger3.logThrowable(logTag, localException);
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
  }
  
  /**
   * Dismisses only the inner progress dialog; this dialog stays as it is. It does nothing if
   * showDialog never created one.
   */
  public void dismissDialog() {
    long startTime = System.currentTimeMillis();
    if (this.dialog != null) {
      this.dialog.dismiss();
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
  }
  
  public View getContentView() {
    long startTime = System.currentTimeMillis();
    View view = this.contentView;

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
    return view;
  }
  
  public boolean isDialogShowing() {
    long startTime = System.currentTimeMillis();
    boolean showing = (this.dialog != null) && (this.dialog.isShowing());

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
    return showing;
  }
  
  public boolean isStopped() {
    long startTime = System.currentTimeMillis();
    boolean result = this.stopped;

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
    return result;
  }
  
  public LoadingDialog(Context context) {
    this(context, R.style.SSdkCustomDialog, 0);
  }
  
  public LoadingDialog(Context context, int layoutId) {
    this(context, R.style.SSdkCustomDialog, layoutId); }
  
  /**
   * The context is cast to Activity, so passing a Context that is not an Activity fails here with
   * a ClassCastException.
   */
  public LoadingDialog(Context context, int themeResId, int layoutId) { super(context, themeResId);
    this.activity = ((Activity)context);
    this.layoutId = layoutId;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) { long startTime = System.currentTimeMillis();
    super.onCreate(savedInstanceState);
    // A layoutId of 0, the value the one-argument constructor passes, skips inflation and leaves
    // contentView unset until setContentView is called.
    if (this.layoutId > 0)
    {
      this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
      setContentView(this.contentView);
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
  }
  
  @Override
  public void onStart()
  {
    long startTime = System.currentTimeMillis();
    this.stopped = false;
    super.onStart();

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
  }
  
  @Override
  public void onStop()
  {
    long startTime = System.currentTimeMillis();
    this.stopped = true;
    super.onStop();

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
  }
  
  @Override
  public void setContentView(@NonNull View view)
  {
    long startTime = System.currentTimeMillis();
    super.setContentView(view);
    // Keeping the view here lets getContentView return views set by callers as well as the one
    // inflated in onCreate.
    this.contentView = view;

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
  }
  
  @Override
  public void show()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      super.show();
    }
    catch (Exception localException)
    {
      Logger3.debug(logTag, localException.getMessage());
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
  }
  
  public void showDialog() {
    long startTime = System.currentTimeMillis();
    if (this.stopped)
    {
      long endTime = System.currentTimeMillis();

      long elapsed = endTime - startTime;
      if (elapsed > 1755158827764L) {
        System.out.println(elapsed + "");
      }
      return;
    }
    // The inner dialog is built once and reused, and it is shown only if it is not already
    // showing, so repeated calls do not stack dialogs.
    if (this.dialog == null) {
      this.dialog = createDialog();
    }

    if (!isDialogShowing()) {
      this.dialog.show();
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1755158827764L) {
      System.out.println(elapsed + "");
    }
  }
}
