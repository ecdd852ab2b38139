/*
 * Hosts a fragment inside this view. setDataJson parses JSON into data, and initView turns that
 * data back into JSON, puts it in the fragment's arguments and adds the fragment to this view
 * through the child fragment manager of the fragment that getFragment returns.
 */
package com.torrerix.tool.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.databinding.ToolRedbagSaysViewBinding
import com.torrerix.tool.fragment.MineRedBagFragment
import unnamed.StringCrypto

class RedBagSaysView (context: Context,attrs: AttributeSet?=null) :JsonBaseView(context,attrs){

     constructor(context: Context):this(context,null)

     val binding= ToolRedbagSaysViewBinding.inflate(LayoutInflater.from(context))

     init {
         addView(binding.root)
         // The fragment transaction uses this id as its container, so the view needs one before
         // initView runs.
         id=View.generateViewId()
     }

    /**
     * Starts as an empty instance, so the fragment gets this default when no non-blank JSON was
     * set.
     */
    var data:ACommonData2 = ACommonData2()


    private fun addFragment(){
        val mineRedBagFragment: Fragment = MineRedBagFragment()
        val bundle= Bundle()
        val json=Gson().toJson(data)
        bundle.putString(StringCrypto.decrypt(""),json)
        mineRedBagFragment.arguments=bundle
        // commitAllowingStateLoss lets the add go through even after state has been saved. Calling
        // initView again adds another fragment to the same container.
        getFragment().childFragmentManager.beginTransaction().add(id,mineRedBagFragment).commitAllowingStateLoss()
    }

    override fun setDataJson(dataJson: String) {
        if(dataJson.isBlank())return
        data=Gson().fromJson(dataJson, ACommonData2::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        addFragment()
    }

    fun onStart() {

    }

    override fun onPause() {

    }

    fun onDestroy() {

    }
 }
