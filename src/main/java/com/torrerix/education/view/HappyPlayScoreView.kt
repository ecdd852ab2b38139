/*
 * Acts as a launcher: once initialised, it builds two new teams with zero score and zero big,
 * serialises them to JSON, starts HappyPlay2Activity with that string, and finishes the hosting
 * activity. teamData and countData are Serializable holders for a team and for a named, dated set
 * of teams. The other JsonBaseView callbacks do nothing.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.HappyPlay2Activity
import com.torrerix.education.databinding.EducationViewHappyScoreBinding

import java.io.Serializable

import unnamed.StringCrypto

class HappyPlayScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    JsonBaseView(context,attrs) {
    private val binding = EducationViewHappyScoreBinding.inflate(LayoutInflater.from(context))

    /**
     * One team's name, score, big count and colour string.
     */
    data class teamData(var name:String,var score:Int,var big:Int,var color:String):Serializable
    data class countData(var name:String,var date:String,var players:MutableList<teamData>):Serializable

    override fun setViewJson(viewJson: String) {
    }

    override fun initView() {
        // The redirect happens while the view is initialised, so this view never shows its own
        // layout.
        launchHappyPlay2()
    }


    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {

    }

    fun loadData() {

    }

    fun clearData() {

    }

    override fun onDetach() {
    }

    // Starts the game with two default teams and closes the current screen
    private fun launchHappyPlay2() {
        val intent = Intent(context,HappyPlay2Activity::class.java)
        val members = mutableListOf<teamData>()
        members.add(teamData(StringCrypto.decrypt(""),0,0,StringCrypto.decrypt("")))
        members.add(teamData(StringCrypto.decrypt(""),0,0,StringCrypto.decrypt("")))
        // The teams are sent as a JSON string rather than as Serializable extras.
        val str = Gson().toJson(members)
        intent.putExtra(StringCrypto.decrypt(""),str)
        // The finish call that follows throws ClassCastException if this view was built with a
        // context that is not an Activity.
        context.startActivity(intent)
        (context as Activity).finish()
    }
}
