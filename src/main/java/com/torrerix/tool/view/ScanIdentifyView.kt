/*
 * Hosts a scan fragment inside the host fragment, choosing which one from the parsed config.
 * setDataJson must run before initView, because addFragment reads useScanFragment and data only
 * when it runs. The config also writes a maximum scan count to MMKV and is passed to the fragment
 * as a Serializable argument.
 */
package com.torrerix.tool.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.ScanIdentifyData
import com.torrerix.tool.fragment.ScanFragment
import com.torrerix.tool.fragment.ScanIdentifyFragment
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * 扫描识别
 */
class ScanIdentifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {
    private var useScanFragment = true
    private var data: ScanIdentifyData? = null

    init {
        // The fragment transaction uses this view's id as its container, so the id must be set
        // before addFragment runs.
        id = generateViewId()
    }

    override fun onDetach() = Unit

    override fun initView() {
        addFragment()
    }

    override fun onResume() = Unit

    override fun setDataJson(dataJson: String) {
        // Gson returns null for an empty string, which leaves data null so the defaults below
        // apply.
        data = Gson().fromJson(dataJson, ScanIdentifyData::class.java)
        // A null config or a null hasHome selects ScanFragment.
        useScanFragment = data?.hasHome ?: true

        // A missing maxScan is stored as 3.
        MmkvManager.instance.getInstanceById().putInt(StringCrypto.encrypt(""), data?.maxScan ?: 3)
    }

    override fun setDataListJson(dataListJson: String) = Unit

    override fun setViewJson(viewJson: String) = Unit

    override fun onPause() = Unit


    private fun addFragment() {
        val fragment: Fragment = if (useScanFragment) {
            ScanFragment()
        } else {
            ScanIdentifyFragment()
        }

        val bundle = Bundle()

        if (data != null) {
            bundle.putSerializable(StringCrypto.encrypt(""), data)
        }

        fragment.arguments = bundle

        // commitAllowingStateLoss lets this run even after the host has saved its state, at the
        // risk of losing the transaction on restore.
        getHostFragment().childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    }
}
