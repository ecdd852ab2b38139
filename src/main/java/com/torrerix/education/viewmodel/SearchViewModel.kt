/*
 * Holds the state of a search screen and hands the UI read-only LiveData and StateFlow views over
 * private mutable holders. Text and photo searches each build a JSON body, post it to a path
 * joined to the router's base URL, and pass a non-null answer to setResult; otherwise they clear
 * the answer on the main thread. takePhoto saves a CameraX capture into a new file in the app's
 * external pictures folder and publishes that file's Uri once the save succeeds.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrerix.component.data.ScanResponse
import com.torrerix.component.data.SearchResultData
import com.torrerix.component.data.TakePictureData
import com.torrerix.education.data.SearchQuestionsViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.JsonApiClient
import unnamed.StringCrypto
import unnamed.UrlRouter

class SearchViewModel : ViewModel() {

    /**
     * Used as the log tag for capture failures.
     */
    private val tag: String = StringCrypto.encrypt("")

    /**
     * Written only from onImageSaved, so observers never get the Uri of a file that is still being
     * written.
     */
    private val imageUri = MutableLiveData<Uri>()
    private val takePictureFlow = MutableStateFlow<TakePictureData?>(null)
    private val takePictureStateFlow = takePictureFlow.asStateFlow()
    private val bitmapFlow = MutableStateFlow<Bitmap?>(null)
    private val bitmapStateFlow = bitmapFlow.asStateFlow()
    private val scanResponseFlow = MutableStateFlow<ScanResponse?>(null)
    private val scanResponseStateFlow = scanResponseFlow.asStateFlow()
    private val countFlow = MutableStateFlow<Int>(0)
    private val countStateFlow = countFlow.asStateFlow()
    private val answer = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val questions = MutableLiveData<SearchQuestionsViewData?>()
    /**
     * The getters return the mutable holders typed as LiveData or StateFlow, so only this class
     * can write them.
     */
    fun getAnswerLiveData(): LiveData<String> {
        return answer
    }

    fun getTakePictureState(): StateFlow<TakePictureData?> {
        return takePictureStateFlow
    }

    /**
     * The response callback may run off the main thread, so every LiveData write below is wrapped
     * in a main-dispatcher launch.
     */
    fun searchText(searchContent: String) {
        val postUrl: String = UrlRouter.getBaseUrl() + StringCrypto.encrypt("")
        val json = JSONObject()
        json.put(StringCrypto.encrypt(""), searchContent)
        JsonApiClient.postJsonWithLog(
            postUrl,
            json,
            SearchResultData::class.java
        ) { response: SearchResultData? ->
            if (response?.data?.answer != null) {
                setResult(response.data!!.answer)
            } else {
                // If there is no answer, an empty string is published and the loading flag is
                // cleared.
                viewModelScope.launch(Dispatchers.Main) {
                    answer.value = ""
                    loading.value = false
                }
            }
        }
    }

    fun getImageUriLiveData(): LiveData<Uri> {
        return imageUri
    }

    /**
     * Assigns value directly, so it must be called on the main thread.
     */
    fun hideLoading() {
        loading.value = false
    }

    /**
     * Null or empty text is ignored and the previous answer stays. Otherwise loading is set before
     * answer, so observers of loading see their change first.
     */
    fun setResult(text: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            if (text != null && text.isNotEmpty()) {
                loading.value = true
                answer.value = text
            }
        }
    }
    fun getQuestionsLiveData(): LiveData<SearchQuestionsViewData?> {
        return questions
    }

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loading
    }

    fun getScanResponseState(): StateFlow<ScanResponse?> {
        return scanResponseStateFlow
    }

    /**
     * Uses value directly, so it must be called on the main thread.
     */
    fun setQuestions(data: SearchQuestionsViewData?) {
        questions.value = data
    }

    /**
     * Errors from creating the file or starting the capture are caught here. Asynchronous capture
     * errors reach onError instead and are only logged.
     */
    fun takePhoto(context: Context, imageCapture: ImageCapture) {
        try {
            val photoFile: File = createImageFile(context)
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
            // The main executor runs both callbacks on the main thread, which makes the direct
            // imageUri.value write in onImageSaved valid.
            imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(context),object:ImageCapture.OnImageSavedCallback{
                override fun onError(exception: ImageCaptureException) {
                    Log.e(tag,StringCrypto.encrypt("") + exception.message, exception)
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    imageUri.value = Uri.fromFile(photoFile)
                }

            })
        }catch (e:Exception){
            Log.e(tag,StringCrypto.encrypt(""),e)
            Toast.makeText(context,StringCrypto.encrypt(""),Toast.LENGTH_SHORT).show()
        }
    }
    fun getBitmapState(): StateFlow<Bitmap?> {
        return bitmapStateFlow
    }

    /**
     * A constant prefix is placed before the base64 data. Unlike searchText, the fallback here
     * only clears the answer.
     */
    fun searchPhoto(base64Url: String) {
        val postUrl: String = UrlRouter.getBaseUrl() + StringCrypto.encrypt("")
        val json = JSONObject()
        json.put(StringCrypto.encrypt(""), StringCrypto.encrypt("")+base64Url)
        JsonApiClient.postJsonWithLog(
            postUrl,
            json,
            SearchResultData::class.java
        ) { response: SearchResultData? ->
            if (response?.data?.answer != null) {
                setResult(response.data!!.answer)
            } else {
                viewModelScope.launch(Dispatchers.Main) {
                    answer.value = ""
                }
            }
        }
    }

    fun getCountState(): StateFlow<Int> {
        return countStateFlow
    }

    /**
     * createTempFile adds a random part after the prefix, so two calls with the same timestamp
     * still get different names. If getExternalFilesDir returns null, createTempFile falls back to
     * the system temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        val timeStamp = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault()).format(Date())
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            StringCrypto.encrypt("") + timeStamp + "_",
            StringCrypto.encrypt(""), storageDir
        )
        return imageFile
    }
}
