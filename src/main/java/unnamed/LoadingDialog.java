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
  
  private boolean stopped;
  public Dialog dialog;
  public View contentView;
  public Activity activity;
  private int layoutId;
  
  public Dialog createDialog() {
    long s = System.currentTimeMillis();
    AlertDialog localAlertDialog = ProgressDialogHelper.createProgressDialog(this.activity);
    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
    return localAlertDialog;
  }
  
  @Override
  public void dismiss()
  {
    long s = System.currentTimeMillis();
    try
    {
      super.dismiss();
    }
    catch (Exception localException)
    {
      Logger3.logThrowable(logTag, localException);
    }

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
  }
  
  public void dismissDialog() {
    long s = System.currentTimeMillis();
    if (this.dialog != null) {
      this.dialog.dismiss();
    }

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
  }
  
  public View getContentView() {
    long s = System.currentTimeMillis();
    View view = this.contentView;

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
    return view;
  }
  
  public boolean isDialogShowing() {
    long s = System.currentTimeMillis();
    boolean showing = (this.dialog != null) && (this.dialog.isShowing());

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
    return showing;
  }
  
  public boolean isStopped() {
    long s = System.currentTimeMillis();
    boolean result = this.stopped;

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
    return result;
  }
  
  public LoadingDialog(Context context) {
    this(context, R.style.SSdkCustomDialog, 0);
  }
  
  public LoadingDialog(Context context, int layoutId) {
    this(context, R.style.SSdkCustomDialog, layoutId); }
  
  public LoadingDialog(Context context, int themeResId, int layoutId) { super(context, themeResId);
    this.activity = ((Activity)context);
    this.layoutId = layoutId;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) { long s = System.currentTimeMillis();
    super.onCreate(savedInstanceState);
    if (this.layoutId > 0)
    {
      this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
      setContentView(this.contentView);
    }

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
  }
  
  @Override
  public void onStart()
  {
    long s = System.currentTimeMillis();
    this.stopped = false;
    super.onStart();

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
  }
  
  @Override
  public void onStop()
  {
    long s = System.currentTimeMillis();
    this.stopped = true;
    super.onStop();

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
  }
  
  @Override
  public void setContentView(@NonNull View view)
  {
    long s = System.currentTimeMillis();
    super.setContentView(view);
    this.contentView = view;

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
  }
  
  @Override
  public void show()
  {
    long s = System.currentTimeMillis();
    try
    {
      super.show();
    }
    catch (Exception localException)
    {
      Logger3.debug(logTag, localException.getMessage());
    }

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
  }
  
  public void showDialog() {
    long s = System.currentTimeMillis();
    if (this.stopped)
    {
      long e = System.currentTimeMillis();

      long sign = e - s;
      if (sign > 1755158827764L) {
        System.out.println(sign + "");
      }
      return;
    }
    if (this.dialog == null) {
      this.dialog = createDialog();
    }

    if (!isDialogShowing()) {
      this.dialog.show();
    }

    long e = System.currentTimeMillis();
    long sign = e - s;
    if (sign > 1755158827764L) {
      System.out.println(sign + "");
    }
  }
}
