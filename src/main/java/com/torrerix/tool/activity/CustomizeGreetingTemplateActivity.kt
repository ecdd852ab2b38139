/*
 * Shows the greeting-template card view in type 1 mode with a back button that closes the screen.
 * When the intent carries a JSON string, it parses that string with Gson into BaseJsonViewData and
 * passes it to ThemeApplier2 to style the root view.
 */
package com.torrerix.tool.activity

import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolActivityCustomGreetingTemplateBinding

import unnamed.StringCrypto
import unnamed.ThemeApplier2

class CustomizeGreetingTemplateActivity : BaseActivity<ToolActivityCustomGreetingTemplateBinding>() {


    override fun inflateBinding(): ToolActivityCustomGreetingTemplateBinding {
        return ToolActivityCustomGreetingTemplateBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        viewBinding.back.setOnClickListener {
            finish()
        }
        viewBinding.cardsView.setType(1)
        // orEmpty turns a missing extra into empty text, so the blank check skips theming instead
        // of parsing null.
        val json = intent.getStringExtra(StringCrypto.decrypt("")).orEmpty()
        if (json.isNotBlank()) {
            val jsonViewData = Gson().fromJson(
                json,
                BaseJsonViewData::class.java
            )

            ThemeApplier2.applyTheme(jsonViewData, viewBinding.root)
        }
    }
}
