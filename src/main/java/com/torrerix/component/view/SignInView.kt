/*
 * Holds SignInViewData, which it can parse from JSON, and on initView fills itself with a fragment
 * created by reflection. The data is handed to that fragment as a JSON string argument, and the
 * fragment is added into this view through the host fragment's child manager.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.SignInViewData

import unnamed.StringCrypto

class SignInView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    private var signInData: SignInViewData

    init {
        // A real id is needed so the fragment transaction can use this view as its container.
        id = FrameLayout.generateViewId()
        signInData = SignInViewData()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data, which starts as a default SignInViewData.
        if (dataJson.isNotBlank()) {
            signInData = Gson().fromJson(dataJson, SignInViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDetach() {
    }

    fun getData(): SignInViewData {
        return signInData
    }

    fun setData(data: SignInViewData) {
        signInData = data
    }

    override fun initView() {
        try {
            // The class name comes from StringCrypto.encrypt, and reflection needs a no-argument
            // constructor.
            val fragment = ReflectUtils.reflect(StringCrypto.encrypt("")).newInstance().get<Fragment>()
            fragment.arguments = Bundle().apply {
                // The data is serialized once, so a later setData does not reach the fragment.
                putString(StringCrypto.encrypt(""), Gson().toJson(signInData))
            }
            getHostFragment().childFragmentManager.beginTransaction().add(
                id, fragment
            ).commitAllowingStateLoss()
        } catch (e: Exception) {
            // On failure the exception is only printed and the view stays empty.
            println(e)
        }
    }
}
