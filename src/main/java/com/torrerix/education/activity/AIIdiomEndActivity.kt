/*
 * Shows the idiom game's end screen over the background from the incoming AIIdiomViewData,
 * choosing image and texts by an integer mode extra. Back simply closes it. Next starts
 * AIIdiomActivity again with the same data, so a new round keeps the same images.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.view.View

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.databinding.EducationActivityAiIdiomEndBinding
import com.torrerix.component.util.GlideUtils

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class AIIdiomEndActivity : BaseActivity<EducationActivityAiIdiomEndBinding>() {

    override fun inflateBinding() = EducationActivityAiIdiomEndBinding.inflate(layoutInflater)

    override fun initData() {
        val data = intent.getSerializableExtra(StringCrypto.encrypt("")) as AIIdiomViewData

        GlideUtils.loadBgImage(data.bgImgUrl, binding.root)

        // The end mode passed by the caller selects image and texts
        when (intent.getIntExtra(StringCrypto.encrypt(""), -1)) {
            // Mode 1 also reads an index extra, defaulting to -1, and swaps title and text for
            // text1, index and aaa; a mode other than 1, 2 or 3, including the -1 default when the
            // extra is absent, keeps the layout's own image and texts.
            1 -> {
                Glide.with(this).load(StringCrypto.encrypt("")).into(binding.img)

                val index = intent.getIntExtra(StringCrypto.encrypt(""), -1)
                binding.title.visibility = View.INVISIBLE
                binding.text.visibility = View.INVISIBLE
                binding.text1.visibility = View.VISIBLE
                binding.index.text = index.toString()
                binding.index.visibility = View.VISIBLE
                binding.aaa.visibility = View.VISIBLE
            }
            2 -> {
                // Mode 2 changes only the image, keeping the layout's title and text.
                Glide.with(this).load(StringCrypto.encrypt("")).into(binding.img)
            }
            3 -> {
                Glide.with(this).load(StringCrypto.encrypt("")).into(binding.img)
                binding.title.text = StringCrypto.encrypt("")
                binding.text.text = StringCrypto.encrypt("")
            }
        }

        binding.back.setOnClickListener {
            finish()
        }
        binding.next.setOnClickListener {
            val intent = Intent(this, AIIdiomActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), data)
            startActivity(intent)
            // Finishing here means back from the new round does not return to this screen.
            finish()
        }
    }
}
