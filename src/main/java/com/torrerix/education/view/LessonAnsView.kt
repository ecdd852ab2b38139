/*
 * Lets the user pick a question count of 10, 20, 40 or 60 and then start ComputeQuestionActivity,
 * passing the lesson type, that count and a background URL as extras. setDataJson stores a
 * LessonAnsData. initView attaches the layout and binds the listeners, and at that point
 * applyBackground reads data once. Data set after initView therefore does not change the
 * background URL that is sent. The four count buttons share one selection state, and
 * resetSelection keeps at most one of them highlighted.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.component.activity.ComputeQuestionActivity
import com.torrerix.component.data.LessonAnsData
import com.torrerix.component.databinding.ComponentActivityComputechooseBinding
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class LessonAnsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : JsonBaseView(context, attr), View.OnClickListener {
    /**
     * Zero means no count chosen yet; the start button refuses to launch while it stays zero.
     */
    private var selectedCount = 0
    /**
     * The setter only stores the value; bgImageUrl is copied from it solely in applyBackground
     * during initView.
     */
    var data: LessonAnsData? = null
        set(value) {
            field = value
        }
    val binding = ComponentActivityComputechooseBinding.inflate(LayoutInflater.from(context))
    private var mode = 1
    /**
     * Stays empty unless applyBackground finds a non-blank bgImgUrl; it is sent as an extra when
     * start is pressed.
     */
    private var bgImageUrl = ""
    private fun bindListeners() {

        binding.tenButton.setOnClickListener(this)
        binding.twentyButton.setOnClickListener(this)
        binding.fourButton.setOnClickListener(this)
        binding.sixtyButton.setOnClickListener(this)
        binding.startButton.setOnClickListener(this)
        binding.hintButton.setOnClickListener(this)
        Glide.with(context.applicationContext).load(StringCrypto.decrypt(""))
            .into(binding.backgroundImage)
        binding.titleView.text = StringCrypto.decrypt("")
        // The hint button and extra label are hidden on every bind, even though the hint button
        // still has a listener.
        binding.hintButton.visibility = View.GONE
        binding.extraLabel.visibility = View.GONE
        applyBackground()

    }

    /**
     * Does nothing while data is null. With data present, the title is hidden whether or not a URL
     * was found, and a blank URL leaves the previous bgImageUrl in place.
     */
    private fun applyBackground() {
        data?.let {
            if (it.bgImgUrl.isNullOrBlank().not()) {
                bgImageUrl = it.bgImgUrl ?: ""
            }
            binding.titleView.visibility = INVISIBLE
        }
    }

    override fun onClick(v: View) {
        // An intent is built on every click, but only the start branch launches it; the type extra
        // is null when no data was set.
        val intent =
            Intent(context, ComputeQuestionActivity::class.java)
        intent.putExtra(StringCrypto.decrypt(""), data?.type)
        when (v.id) {
            // Example: tapping compute_ten sets the count to 10, and resetSelection clears all
            // four markers before this one is re-highlighted; highlighting before the reset would
            // wipe it out.
            R.id.compute_ten -> {
                selectedCount = 10

                resetSelection()
                binding.tenResult.visibility = VISIBLE
                binding.tenButton.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)

            }
            R.id.compute_twenty -> {
                selectedCount = 20
                resetSelection()
                binding.twentyResult.visibility = VISIBLE
                binding.twentyButton.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)

            }
            R.id.compute_four -> {
                selectedCount = 40
                resetSelection()
                binding.fourResult.visibility = VISIBLE
                binding.fourButton.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)

            }
            R.id.compute_sixty -> {
                selectedCount = 60
                resetSelection()
                binding.sixtyResult.visibility = VISIBLE
                binding.sixtyButton.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)

            }
            // Example: after tapping twenty, start sends a count of 20 along with bgImageUrl; with
            // no prior tap it only shows a short toast and returns.
            R.id.compute_start -> {
                if (selectedCount == 0) {
                    Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }
                intent.putExtra(StringCrypto.decrypt(""), selectedCount)
                intent.putExtra(StringCrypto.decrypt(""), bgImageUrl)

                context.startActivity(intent)
            }
        }
    }


    /**
     * Returns every count button to white and hides every result marker, so the caller can then
     * mark exactly one.
     */
    private fun resetSelection() {
        binding.tenResult.visibility = GONE
        binding.twentyResult.visibility = GONE
        binding.fourResult.visibility = GONE
        binding.sixtyResult.visibility = GONE
        binding.tenButton.setBackgroundResource(R.drawable.round10_white)
        binding.twentyButton.setBackgroundResource(R.drawable.round10_white)
        binding.fourButton.setBackgroundResource(R.drawable.round10_white)
        binding.sixtyButton.setBackgroundResource(R.drawable.round10_white)
    }

    override fun setViewJson(viewJson: String) {
        //ignore
    }

    override fun setDataListJson(dataListJson: String) {
        //ignore
    }

    fun loadData() {
        //ignore
    }

    fun onRelease() {
        //ignore
    }

    fun onReset() {
        // ignore
    }

    /**
     * The root must be attached before bindListeners touches the views; applyBackground runs
     * inside it, so setDataJson should come first.
     */
    override fun initView() {
        addView(binding.root)
        bindListeners()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input leaves the current data untouched; malformed JSON makes Gson throw.
        if (dataJson.isBlank().not()) {
            val ansData = Gson().fromJson(dataJson, LessonAnsData::class.java)
            data = ansData
        }
    }
}
