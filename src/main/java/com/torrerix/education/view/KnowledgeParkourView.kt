/*
 * Runs a countdown, then a scrolling runner game inside a JSON-configured view. setDataJson parses
 * the game config, and initView then inflates the layout, loads images, questions and saved
 * progress, and starts looped scroll animations after layout. The activity-scoped view model
 * drives play: its game state starts, pauses or resumes the animator set and swaps the player
 * image. The obstacle animation stops the game and opens the answer screen when the obstacle nears
 * the player. Results come back through the static pendingAction, which onResume consumes to play
 * feedback and resume.
 */
package com.torrerix.education.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.KnowledgeParkourAnswerActivity
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationViewKnowledgeParkourBinding
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mmkv.MMKV
import unnamed.Dimens
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

//知识跑酷特有属性
class KnowledgeParkourView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Inflated lazily without a parent; initView attaches its root to this view.
     */
    private val binding by lazy {
        EducationViewKnowledgeParkourBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Obtained with viewModels on the hosting activity, so it is scoped to that activity rather
     * than to this view.
     */
    private val viewModel by getActivity().viewModels<KnowledgeParkourViewModel>()

    /**
     * Uses the main looper so the countdown runnable can update views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var remainingSeconds = 3
    /**
     * Runs at once and then every 1000 ms. Starting from 3, it shows 3, 2, 1, 0 and then -1. On
     * that fifth run the value is below zero, so it hides the tick box and starts the game instead
     * of rescheduling.
     */
    private val updateTask = object : Runnable {
        override fun run() {
            binding.tickText.text = remainingSeconds.toString()
            if (remainingSeconds < 0) {
                binding.tickBox.visibility = GONE
                viewModel.startGame()
                return
            }
            remainingSeconds--
            handler.postDelayed(this, 1000)
        }
    }


    /**
     * Startscrolling fills it with the three scroll animators. State changes then cancel, start,
     * pause or resume the set as a whole.
     */
    private val animatorSet = AnimatorSet()
    private val animDuration = 2500L
    /**
     * An obstacle translation at or below this pixel distance counts as reaching the player.
     */
    private val threshold = Dimens.dpToPx(110)
    /**
     * Set once the answer screen is launched, so each obstacle pass triggers it only once.
     */
    private var animationTriggered = false

    private lateinit var mmkv: MMKV


    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        getActivity().finish()
    }

    /**
     * START restarts the set from the beginning by cancelling and then starting it. RESUME
     * continues from the paused point, and STOP pauses. Each case reloads playerMove, as a GIF
     * while moving and as a bitmap when stopped. Null and other states do nothing.
     */
    private fun onGameStateChanged(state: KnowledgeParkourViewModel.GameState?) {
        when (state) {
            KnowledgeParkourViewModel.GameState.START -> {
                animatorSet.cancel()
                animatorSet.start()
                Glide.with(this).clear(binding.player)
                Glide.with(this).asGif().also {
                    it.load(data.playerMove).into(binding.player)
                }
            }

            KnowledgeParkourViewModel.GameState.RESUME -> {
                animatorSet.resume()
                Glide.with(this).clear(binding.player)
                Glide.with(this).asGif().also {
                    it.load(data.playerMove).into(binding.player)
                }
            }

            KnowledgeParkourViewModel.GameState.STOP -> {
                animatorSet.pause()
                Glide.with(this).clear(binding.player)
                Glide.with(binding.player).asBitmap().also {
                    it.load(data.playerMove).into(binding.player)
                }
            }

            else -> {}
        }
    }


    @SensorsDataInstrumented
    private fun onViewClick(v: View) {
    }


    /**
     * Two background copies scroll one width in 2500 ms in step: bg goes from 0 to -width and bg2
     * from width to 0. This keeps bg2 against bg's edge, so each repeat joins up. The obstacle
     * uses the same range and timing.
     */
    private fun startScrolling(width: Int) {
        binding.bg2.translationX = -width.toFloat()
        binding.ice1.translationX = -width.toFloat()
        Glide.with(this).clear(binding.player)
        Glide.with(binding.player).asBitmap().also {
            it.load(data.playerMove).into(binding.player)
        }
        val bg1Anim = ObjectAnimator.ofFloat(binding.bg, StringCrypto.decode(""), 0f, -width.toFloat())
        bg1Anim.duration = animDuration
        bg1Anim.interpolator = LinearInterpolator()
        bg1Anim.repeatCount = ValueAnimator.INFINITE

        val bg2Anim = ObjectAnimator.ofFloat(binding.bg2, StringCrypto.decode(""), width.toFloat(), 0f)
        bg2Anim.duration = animDuration
        bg2Anim.interpolator = LinearInterpolator()
        bg2Anim.repeatCount = ValueAnimator.INFINITE

        val iceAnim = ObjectAnimator.ofFloat(binding.ice1, StringCrypto.decode(""), width.toFloat(), 0f)
        iceAnim.duration = animDuration
        iceAnim.interpolator = LinearInterpolator()
        iceAnim.repeatCount = ValueAnimator.INFINITE
        // Example with width 1080: once triggered, the flag clears only when the value is back at
        // 864 or more. That happens after the obstacle restarts at the far side, and its alpha is
        // set back to 1 at that point.
        iceAnim.addUpdateListener {
            val value = it.animatedValue as Float
            if (value >= width * 0.8f && animationTriggered) {
                animationTriggered = false
                binding.ice1.alpha = 1f
            }
            if (animationTriggered) return@addUpdateListener

            // On reaching the player, it stops the game and passes the getHeart value (0 if null),
            // the game data and 0 to the answer activity. It then marks the pass as triggered.
            if (value <= threshold) {
                viewModel.stopGame()
                val intent = Intent(context, KnowledgeParkourAnswerActivity::class.java)
                intent.putExtra(
                    StringCrypto.decode(""),
                    viewModel.getHeart().value ?: 0
                )
                intent.putExtra(StringCrypto.decode(""), data)

                intent.putExtra(StringCrypto.decode(""), 0)
                context.startActivity(intent)
                animationTriggered = true
            }
        }

        // All three share duration and repeat mode, so the layers stay aligned.
        animatorSet.playTogether(bg1Anim, bg2Anim, iceAnim)

        // Registered only after the set is built, so a START state has animators to play.
        viewModel.getGameState().observe(getActivity()) { state ->
            onGameStateChanged(state)
        }

        // The countdown begins only once scrolling is set up, and the game starts when it ends.
        handler.post(updateTask) // 启动倒计时任务
    }

    /**
     * Posted from initGame, so measuredWidth holds the laid-out width.
     */
    private fun onLayoutReady() {
        val viewWidth = binding.root.measuredWidth
        startScrolling(viewWidth)
    }

    private fun initGame() {
        // Clears any leftover result before a new game.
        pendingAction = -1
        mmkv = MmkvManager.instance.getInstance(context, StringCrypto.decode(""))
        GlideUtils.loadImage(context, binding.bg, data.gameBg)
        GlideUtils.loadImage(context, binding.bg2, data.gameBg)
        GlideUtils.loadImage(context, binding.ice1, data.obstacle)
        binding.root.post {
            onLayoutReady()
        }
        binding.backNav.setOnClickListener {
            onBackClick(it)
        }
        binding.tickBox.setOnClickListener {
            onViewClick(it)
        }
        // Reads the whole asset as UTF-8 text for the view model; use closes the stream.
        viewModel.loadQuestions(context.assets.open(StringCrypto.decode("")).use {
            it.readBytes().toString(Charsets.UTF_8)
        })
        // Supplies stored progress as a string, or null if none was saved.
        viewModel.restoreProgress {
            mmkv.getString(StringCrypto.decode(""), null)
        }
    }

    /**
     * On success the property fades once from 1 to 0. On failure it swings from 1 to 0 three
     * times. Both take 1000 ms and then call onEnd.
     */
    private fun playFeedbackAnimation(view: View, isSuccess: Boolean, onEnd: () -> Unit) {
        val anim = if (isSuccess) {
            ObjectAnimator.ofFloat(view, StringCrypto.decode(""), 1f, 0f)
        } else {
            ObjectAnimator.ofFloat(view, StringCrypto.decode(""), 1f, 0f, 1f, 0f, 1f, 0f)
        }

        anim.duration = 1000
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                onEnd()
            }
        })
        anim.start()
    }

    companion object {
        /**
         * Companion field shared by all instances. It is reset to -1 here and read in onResume,
         * where -1 means nothing is pending.
         */
        var pendingAction = -1

        const val STATE_NEXT = 0
        const val STATE_SUCCESS = 1
        const val STATE_FINISH = 2
    }

    /**
     * A wrong answer plays the failing feedback and then resumes. A correct answer plays success,
     * records it and then resumes. Finish closes the activity. The reset to -1 afterwards makes
     * each result act only once.
     */
    override fun onResume() {
        when (pendingAction) {
            STATE_NEXT -> {
                playFeedbackAnimation(binding.ice1, false) {
                    // 动画结束后，允许下一次移动
                    viewModel.resumeGame()
                }
            }

            STATE_SUCCESS -> {
                playFeedbackAnimation(binding.ice1, true) {
                    viewModel.onAnswerCorrect()
                    viewModel.resumeGame()
                }
            }

            STATE_FINISH -> {
                getActivity().finish()
            }

            else -> {

            }
        }
        pendingAction = -1
    }

    override fun initView() {
        addView(binding.root)
        initGame()
    }

    override fun onPause() {
    }

    /**
     * Must run before initView, because setup reads data.
     */
    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, KnowledgeParkourViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }


    /**
     * Stops the animators, the game and the countdown, then saves progress. It relies on initView
     * having run, since mmkv is set in initGame.
     */
    override fun onDetach() {
        animatorSet.cancel()
        viewModel.stopGame()
        handler.removeCallbacks(updateTask)
        viewModel.saveProgress {
            mmkv.putString(StringCrypto.decode(""), it)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * Set only by setDataJson.
     */
    private lateinit var data: KnowledgeParkourViewData
}
