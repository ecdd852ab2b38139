/*
 * Builds a scan-identify screen from a ScanIdentifyData passed in the fragment arguments. The root
 * background is a remote image when a URL is given, otherwise a top-to-bottom gradient of two
 * parsed colors. The title and content texts share one text color. Whatever the arguments hold,
 * six option images are loaded from the companion URLs. Tapping any of them goes through a
 * permission request whose callback opens a route URL with UrlRouter.
 */
package com.torrerix.tool.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.tool.data.ScanIdentifyData
import com.torrerix.tool.databinding.ToolFragmentScanBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto
import unnamed.UrlRouter
import com.bumptech.glide.request.transition.Transition

/**
 * 扫码识别页
 */
class ScanFragment : BaseFragment<ToolFragmentScanBinding>() {

    override fun createBinding(): ToolFragmentScanBinding {
        return ToolFragmentScanBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // A missing argument, or one of another type, yields null. That skips all styling but
        // still sets up the option items.
        val data = arguments?.getSerializable(StringCrypto.decrypt("")) as? ScanIdentifyData
        if (data != null) {
            // isNullOrBlank also treats whitespace-only URLs as absent, so those fall through to
            // the gradient; the !! below holds because this check already ruled out null.
            if (!data.bgImgUrl.isNullOrBlank()) {
                loadBackground(data.bgImgUrl!!)
            } else {
                // Each null color falls back to a default string. Color.parseColor throws
                // IllegalArgumentException for any string it cannot parse, so a malformed color
                // aborts the whole inflate.
                val colors = intArrayOf(
                    Color.parseColor(data.bgColorStart ?: StringCrypto.decrypt("")),
                    Color.parseColor(data.bgColorEnd ?: StringCrypto.decrypt(""))
                )
                // TOP_BOTTOM paints colors[0], the start color, at the top and colors[1], the end
                // color, at the bottom.
                val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                binding.root.background = drawable
            }

            binding.textView37.setTextColor(Color.parseColor(data.textColor ?: StringCrypto.decrypt("")))
            binding.textView38.setTextColor(Color.parseColor(data.textColor ?: StringCrypto.decrypt("")))
            binding.textView37.text = data.title
            binding.textView38.text = data.content
        }

        initOptionItem()
    }

    private fun loadBackground(url: String) {
        // A CustomTarget is used because the destination is a view background rather than an
        // ImageView. The loaded drawable replaces whatever background the root had when it
        // arrives.
        Glide.with(requireContext())
            .asDrawable().load(url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.root.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * The route is opened only inside the callback handed to PermissionHelper, so this method
     * never opens the page without going through that request.
     */
    private fun jumpToCameraPage(url: String) {
        PermissionHelper.requestPermission(
            requireActivity(),
            StringCrypto.decrypt(""),
            permissionTips = StringCrypto.decrypt("")
        ) {
            UrlRouter.openUrl(requireContext(), url)
        }
    }

    /**
     * imageUrl2 to imageUrl7 map in order onto imageView1 to imageView6. requireContext throws if
     * the fragment is detached, so this must run while the fragment is attached.
     */
    private fun initOptionItem() {
        Glide.with(requireContext())
            .load(imageUrl2)
            .into(binding.imageView1)
        Glide.with(requireContext())
            .load(imageUrl3)
            .into(binding.imageView2)
        Glide.with(requireContext())
            .load(imageUrl4)
            .into(binding.imageView3)
        Glide.with(requireContext())
            .load(imageUrl5)
            .into(binding.imageView4)
        Glide.with(requireContext())
            .load(imageUrl6)
            .into(binding.imageView5)
        Glide.with(requireContext())
            .load(imageUrl7)
            .into(binding.imageView6)

        // Each image passes its own destination URL to jumpToCameraPage.
        binding.imageView1.setOnClickListener() {
            jumpToCameraPage(StringCrypto.decrypt(""))
        }
        binding.imageView2.setOnClickListener {
            jumpToCameraPage(StringCrypto.decrypt(""))
        }
        binding.imageView3.setOnClickListener {
            jumpToCameraPage(StringCrypto.decrypt(""))
        }
        binding.imageView4.setOnClickListener {
            jumpToCameraPage(StringCrypto.decrypt(""))
        }
        binding.imageView5.setOnClickListener {
            jumpToCameraPage(StringCrypto.decrypt(""))
        }
        binding.imageView6.setOnClickListener {
            jumpToCameraPage(StringCrypto.decrypt(""))
        }
    }

    companion object {
        @JvmField
        val imageUrl1 = StringCrypto.decrypt("")
        @JvmField
        val imageUrl2 = StringCrypto.decrypt("")
        @JvmField
        val imageUrl3 = StringCrypto.decrypt("")
        @JvmField
        val imageUrl4 = StringCrypto.decrypt("")
        @JvmField
        val imageUrl5 = StringCrypto.decrypt("")
        @JvmField
        val imageUrl6 = StringCrypto.decrypt("")
        @JvmField
        val imageUrl7 = StringCrypto.decrypt("")
    }
}
