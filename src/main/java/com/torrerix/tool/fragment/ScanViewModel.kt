package com.torrerix.tool.fragment

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.otaliastudios.cameraview.PictureResult
import com.torrerix.component.data.ScanMode
import com.torrerix.component.data.ScanResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The scan screens' shared state: the chosen kind of thing to identify, the picture (taken with the camera or picked
 * from the gallery), the part of it the user clipped, and the identify request's state, progress and answer.
 */
class ScanViewModel : ViewModel() {

    /** A picture to clip: its encoded bytes and how far it has to be turned to stand upright. */
    class PictureData(val byteArray: ByteArray?, val rotation: Float)

    enum class ProcessingState { Idle, Processing, Done, Error }

    private val modes = MutableStateFlow(List(MODE_COUNT) { ScanMode((it + 1).toString(), it == 0) })
    val scanModes: StateFlow<List<ScanMode>> = modes

    private val picture = MutableStateFlow<PictureData?>(null)
    private val clipBitmap = MutableStateFlow<Bitmap?>(null)
    val bitmap: Flow<Bitmap?> = clipBitmap

    val imageLiveData: LiveData<Bitmap> = MutableLiveData()
    val processingState = MutableLiveData(ProcessingState.Idle)
    val state: Flow<ProcessingState> = processingState.asFlow()
    val resultData = MutableLiveData<ScanResponse?>()
    val scanResponse: Flow<ScanResponse?> = resultData.asFlow()

    private val progressFlow = MutableStateFlow(0)
    val progress: Flow<Int> = progressFlow
    private var progressJob: Job? = null

    /** Starts with the kind of thing [type] names (from 0); other numbers keep the first. */
    fun initData(type: Int) {
        if (type in 0 until MODE_COUNT) selectMode(type)
    }

    fun selectMode(index: Int) {
        modes.value = modes.value.mapIndexed { i, mode -> mode.copy(isSelected = i == index) }
    }

    fun setPictureResult(result: PictureResult) {
        picture.value = PictureData(result.data, result.rotation.toFloat())
    }

    fun setImageData(data: ByteArray?) {
        picture.value = PictureData(data, 0f)
    }

    /** The picture waiting to be clipped. */
    fun takePictureFlow(): Flow<PictureData?> = picture

    fun setClipBitmap(bitmap: Bitmap) {
        clipBitmap.value = bitmap
    }

    /** Sends the clipped picture to be identified. */
    fun confirm() {
        (imageLiveData as MutableLiveData).value = clipBitmap.value
        progressFlow.value = 0
        viewModelScope.launch { uploadImageRequest() }
    }

    /** Moves the progress on towards 99 while the request runs. */
    fun startProcessing() {
        if (progressJob?.isActive == true) return
        progressJob = viewModelScope.launch {
            while (processingState.value == ProcessingState.Processing && progressFlow.value < 99) {
                delay(PROGRESS_STEP_MILLIS)
                progressFlow.value = progressFlow.value + 1
            }
        }
    }

    fun onScanDone() {
        progressJob?.cancel()
        progressFlow.value = 100
    }

    companion object {
        const val MODE_COUNT = 6
        private const val PROGRESS_STEP_MILLIS = 30L
    }
}
