/*
 * Gates the photo-search and text-search screens behind stored verification flags and an
 * authentication flow. Each public entry reads two boolean flags from MmkvManager, both defaulting
 * to false. When the first flag is true, the target screen opens if the second flag is also true;
 * otherwise a short toast appears. When the first flag is false, StartAuthenticationDialog is
 * shown, its callback runs AuthenticationUtil.startAuthentication, and the two booleans reported
 * back choose one of three AuthenticationResultDialog variants, only one of which continues to the
 * screen.
 */
package com.torrerix.education.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.util.AuthenticationUtil
import com.torrerix.education.activity.CaptureSearchActivity
import com.torrerix.education.activity.TextSearchOperateActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.dialog.AuthenticationResultDialog
import com.torrerix.education.dialog.StartAuthenticationDialog
import unnamed.MmkvManager
import unnamed.PermissionHelper
import unnamed.StringCrypto

/**
 * Holds no state of its own, so every call reads the flags afresh and nothing is carried between
 * calls.
 */
object SearchQuestionUtils {

    /**
     * 已经认证通过
     */
    private fun jumpTextSearch(context: Context, viewData: SearchQuestionsViewData) {
        val intent = Intent(context, TextSearchOperateActivity::class.java)
        // Passes a literal false extra alongside viewData; putExtra takes viewData, so
        // SearchQuestionsViewData must be Parcelable or Serializable for this to compile.
        intent.putExtra(StringCrypto.decrypt(""), false)
        intent.putExtra(StringCrypto.decrypt(""), viewData)
        context.startActivity(intent)
    }

    /**
     * 已经认证通过
     */
    private fun jumpPhotoSearch(context: Context, activity: FragmentActivity, viewData: SearchQuestionsViewData) {
        // The intent is built inside the trailing lambda, so CaptureSearchActivity starts only
        // when PermissionHelper invokes that lambda, never directly from this method.
        PermissionHelper.requestPermission(
            activity,
            StringCrypto.decrypt(""),
            StringCrypto.decrypt("")
        ) {
            val intent = Intent(context, CaptureSearchActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            context.startActivity(intent)
        }
    }

    /**
     * 判断实名认证状态，进行实名认证并跳转到拍照搜题页面
     */
    fun authenticationAndJumpPhotoSearch(context: Context, activity: FragmentActivity, viewData: SearchQuestionsViewData) {
        // Because the default is false, a missing stored value is treated as not verified and
        // leads to the authentication dialog path.
        val verified = MmkvManager.getInstance(context).getBoolean(StringCrypto.decrypt(""), false)
        if (verified) {
            // Reached only when the first flag is true; a false second flag shows a toast and
            // opens nothing.
            if (MmkvManager.getInstance(context).getBoolean(StringCrypto.decrypt(""), false)) {
                jumpPhotoSearch(context, activity, viewData)
            } else {
                ToastUtils.showShort(StringCrypto.decrypt(""))
            }
        } else {
            // A null themeColor falls back to a decrypted default, while a null background URL
            // falls back to an empty string.
            StartAuthenticationDialog(
                context,
                viewData.themeColor ?: StringCrypto.decrypt(""),
                viewData.authenticationBgImgUrl ?: ""
            ) {
                // Authentication starts only from the start dialog's callback, so it never runs
                // unless that dialog invokes it.
                AuthenticationUtil.startAuthentication(
                    context,
                    viewData.themeColor ?: StringCrypto.decrypt(""),
                    viewData.authenticationBgImgUrl ?: ""
                ) { allowVisit, isPass ->
                    if (allowVisit) {
                        // isPass is consulted only when allowVisit is true; allowVisit false goes
                        // straight to the failure dialog regardless of isPass.
                        if (isPass) {
                            AuthenticationResultDialog(
                                context,
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                viewData.authenticationSuccessImgUrl ?: "",
                                viewData.themeColor ?: StringCrypto.decrypt(""),
                            ) {
                                // The success dialog's callback continues through jumpPhotoSearch,
                                // so the permission request still happens after a passing
                                // authentication.
                                jumpPhotoSearch(context, activity, viewData)
                            }.show()
                        } else {
                            // This variant uses the not-audited image and an empty callback, so
                            // dismissing it leaves the user on the current screen.
                            AuthenticationResultDialog(
                                context,
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                viewData.authenticationIsNotAuditImgUrl ?: "",
                                viewData.themeColor ?: StringCrypto.decrypt("")
                            ) {}.show()
                        }
                    } else {
                        // The failure variant likewise has an empty callback and navigates
                        // nowhere.
                        AuthenticationResultDialog(
                            context,
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            viewData.authenticationFailureImgUrl ?: "",
                            viewData.themeColor ?: StringCrypto.decrypt("")
                        ) {}.show()
                    }
                }
            }.show()
        }
    }

    /**
     * 判断实名认证状态，进行实名认证并跳转到文字搜题页面
     */
    fun authenticationAndJumpTextSearch(context: Context, viewData: SearchQuestionsViewData) {
        // Mirrors the photo entry point, with the same two flags, defaults and dialog sequence,
        // but needs no FragmentActivity because no permission is requested.
        val verified = MmkvManager.getInstance(context).getBoolean(StringCrypto.decrypt(""), false)
        if (verified) {
            if (MmkvManager.getInstance(context).getBoolean(StringCrypto.decrypt(""), false)) {
                jumpTextSearch(context, viewData)
            } else {
                ToastUtils.showShort(StringCrypto.decrypt(""))
            }
        } else {
            StartAuthenticationDialog(
                context,
                viewData.themeColor ?: StringCrypto.decrypt(""),
                viewData.authenticationBgImgUrl ?: ""
            ) {
                AuthenticationUtil.startAuthentication(
                    context,
                    viewData.themeColor ?: StringCrypto.decrypt(""),
                    viewData.authenticationBgImgUrl ?: ""
                ) { allowVisit, isPass ->
                    if (allowVisit) {
                        if (isPass) {
                            AuthenticationResultDialog(
                                context,
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                viewData.authenticationSuccessImgUrl ?: "",
                                viewData.themeColor ?: StringCrypto.decrypt(""),
                            ) {
                                // Unlike the photo path, success here opens
                                // TextSearchOperateActivity directly with no permission step.
                                jumpTextSearch(context, viewData)
                            }.show()
                        } else {
                            AuthenticationResultDialog(
                                context,
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                viewData.authenticationIsNotAuditImgUrl ?: "",
                                viewData.themeColor ?: StringCrypto.decrypt("")
                            ) {}.show()
                        }
                    } else {
                        AuthenticationResultDialog(
                            context,
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            viewData.authenticationFailureImgUrl ?: "",
                            viewData.themeColor ?: StringCrypto.decrypt("")
                        ) {}.show()
                    }
                }
            }.show()
        }
    }
}
