/*
 * Runs a two-card scratch game that leads to a random idiom. The constructor loads the idiom list
 * from a JSON asset and reads the stored guide flag. setDataJson must run before initView, because
 * initView returns early without data. initView binds images, colours and the scratch listeners.
 * When both cards are fully scratched, checkText appears; tapping it shows a dialog and resets the
 * round.
 */
package com.torrerix.education.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreDataList
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.DragIdiomViewData
import com.torrerix.education.databinding.EducationViewDragIdiomBinding
import com.torrerix.education.dialog.DragIdiomDialog
import unnamed.AssetJsonLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class DragIdiomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = EducationViewDragIdiomBinding.inflate(LayoutInflater.from(context))

    private var data: DragIdiomViewData? = null

    /**
     * Each flag is set only when its card reports exactly 1f, and both are cleared when checkText
     * is tapped.
     */
    private var leftScratched = false
    private var rightScratched = false

    private var idioms = IdiomStoreDataList()

    private var showGuide = true

    /**
     * Swings the decoded property between -15 and 15 for 300 ms each way, reversing and repeating
     * forever; nothing shown here stops it.
     */
    private fun shakeImage(imageView: ImageView) {
        val animator = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), -15f, 15f)
        animator.duration = 300
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE

        val set = AnimatorSet()
        set.play(animator)
        set.start()
    }

    /**
     * Called after either card completes, but acts only once both flags are true.
     */
    private fun showSuccessIfBothDone() {
        if (leftScratched && rightScratched) {
            binding.titleText.text = StringDecoder.decode("")
            binding.checkText.visibility = VISIBLE
            binding.guideImage.visibility = GONE
        }
    }

    init {
        addView(binding.root)
        // The idiom list is loaded once per view and reused across rounds.
        idioms = AssetJsonLoader.loadJsonAsset(context, StringDecoder.decode(""), IdiomStoreDataList::class.java)

        val kv = MmkvManager.getInstance(context)
        // Without a stored value the guide shows, so it appears on first use.
        showGuide = kv.getBoolean(StringDecoder.decode(""), true)
    }

    override fun initView() {
        val binding = binding
        // This does nothing until setDataJson has produced non-null data.
        val data = data ?: return
        if (showGuide) {
            binding.guideImage.visibility = VISIBLE
            shakeImage(binding.guideImage)

            // The guide is only shown once
            val kv = MmkvManager.getInstance(context)
            // The flag is cleared as soon as the guide appears, so later views skip it even if the
            // user never scratches.
            kv.putBoolean(StringDecoder.decode(""), false)
        }
        binding.leftScratchCard.setTopImage(data.leftEyeImg, 0)
        binding.rightScratchCard.setTopImage(data.rightEyeImg, 0)

        binding.leftScratchCard.setScratchWidth(20f)
        binding.rightScratchCard.setScratchWidth(20f)
        binding.leftScratchCard.setClearThreshold(0.7f)
        binding.rightScratchCard.setClearThreshold(0.7f)

        GlideUtils.load(data.dragImg, binding.dragImage)
        GlideUtils.load(data.dragBgImg, binding.scratchContainer)
        GlideUtils.load(data.dragBgImg, binding.scratchContainer)
        GlideUtils.load(data.guideFinger, binding.guideImage)


        binding.titleText.apply {
            this.text = StringDecoder.decode("")
            this.setTextColor(Color.WHITE)
            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour
            // string.
            this.strokeColor = Color.parseColor(data.themeColor)
            this.strokeWidth = 8f
        }

        binding.checkText.apply {
            this.setBackgroundColor(Color.parseColor(data.themeColor))
        }

        // Any scratch hides the guide, but only a percent of exactly 1f counts as done.
        binding.leftScratchCard.onScratchListener = { percent ->
            binding.guideImage.visibility = GONE
            if (percent == 1f) {
                leftScratched = true
                showSuccessIfBothDone()
            }
        }

        binding.rightScratchCard.onScratchListener = { percent ->
            binding.guideImage.visibility = GONE
            if (percent == 1f) {
                rightScratched = true
                showSuccessIfBothDone()
            }
        }

        // random() throws NoSuchElementException if the loaded idiom list is empty; afterwards
        // both cards and flags reset for another round.
        binding.checkText.setOnClickListener {
            val dialog = DragIdiomDialog(context, idioms.shuffled().random(), data.themeColor)
            dialog.show()

            binding.leftScratchCard.clearScratch()
            binding.rightScratchCard.clearScratch()

            leftScratched = false
            rightScratched = false
            this.binding.titleText.text = StringDecoder.decode("")
            binding.checkText.visibility = GONE
        }
    }

    override fun setDataJson(dataJson: String) {
        // This only stores the parsed data, so the view changes only when initView runs.
        data = Gson().fromJson(dataJson, DragIdiomViewData::class.java)
    }

    /**
     * These lifecycle and JSON hooks are intentionally empty for this view.
     */
    override fun onDetach() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    override fun onPause() {}

    override fun onResume() {}
}
