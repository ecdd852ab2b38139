/*
 * Contract for a view that shows progress and a login form and exposes its dialog.
 */
package unnamed;

import com.yao.guang.pack.dialog.BaseAntiDialog;

public interface AntiDialogView {

  void showProgress();

  void hideProgress();

  void showLoginForm();

  void dismiss();

  BaseAntiDialog getDialog();
}
