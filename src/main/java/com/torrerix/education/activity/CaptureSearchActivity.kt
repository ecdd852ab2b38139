/*
 * Runs a photo-search screen, where the user takes a picture with the back camera or picks one
 * from the gallery, then opens a crop page for it. initData reads the search data from the intent,
 * asks for the camera provider without blocking, and wires the buttons. The provider listener
 * binds a preview and an ImageCapture to this activity's lifecycle. A captured photo arrives as a
 * URI through the view model's LiveData, and a picked one through the picker result. Both paths
 * meet in openClipPage, which passes the URI and the search data on to SearchClipActivity.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.common.util.concurrent.ListenableFuture
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.fileSelection.SelectPicture
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentCaptureSearchBinding
import com.torrerix.education.viewmodel.SearchViewModel
import unnamed.PermissionHelper
import unnamed.StringCrypto

/**
 * 拍照搜题页
 */
class CaptureSearchActivity : BaseActivity<EducationFragmentCaptureSearchBinding>() {
    /**
     * Null until initData reads it; while null, openClipPage returns without navigating.
     */
    private var questionsData: SearchQuestionsViewData? = null
    private val tag = CaptureSearchActivity::class.java.simpleName
    /**
     * While true, taps on the capture button are ignored; openClipPage clears it after it starts
     * the crop page.
     */
    private var isNavigating = false
    /**
     * Null until bindCamera runs, so a capture tap made before the provider is ready does nothing.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Created on first use and scoped to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    /**
     * Result launchers must be registered before the activity starts, so this is done during
     * construction rather than in a click handler.
     */
    private val pickPictureLauncher = registerForActivityResult(SelectPicture()) { result ->
        // 接收选择结果
        if (result.isSelect() && result.getUri() != null) {
            val imageUri = result.getUri()!!
            openClipPage(imageUri)
        }
    }

    override fun inflateBinding() = EducationFragmentCaptureSearchBinding.inflate(layoutInflater)

    override fun initData() {
        // The cast throws if the extra is missing, even though the field itself is nullable.
        questionsData = intent.getSerializableExtra(StringCrypto.decrypt("")) as SearchQuestionsViewData

        // Has to be assigned before initCamera, which attaches its listener to this future.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        initCamera()
        initView()
    }

    private fun initView() {
        binding.run {
            //关闭按钮
            close.setOnClickListener {
                finish()
            }
            //拍照
            search.setOnClickListener {
                if (isNavigating) return@setOnClickListener
                PermissionHelper.requestPermission(this@CaptureSearchActivity,
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")) {
                    // The ?.let skips the capture while the camera is unbound, so the view model
                    // only ever gets a built ImageCapture.
                    imageCapture?.let {
                        // 执行拍照
                        viewModel.takePhoto(this@CaptureSearchActivity, it)
                    }
                }
            }
            //图片
            photoGraph.setOnClickListener {
                // 权限请求 + 启动 Launcher
                PermissionHelper.requestPermission(this@CaptureSearchActivity,
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")) {
                    pickPictureLauncher.launch(null)
                }
            }
        }

        // Observed with this activity as lifecycle owner, so URIs arrive only while it is active;
        // null values are skipped.
        viewModel.getImageUriLiveData().observe(this) { uri ->
            if (uri != null) {
                openClipPage(uri)
            }
        }

    }

    // 初始化相机
    private fun initCamera() {
        // The listener runs on the main thread once the future completes, so get() returns at once
        // instead of blocking.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // 绑定相机
            bindCamera()
        }, ContextCompat.getMainExecutor(this))
    }

    // 绑定相机
    private fun bindCamera() {
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(binding.camera.surfaceProvider)
        }
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
            // Clearing earlier bindings first keeps a rebind from clashing with use cases already
            // attached; a bind failure is only logged, which leaves the preview blank.
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture
            )
        } catch (e: Exception) {
            Log.e(tag, StringCrypto.decrypt(""), e)
        }
    }

    // 打开剪切页面
    private fun openClipPage(uri: Uri) {
        // The local copy allows a smart cast to non-null for putExtra.
        val questionsData = questionsData ?: return
        val intent = Intent(this, SearchClipActivity::class.java).apply {
            // The URI is sent as a string, so the receiving page has to parse it back.
            putExtra(StringCrypto.decrypt(""), uri.toString())
            putExtra(StringCrypto.decrypt(""), questionsData)
        }
        startActivity(intent)
        isNavigating = false
    }
}
