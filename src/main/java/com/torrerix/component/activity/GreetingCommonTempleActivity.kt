/*
 * Shows an editable greeting-card screen built from two intent extras: initView applies the theme
 * colour and background and wires the click listeners, then initData fills the first and sixth
 * text fields from GreetingData. initData depends on viewData, so onInit must call initView before
 * it. Tapping either photo sets isBgImagePick, waits for the permission helper, then opens the
 * picker, and the picker result is shown in the slot that flag names. The download button scrolls
 * the scroll view to the top and saves it as an image, either at once or after permission is
 * granted.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.torrerix.component.data.GreetingCardTempleData
import com.torrerix.component.data.GreetingCardTempleViewData
import com.torrerix.component.data.GreetingData
import com.torrerix.component.databinding.ComponentActivityGreetingCommonTempleTypeBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.fileSelection.SelectPicture
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import unnamed.ImageUtils2
import unnamed.PermissionHelper
import unnamed.ScreenCapture
import unnamed.StringCrypto

/**
 * 节日贺卡通用版
 */
class GreetingCommonTempleActivity:BaseActivity<ComponentActivityGreetingCommonTempleTypeBinding>() {

    /**
     * Read in initView. Its type picks the GreetingData entry, and its themeColor tints four text
     * fields and the download button.
     */
    private var viewData: GreetingCardTempleViewData?=null

    /**
     * 图片
     */
    private var pickedUri:Uri?=null

    private var templeData: GreetingCardTempleData.TempleData?=null

    /**
     * The two photo listeners set this just before the picker opens. The shared picker callback
     * shows the image in photo1Image when it is true and in photo2Image when it is false.
     */
    private var isBgImagePick = true

    /**
     * Nothing changes if the result failed, has no uri, or ImageUtils2 returns no bitmap, so the
     * photo slot keeps its previous image.
     */
    private val pictureLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(SelectPicture()) {
        if (it.isSuccess){
            if (it.uri != null){
                pickedUri = it.uri!!
                ImageUtils2.getBitmap(this, pickedUri.toString())?.let { bitmap->
                    if (isBgImagePick){
                        Glide.with(this).load(bitmap).into(getBinding().photo1Image)
                    }else{
                        Glide.with(this).load(bitmap).into(getBinding().photo2Image)
                    }
                }
            }
        }
    }

    override fun onInit() {
        initView()
        initData()
    }

    private fun initData(){
        val map = GreetingData.getDataMap()
        // This local templeData hides the field of the same name. If viewData is null or its type
        // is not a key in the map, both setText calls get null.
        val templeData = map[viewData?.type]
        getBinding().editField1.setText(templeData?.title)
        getBinding().editField6.setText(templeData?.statement)
    }

    private fun initView(){
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as GreetingCardTempleViewData
        templeData = intent.getSerializableExtra(StringCrypto.encrypt("")) as GreetingCardTempleData.TempleData

        val binding = getBinding()
        // The listeners below are attached only when both extras are non-null, so in any other
        // case the screen ignores taps.
        if (viewData!=null && templeData!=null){
            binding.apply {
                editField1.setThemeColor(viewData?.themeColor?:"")
                editField4.setThemeColor(viewData?.themeColor?:"")
                editField5.setThemeColor(viewData?.themeColor?:"")
                editField6.setThemeColor(viewData?.themeColor?:"")
                downLoadButton.setTextColor(Color.parseColor(viewData?.themeColor?:""))

                GlideUtils.loadImage(templeData?.templeBgImg,bgImage)
                viewData?.apply {
                    // A non-blank bgImgUrl is loaded onto the root view. Otherwise the root gets a
                    // top-to-bottom gradient that starts at bgColorStart at the top and ends at
                    // bgColorEnd at the bottom.
                    if (bgImgUrl.isNotBlank()){
                        GlideUtils.loadImage(bgImgUrl,getBinding().root)
                    }else{
                        val startColor = Color.parseColor(bgColorStart)
                        val endColor = Color.parseColor(bgColorEnd)
                        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
                        getBinding().root.background = gradientDrawable
                    }
                }
            }

            // Each listener sets isBgImagePick before calling pickPicture, because the one
            // launcher callback cannot tell which view was tapped.
            binding.photo1Image.setOnClickListener {
                isBgImagePick=true
                pickPicture()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.photo2Image.setOnClickListener {
                isBgImagePick=false
                pickPicture()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.backButton.setOnClickListener {
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.downLoadButton.setOnClickListener {
                downloadImage()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * 选择图片
     */
    private fun pickPicture(){
        // The picker opens only when requestPermission runs this callback.
        PermissionHelper.requestPermission(this,StringCrypto.encrypt(""),StringCrypto.encrypt("")){
            pictureLauncher.launch(null)
        }
    }


    private fun downloadImage(){
        if (PermissionHelper.hasPermission(this,StringCrypto.encrypt(""))){
            // The scroll position is reset to the top before the scroll view is passed to the
            // capture.
            getBinding().scrollView.scrollTo(0,0)
            /**保存图片*/
            ScreenCapture.saveViewAsImage(this,getBinding().scrollView)
            Toast.makeText(this,StringCrypto.encrypt(""),Toast.LENGTH_SHORT).show()
        }else{
            // When the permission is missing, the same scroll, capture and toast steps run inside
            // the callback given to requestPermission.
            PermissionHelper.requestPermission(this,StringCrypto.encrypt(""),StringCrypto.encrypt("")){
                getBinding().scrollView.scrollTo(0,0)
                /**保存图片*/
                ScreenCapture.saveViewAsImage(this,getBinding().scrollView)
                Toast.makeText(this,StringCrypto.encrypt(""),Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun createBinding(): ComponentActivityGreetingCommonTempleTypeBinding {
        return ComponentActivityGreetingCommonTempleTypeBinding.inflate(layoutInflater)
    }
}
