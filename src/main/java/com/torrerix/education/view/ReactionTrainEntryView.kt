/*
 * Builds a reaction-training entry card from JSON data: setDataJson parses the data, initView adds
 * the inflated layout, loads the images, fills the counters from MmkvManager storage and wires the
 * start button. The exeType value picks which counters and labels are shown, and onResume re-reads
 * the same storage. setDataJson must run before initView or onResume, because both read trainData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ReactionTrainActivity
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.databinding.EducationReactionTrainEntryViewBinding

import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class ReactionTrainEntryView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : JsonBaseView(context, attr) {

    /**
     * The binding is inflated without a parent, so nothing shows until setupLayout calls addView
     * with its root.
     */
    private val binding = EducationReactionTrainEntryViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Only setDataJson assigns this, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trainData: ReactionTrainViewData

    private fun setupLayout(){
        addView(binding.root)
        Glide.with(context).load(StringCrypto.encrypt("")).into(binding.entryImage)
        GlideUtils.loadBackground(StringCrypto.encrypt(""), binding.layout)
        // Only exeType 1 and 2 fill the counters. Any other value leaves them as inflated, but the
        // button is still styled and wired.
        when(trainData.exeType){
            1-> {
                val exeTime = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
                // The stored text is parsed with toInt, so it must hold a decimal integer or
                // NumberFormatException is thrown.
                val clockTime = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), StringCrypto.encrypt(""))?.toInt()
                val clockTimes = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
                binding.exeTimes.text = exeTime.toString()
                binding.checkinTimes.text = clockTimes.toString()
                // The value -1 leaves newTime unchanged. Otherwise, 60 or more prints the quotient
                // by 60 and then the remainder with no separator, so 125 gives "25", while 45
                // prints "45".
                if (clockTime != -1){
                            if (clockTime!!/60 >= 1){

                                binding.newTime.text = "${clockTime/60}${clockTime%60}"
                            }else{
                                binding.newTime.text = clockTime.toString()

                            }
                }
            }
            // This branch relabels two captions and shows the stored text as-is with a suffix,
            // skipping newTime when the text is blank.
            2-> {
                binding.textLabel67.text = StringCrypto.encrypt("")
                binding.textLabel68.text = StringCrypto.encrypt("")

                val exeTime = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
                val clockTime = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "")
                val clockTimes = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
                binding.exeTimes.text = exeTime.toString()
                binding.checkinTimes.text = clockTimes.toString()
                if (!clockTime!!.isBlank()){
                    binding.newTime.text = clockTime + StringCrypto.encrypt("")
                }
            }
        }

        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // accepts.
        binding.startButton.setBackgroundColor(Color.parseColor(trainData.themeColor))
        binding.startButton.setOnClickListener { startTrainActivity() }
    }

    private fun startTrainActivity(){
        // The parsed data object is put into the intent, so the activity gets the same settings
        // this card was built from.
        getActivity().startActivity(Intent(getActivity(),ReactionTrainActivity::class.java).putExtra(StringCrypto.encrypt(""),trainData))
    }

    /**
     * This repeats the counter refresh from setupLayout, so stored values changed since then
     * appear on return. Images and the button are not reloaded.
     */
    override fun onResume() {
        when(trainData.exeType){
            1-> {
                val exeTime = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
                val clockTime = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), StringCrypto.encrypt(""))?.toInt()
                val clockTimes = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
                binding.exeTimes.text = exeTime.toString()
                binding.checkinTimes.text = clockTimes.toString()
                if (clockTime != -1){
                            if (clockTime!!/60 >= 1){

                                binding.newTime.text = "${clockTime/60}${clockTime%60}"
                            }else{
                                binding.newTime.text = clockTime.toString()

                            }
                }
            }
            2-> {
                binding.textLabel67.text = StringCrypto.encrypt("")
                binding.textLabel68.text = StringCrypto.encrypt("")

                val exeTime = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
                val clockTime = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "")
                val clockTimes = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
                binding.exeTimes.text = exeTime.toString()
                binding.checkinTimes.text = clockTimes.toString()
                if (!clockTime!!.isBlank()){
                    binding.newTime.text = clockTime + StringCrypto.encrypt("")
                }
            }
        }
    }

    override fun onDetach() {}
    override fun initView() { setupLayout() }
    fun onRelease() {}
    /**
     * Each call replaces trainData with a new Gson-parsed object. JSON fields missing from the
     * input stay at their defaults or null.
     */
    override fun setDataJson(dataJson: String) { trainData = Gson().fromJson(dataJson,
        ReactionTrainViewData::class.java) }
    /**
     * View and list JSON are ignored, so this card depends only on setDataJson.
     */
    override fun setViewJson(viewJson: String) {}
    override fun setDataListJson(dataListJson: String) {}
}
