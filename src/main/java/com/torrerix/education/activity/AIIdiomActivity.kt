/*
 * Runs the first turn of an idiom game: it loads the idiom list from an asset, shows the images
 * carried in the incoming AIIdiomViewData, and recolours the submit button as the input turns
 * blank or non-blank. On submit, a word found in the list is handed with the same data to
 * AIIdiom2Activity after a short pause. Any other word goes to AIIdiomEndActivity in mode 3.
 * Either way this screen finishes, so back does not return to it.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.data.IdiomList
import com.torrerix.education.databinding.EducationActivityAiIdiom1Binding
import com.torrerix.component.util.GlideUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AssetJsonLoader
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class AIIdiomActivity : BaseActivity<EducationActivityAiIdiom1Binding>() {

    override fun inflateBinding() = EducationActivityAiIdiom1Binding.inflate(layoutInflater)

    override fun initData() {
        // Loaded once per initData; the click handler below closes over this list, so every lookup
        // uses the same copy.
        val idiomList = AssetJsonLoader.loadJsonAsset(this, StringCrypto.encrypt(""), IdiomList::class.java)

        // The starting screen must put this extra, since the non-null cast throws if it is
        // missing; the same object is passed on unchanged to whichever screen comes next.
        val data = intent.getSerializableExtra(StringCrypto.encrypt("")) as AIIdiomViewData

        Glide.with(this).load(data.frontImgUrl).into(binding.img)

        GlideUtils.loadBgImage(data.bgImgUrl, binding.root)

        binding.edit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty, the same test the click handler uses, so
                // the colour shows whether a submit will be accepted.
                val isEmpty = s?.isBlank()
                if (isEmpty!!) {
                    binding.btn.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
                } else {
                    binding.btn.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
                }
            }
        })

        binding.btn.setOnClickListener {
            // Blank input is refused, but non-blank input is compared as typed: it must equal an
            // idiom exactly, case included and with no trimming, so a leading space sends it to
            // the end branch.
            val text = binding.edit.text.toString()
            if (text.isBlank()) {
                ToastUtils.showShort(StringCrypto.encrypt(""))
                return@setOnClickListener
            }

            // A known idiom continues the game; anything else ends it in mode 3
            if (idiomList.find { it.idiom == text } != null) {
                // Launched in lifecycleScope so that, if the activity is destroyed during the
                // pause, the coroutine is cancelled and nothing is started.
                lifecycleScope.launch {
                    binding.tip.visibility = View.VISIBLE
                    // Gives the now-visible tip time to show before the screen is replaced.
                    delay(300)

                    val intent = Intent(this@AIIdiomActivity, AIIdiom2Activity::class.java)
                    intent.putExtra(StringCrypto.encrypt(""), text)
                    intent.putExtra(StringCrypto.encrypt(""), data)
                    startActivity(intent)
                    finish()
                }
            } else {
                val intent = Intent(this@AIIdiomActivity, AIIdiomEndActivity::class.java)
                intent.putExtra(StringCrypto.encrypt(""), 3)
                intent.putExtra(StringCrypto.encrypt(""), data)
                startActivity(intent)
                finish()
            }
        }
    }
}
