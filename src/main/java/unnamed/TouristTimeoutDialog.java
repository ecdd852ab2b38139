/*
 * Shows an anti-addiction dialog for tourist mode with exit and register buttons, built through
 * newInstance with an optional listener. initDialog binds both buttons and sets the texts,
 * choosing the content text by whether the screen is in landscape. Each click closes the dialog,
 * then notifies the listener if one is set, then reports the click to the analytics auto-track
 * helper.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;

public class TouristTimeoutDialog extends BaseAntiDialog {
   /**
    * May be null; both click handlers check it before calling.
    */
   private TouristDialogListener listener;

   /**
    * Factory that stores the given listener, which may be null, on a new dialog.
    */
   public static TouristTimeoutDialog newInstance(TouristDialogListener listener) {
      long start = System.currentTimeMillis();
      TouristTimeoutDialog dialog = new TouristTimeoutDialog();
      dialog.listener = listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1755158848130L) {
         System.out.println(elapsed + "");
      }
      return dialog;
   }

   @Override
   public int getLayoutId() {
      long start = System.currentTimeMillis();
      int layoutId = R.layout.antiaddiction_dialog_tourist_timeout_mode;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1755158848130L) {
         System.out.println(elapsed + "");
      }
      return layoutId;
   }

   @Override
   public void initDialog(View view) {
      long start = System.currentTimeMillis();
      view.findViewById(R.id.btn_tourist_exit).setOnClickListener(this::onExitClick);
      view.findViewById(R.id.btn_tourist_go_register).setOnClickListener(this::onRegisterClick);
      // Landscape selects one content text; any other orientation gets the other.
      boolean isHorizontal = view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
      ((TextView)view.findViewById(R.id.tv_content)).setText(StringCrypto.encrypt(isHorizontal ? "" : ""));
      ((TextView)view.findViewById(R.id.btn_tourist_exit)).setText(StringCrypto.encrypt(""));
      ((TextView)view.findViewById(R.id.tv_title)).setText(StringCrypto.encrypt(""));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1755158848130L) {
         System.out.println(elapsed + "");
      }
   }

   @SensorsDataInstrumented
   private void onExitClick(View view) {
      long start = System.currentTimeMillis();
      // The dialog is dismissed before the listener runs, so the listener is called after dismiss
      // has been requested.
      this.dialog.dismiss();
      if (this.listener != null) {
         this.listener.onExitClick();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1755158848130L) {
         System.out.println(elapsed + "");
      }
   }

   @SensorsDataInstrumented
   private void onRegisterClick(View view) {
      long start = System.currentTimeMillis();
      this.dialog.dismiss();
      if (this.listener != null) {
         this.listener.onRegisterClick();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1755158848130L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * Receives the button choice; neither method takes arguments, so the caller learns only which
    * button was pressed.
    */
   public interface TouristDialogListener {
      void onExitClick();

      void onRegisterClick();
   }
}
