/*
 * Reads a content id from the launching intent and shows the fragment that
 * UrlRouter.createFragment builds for it, filling the activity's root view. A missing or blank id
 * shows a short toast and closes the screen instead.
 */
package com.torrerix.education.activity

import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.databinding.EducationActivityZhengDaContentBinding
import unnamed.UrlRouter
import unnamed.StringCrypto

class ZhengDaContentActivity : BaseActivity<EducationActivityZhengDaContentBinding>() {

    private lateinit var contentId: String

    override fun inflateBinding() = lazy {
        EducationActivityZhengDaContentBinding.inflate(LayoutInflater.from(this))
    }.value

    override fun initData() {
        // A blank id such as "  " is rejected the same way as a missing one.
        contentId = intent.getStringExtra(StringCrypto.encrypt(""))
            ?.takeIf { it.isNotBlank() }
            ?: kotlin.run {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                finish()
                // Leaving initData here keeps the fragment transaction from running on a screen
                // that is already finishing.
                return
            }

        // The root view's id serves as the container, so the fragment replaces whatever the layout
        // holds there.
        supportFragmentManager.beginTransaction().apply {
            replace(
                binding.root.id,
                UrlRouter.createFragment(contentId)
            )
            commit()
        }
    }
}
