/*
 * Asks the user for screen-capture consent and, if it is granted, hands the grant to a recording
 * service and switches the floating config windows. initData calls initView, which gets the
 * projection manager and at once opens the system consent screen. The answer arrives in
 * onActivityResult. On success, the result code and the returned Intent go both into the service's
 * start Intent and into the shared ScreenRecorder object, and then the activity finishes. On a
 * refusal a toast is shown and the activity stays open.
 */
package com.torrerix.tool.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.databinding.ToolActivityScreenRecordPermissionBinding
import com.torrerix.tool.service.ScreenRecordService
import com.torrerix.tool.view.ClickOneConfigView
import com.torrerix.tool.view.ClickTestConfigView
import com.torrerix.tool.view.ScreenRecordConfigView
import unnamed.AccessibilityHelper
import unnamed.ScreenRecorder
import unnamed.StringCrypto

class ScreenRecordPermissionActivity : BaseActivity<ToolActivityScreenRecordPermissionBinding>() {
    private var projectionManager: MediaProjectionManager? = null
    private var mediaRecorder: MediaRecorder? = null
    private var mediaProjection: MediaProjection? = null
    /**
     * This evaluates to 1, because 0 shl 0 is 0 and 1 shl 0 is 1. onActivityResult compares the
     * incoming request code against this value.
     */
    private val screenCaptureRequestCode = 1 shl 0.shl(0)
    /**
     * projectionManager must be assigned before this runs, which initView does first. Otherwise
     * the !! throws.
     */
    private fun requestScreenCapturePermission() {
        startActivityForResult(projectionManager!!.createScreenCaptureIntent(), screenCaptureRequestCode)
    }

    private fun initView() {
        projectionManager = getSystemService(StringCrypto.decrypt("")) as MediaProjectionManager
        requestScreenCapturePermission()
    }

    override fun inflateBinding(): ToolActivityScreenRecordPermissionBinding {
        return ToolActivityScreenRecordPermissionBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled consent dialog and a result for any other request code both go to the toast
        // branch.
        if (requestCode == screenCaptureRequestCode && resultCode == Activity.RESULT_OK) {
            val intentService = Intent(this, ScreenRecordService::class.java).apply {
                putExtra(StringCrypto.decrypt(""), resultCode)
                putExtra(StringCrypto.decrypt(""), data)
            }
            // From Android O on, the service is started with startForegroundService, and it must
            // then call startForeground within a short time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intentService)
            } else {
                startService(intentService)
            }
            // Stores the same grant in a shared object so other code can reach it without the
            // service Intent.
            ScreenRecorder.apply {
                this.resultCode = resultCode
                this.resultData = data
            }
            // Hide the other floating config windows before showing the screen record one
            ClickTestConfigView.hideWindow()
            ClickOneConfigView.hideWindow()
            // This throws if the helper returns null. The window is shown with that context rather
            // than with this activity, because the activity finishes on the next line.
            val context = AccessibilityHelper.getContext()!!
            ScreenRecordConfigView.showWindow(context)
            finish()
        } else {
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaRecorder?.release()
        mediaProjection = null
        // Passing 0 for both arguments turns off the exit transition animation.
        overridePendingTransition(0, 0)
    }

    override fun initData() {
        initView()
    }
}
