/*
 * Shows a menu screen that forwards its view data to one of two follow-up screens. initData reads
 * a BaseJsonViewData and an integer from the intent and applies the background. It then attaches
 * listeners that start GuestsSeatedGuestActivity or GuestsSeatedTableActivity, each with the same
 * two extras.
 */
package com.torrerix.education.activity

import android.content.Intent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationActivityGuestsSeatedBinding
import unnamed.StringCrypto

class GuestsSeatedActivity : BaseActivity<EducationActivityGuestsSeatedBinding>() {
    override fun inflateBinding() = EducationActivityGuestsSeatedBinding.inflate(layoutInflater)
    private lateinit var viewData: BaseJsonViewData

    override fun initData() {
        getBinding().backButton.setOnClickListener { finish() }
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData
        // The integer defaults to 0 when the extra is absent and is passed unchanged to both
        // follow-up screens.
        val int = intent.getIntExtra(StringCrypto.decrypt(""), 0)
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        getBinding().guestButton.setOnClickListener {
            val intent = Intent(this,GuestsSeatedGuestActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""),viewData)
            intent.putExtra(StringCrypto.decrypt(""),int)
            startActivity(intent)
        }
        getBinding().seatsButton.setOnClickListener {
            val intent = Intent(this,GuestsSeatedTableActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""),viewData)
            intent.putExtra(StringCrypto.decrypt(""),int)
            startActivity(intent)
        }
    }
}
