/*
 * Shows the current lot image and lets the user save it or go on to the last image. initView
 * requires a ChouQianBaseData extra and picks the background: an image URL if one is set,
 * otherwise a gradient when both colors are present. It tints a button with the theme color and
 * sets up three clicks. One goes back, one saves the shown image through a permission request and
 * a view capture, and one opens RedBagTheLast with the same data.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolRedBagNowLayoutBinding
import unnamed.PermissionHelper
import unnamed.ScreenCapture
import unnamed.StringCrypto

/**
 * 当前签图
 */
class RedBagNowActivity : BaseActivity<ToolRedBagNowLayoutBinding>() {


    /**
     * The capture and the toast are not run directly; they go into the callback passed to
     * PermissionHelper.
     */
    private fun requestSaveIcon() {
        PermissionHelper.requestPermission(
            this,
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
        ) {
            // This captures secondImage, the view into which the lot image URL from the intent was
            // loaded.
            ScreenCapture.captureView(this, binding.secondImage)

            Toast.makeText(
                this@RedBagNowActivity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun initView() {
        // A missing extra throws NullPointerException, so this screen cannot open without data.
        val data = intent.getSerializableExtra(StringCrypto.encrypt(""))
            ?: throw NullPointerException(StringCrypto.encrypt(""))
        // This is an unchecked cast, so a Serializable of another type throws ClassCastException.
        val baseData = data as ChouQianBaseData
        GlideUtils.loadImage(this, binding.secondImage, intent.getStringExtra(StringCrypto.encrypt("")))
        val bgImgUrl = baseData.bgImgUrl
        if (!bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(bgImgUrl, binding.root)
        } else {
            val startColor = baseData.bgColorStart
            val endColor = baseData.bgColorEnd
            // Both colors are required; if either is blank, the layout's own background stays.
            if (!startColor.isNullOrBlank() && !endColor.isNullOrBlank()) {
                val gd = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(startColor), Color.parseColor(
                            endColor
                        )
                    )
                )
                binding.root.background = gd
            }
        }

        // The theme color must be a string that Color.parseColor accepts.
        binding.roundText.setBackgroundColor(Color.parseColor(baseData.themeColor))
        binding.image.setOnClickListener {
            onBackPressed()
        }
        binding.secondRoundText.setOnClickListener {
            requestSaveIcon()
        }
        binding.roundText.setOnClickListener {
            // This local intent shadows the activity's intent only inside this lambda.
            val intent = Intent(this, RedBagTheLast::class.java)
            // The same data is passed on so the next screen can use the same background settings.
            intent.putExtra(StringCrypto.encrypt(""), baseData)
            startActivity(intent)
        }
        GlideUtils.loadImage(this, binding.secondImage, intent.getStringExtra(StringCrypto.encrypt("")))
    }

    override fun inflateBinding() = ToolRedBagNowLayoutBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        initView()
    }
}
