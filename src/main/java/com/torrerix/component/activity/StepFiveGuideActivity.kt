/*
 * Shows one of seventeen guide pages, chosen by a step code that arrives as an intent extra. The
 * code is looked up in stepCodes to get a page number, and initData uses that number twice: once
 * to choose between the text view and the WebView, and once to fill in the title and either the
 * content text or the page URL. Serializable view data from the intent supplies the background
 * image URL for every page. initData reads views through binding, so the binding from
 * inflateBinding must exist before it runs.
 */
package com.torrerix.component.activity

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient

import com.torrerix.component.data.StepFiveGuideViewData
import com.torrerix.component.databinding.ActivityStepFiveGuideBinding
import com.torrerix.component.util.GlideUtils
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import unnamed.StringCrypto

/**
 * Keeps the lookup table as its only state; each page number from 1 to 17 has its own branch in
 * initData.
 */
class StepFiveGuideActivity : BaseActivity<ActivityStepFiveGuideBinding>() {
    // Maps the step code passed in the intent to the guide page to show
    private val stepCodes: HashMap<String, Int> = hashMapOf(
        StringCrypto.encrypt("") to 1,
        StringCrypto.encrypt("") to 2,
        StringCrypto.encrypt("") to 3,
        StringCrypto.encrypt("") to 4,
        StringCrypto.encrypt("") to 5,
        StringCrypto.encrypt("") to 6,
        StringCrypto.encrypt("") to 7,
        StringCrypto.encrypt("") to 8,
        StringCrypto.encrypt("") to 9,
        StringCrypto.encrypt("") to 10,
        StringCrypto.encrypt("") to 11,
        StringCrypto.encrypt("") to 12,
        StringCrypto.encrypt("") to 13,
        StringCrypto.encrypt("") to 14,
        StringCrypto.encrypt("") to 15,
        StringCrypto.encrypt("") to 16,
        StringCrypto.encrypt("") to 17,
    )

    override fun inflateBinding(): ActivityStepFiveGuideBinding {
        // Inflates the generated layout binding with this activity's inflater and no parent view.
        return ActivityStepFiveGuideBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Returns the map itself rather than a copy, so a caller that changes it also changes which
     * page initData picks.
     */
    fun getStepCodes(): HashMap<String, Int> = stepCodes

    override fun initData() {
        // Null when the extra is absent; a null or unknown code makes every stepCodes lookup below
        // return null.
        val code = intent.getStringExtra(StringCrypto.encrypt(""))

        // A missing extra casts to null and throws NullPointerException; an extra of another type
        // throws ClassCastException from the cast, so the activity cannot continue without view
        // data.
        val viewData =
            intent.getSerializableExtra(StringCrypto.encrypt("")) as StepFiveGuideViewData?
                ?: throw NullPointerException(StringCrypto.encrypt(""))

        // Runs before the step lookup, so the background is set for every code, including one that
        // matches no page.
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        // Step 3 shows a web page instead of the text content
        if (stepCodes[code] == 3) {
            binding.content.visibility = View.GONE
            binding.webview.visibility = View.VISIBLE
        } else {
            binding.content.visibility = View.VISIBLE
            binding.webview.visibility = View.GONE
        }
        // There is no else branch, so for a null or unknown code the title and content keep
        // whatever the layout gives them.
        when (stepCodes[code]) {
            1 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            2 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            3 -> {
                binding.title.text = StringCrypto.encrypt("")
                // Setting a WebViewClient before loading keeps link navigation inside this WebView
                // instead of handing it to an outside browser.
                binding.webview.webViewClient = WebViewClient()
                val view = binding.webview
                val url = StringCrypto.encrypt(
                    ""
                )
                // Hands the WebView and URL to the Sensors Data JS bridge hook before the WebView
                // itself is told to load the same URL.
                JSHookAop.loadUrl(view, url)
                view.loadUrl(url)
            }
            4 -> {
                // Branches 4 to 17 share this shape, setting the title and the text content for
                // their page.
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            5 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            6 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            7 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            8 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            9 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            10 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            11 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            12 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            13 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            14 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            15 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            16 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
            17 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.content.text = StringCrypto.encrypt("")
            }
        }
    }
}
