/*
 * Runs the sound-guessing quiz screen. initData reads the step page's JSON extra, wires the four
 * answer pairs and the tip, skip, replay and back buttons, then asks AudioViewModel for one page
 * of sounds. When the list arrives, showQuestion fills the answers and starts playback; each
 * playback releases the old ExoPlayer and builds a new one. Rewards return through
 * rewardManager.rewardData, and their actionType decides whether a tip loop starts, the quiz
 * advances, or the reward animation plays. audioList, currentIndex and the player are shared
 * state, and every read of audioList[currentIndex] is guarded by a range check.
 */
package com.torrerix.page_step.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.AudioNetData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAuidoActivityAudioBinding
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.AudioViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RewardManager
import unnamed.StringCrypto

/**
 * Guess the sound: each sound of the list the server sends plays for five seconds and four names are offered; the
 * right name earns a reward. A tip (after a video) flashes the right name; "next" (after a video) skips the sound.
 */
class AudioActivity : BaseActivity<CommonSdkAuidoActivityAudioBinding>() {

    val className: String = javaClass.simpleName
    val rewardManager = RewardManager()
    var audioList: List<AudioNetData> = emptyList()
    /**
     * -1 means no current question, both before the list arrives and after the last sound.
     */
    var currentIndex = -1
    /**
     * Set by startTips and cleared by callStopTips, which also cancels tipsJob.
     */
    var isTipsRunning = false
    /**
     * Each answer's TextView with its background View, in layout order 1 to 4; startTips casts the
     * View to ImageView.
     */
    var answerPairs: List<Pair<TextView, View>> = emptyList()
    val bonusIconUrl = StringCrypto.encrypt("")
    val secondIconUrl = StringCrypto.encrypt("")
    val normalIconUrl = StringCrypto.encrypt("")
    val selectedIconUrl = StringCrypto.encrypt("")

    /**
     * Keeps its defaults when the extra is absent or blank.
     */
    private var stepData = StepViewData()
    private var player: ExoPlayer? = null
    private var playJob: Job? = null
    private var tipsJob: Job? = null

    override fun inflateBinding(): CommonSdkAuidoActivityAudioBinding =
        CommonSdkAuidoActivityAudioBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        val extra = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (extra.isNotBlank()) {
            // Gson throws on malformed JSON, which stops initData here.
            stepData = Gson().fromJson(extra, StepViewData::class.java)
        }
        answerPairs = listOf(
            binding.item1 to binding.itemBg1,
            binding.item2 to binding.itemBg2,
            binding.item3 to binding.itemBg3,
            binding.item4 to binding.itemBg4
        )
        answerPairs.forEach { it.first.setOnClickListener(AudioActivityForEachClickListener(it, this)) }
        binding.tipsIv.setOnClickListener(AudioActivityInitView3ClickListener(this))
        binding.nextIv.setOnClickListener(AudioActivityInitView4ClickListener(this))
        binding.audioBg.setOnClickListener { playAudio() }
        binding.back.setOnClickListener { finish() }
        showMoney()

        // Every reward first saves and redraws the balance. A null or other actionType falls to
        // the fly animation with the added amount.
        rewardManager.rewardData.observe(this) { data ->
            rewardManager.saveMoney(rewardManager.getRewardMoney(data), this)
            showMoney()
            when (data.actionType) {
                ActionTypeData.AUDIO_TIPS -> startTips()
                ActionTypeData.AUDIO_NEXT -> {
                    callAdvanceQuestion()
                    callRefreshIcons()
                }
                else -> showFlyDialog(rewardManager.getAddMoney(data))
            }
        }

        val viewModel = ViewModelProvider(this)[AudioViewModel::class.java]
        viewModel.audioList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                audioList = list
                currentIndex = 0
                showQuestion()
            }
        }
        // Only page 1 is requested; its result reaches the observer above through
        // viewModel.audioList.
        viewModel.requestSplitData(StringCrypto.encrypt(""), 1, PAGE_SIZE, AudioNetData::class.java, viewModel.audioList)
    }

    /** Offers the current sound's name among up to three other names of the list, and plays the sound. */
    private fun showQuestion() {
        val answer = audioList[currentIndex].resName
        // Example: with names A, B, A, C and answer A, others is B and C. The answer appears once,
        // and getOrElse blanks the fourth button.
        val others = audioList.map { it.resName }.filter { it != answer }.distinct().shuffled().take(3)
        val names = (others + answer).shuffled()
        answerPairs.forEachIndexed { index, pair -> pair.first.text = names.getOrElse(index) { "" } }
        playAudio()
    }

    private fun playAudio() {
        // A tap on the sound card after the quiz ends does nothing.
        if (currentIndex !in audioList.indices) return
        // Releasing first means the field never holds two players, and a replay restarts the
        // sound.
        callReleasePlayer()
        player = SimpleExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(audioList[currentIndex].resUrl))
            prepare()
            play()
        }
        // Only the newest playback's coroutine is kept; lifecycleScope cancels it when the
        // activity is destroyed.
        playJob?.cancel()
        playJob = lifecycleScope.launch { playAudioAfterDelay() }
    }

    private fun showMoney() {
        binding.money.text = String.format(StringCrypto.encrypt(""), rewardManager.getMoney(this))
    }

    private fun showFlyDialog(reward: Float) {
        // The animation start is posted to the view's queue, while the amount step runs at once.
        binding.flyView.post(FlyDialogStarter(this, reward))
        AudioActivityShowFlyDialog11(AudioActivityShowFlyDialog1(this, reward)).invoke()
    }

    /** Flashes the right name until the next answer. */
    private fun startTips() {
        if (currentIndex !in audioList.indices) return
        // Matches on the shown text, so it relies on showQuestion's labels; with no match nothing
        // happens.
        val pair = answerPairs.firstOrNull { it.first.text == audioList[currentIndex].resName } ?: return
        // Ends any earlier tip first, so at most one tip job exists.
        callStopTips()
        isTipsRunning = true
        tipsJob = lifecycleScope.launch { startTipsLoop(this, this@AudioActivity, pair.second as ImageView, pair.first) }
    }

    fun callStopTips() {
        isTipsRunning = false
        tipsJob?.cancel()
        tipsJob = null
        // resetAnswerTips is skipped when no question is current.
        if (currentIndex in audioList.indices) resetAnswerTips(this)
    }

    /** Moves to the next sound; past the last one the quiz is over (index -1). */
    fun callAdvanceQuestion() {
        callStopTips()
        // Example: with 20 sounds, index 19 becomes -1 rather than 20, which ends the quiz.
        currentIndex = if (currentIndex + 1 in audioList.indices) currentIndex + 1 else -1
        // At the end the player is released, so the last sound stops.
        if (currentIndex == -1) callReleasePlayer() else showQuestion()
    }

    fun callRefreshIcons() {
        answerPairs.forEach { pair ->
            GlideUtils.loadBackground(normalIconUrl, pair.second)
            GlideUtils.loadBackground(selectedIconUrl, pair.first)
        }
    }

    /** Plays a rewarded video: [onReward] once it was watched, [onFail] when none could be shown. */
    fun callPlayAd(onFail: () -> Unit, onReward: () -> Unit) {
        // onReward goes to AudioActivityPlayAdCallback together with a player release; the second
        // callback only forwards failure.
        VideoUtils.playVideo(this, AudioActivityPlayAdCallback({ callReleasePlayer() }, onReward),
            object : VideoUtils.VideoCallback {
                override fun onReward(isReward: Boolean) {}

                override fun onFail() = onFail()
            })
    }

    fun callReleasePlayer() {
        player?.release()
        player = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases after the base teardown, so no ExoPlayer outlives the screen.
        callReleasePlayer()
    }

    private companion object {
        /**
         * Sounds asked for in the single page request.
         */
        const val PAGE_SIZE = 20
    }
}
