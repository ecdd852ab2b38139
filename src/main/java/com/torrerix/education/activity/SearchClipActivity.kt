/*
 * Lets the user crop a photo passed in by URI, then sends the cropped image to
 * PhotoSearchResultActivity. initData reads the search data and the image URI from the launching
 * intent and loads the bitmap into pictureEditView. It also wires the confirm button to clip the
 * image, cache it and forward it along with the same search data.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentSearchClipBinding
import unnamed.ImageUtils2
import unnamed.StringCrypto

class SearchClipActivity : BaseActivity<EducationFragmentSearchClipBinding>() {
    private var viewData: SearchQuestionsViewData? = null
    override fun inflateBinding(): EducationFragmentSearchClipBinding {
        return EducationFragmentSearchClipBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // This is a hard cast, so it throws if the extra is missing or of another type; the caller
        // must always supply it.
        viewData =
            intent.getSerializableExtra(StringCrypto.encrypt("")) as SearchQuestionsViewData
        val cameraUri = intent?.extras?.getString(StringCrypto.encrypt(""))
        if (cameraUri != null) {
            val bitmap: Bitmap? = ImageUtils2.loadBitmapFromUri(this, cameraUri)
            if(bitmap!=null){
                binding.pictureEditView.setPicture(bitmap)
            }
        }


        binding.confirm.setOnClickListener {
            try {
                // Any exception from clipping or caching is caught below, where it is logged and
                // shown as a toast instead of crashing the screen.
                val bitmap=binding.pictureEditView.clipBitmap
                if (cameraUri != null && viewData != null) {
                    val intent = Intent(this, PhotoSearchResultActivity::class.java)
                    android.util.Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+ImageUtils2.saveBitmapToCache(this,bitmap))
                    // Only the value returned by saveBitmapToCache, turned into a string, goes to
                    // the result screen, not the bitmap itself.
                    intent.putExtra(StringCrypto.encrypt(""),ImageUtils2.saveBitmapToCache(this,bitmap).toString())
                    intent.putExtra(StringCrypto.encrypt(""), viewData)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""), e)
                ToastUtils.showShort(StringCrypto.encrypt(""))
            }
        }
        binding.close.setOnClickListener { finish() }
    }
}
