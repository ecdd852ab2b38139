/*
 * Shows a two-column grid of white-noise entries parsed from JSON and plays the selected entry's
 * sounds together for a set countdown. Selecting an item, pressing reset, changing the duration,
 * detaching or reaching the end of the countdown all go through reset, which releases every player
 * and cancels the animator. The play button switches between startPlaying and pausePlaying.
 * startPlaying builds the players and the countdown only when none exist, and otherwise resumes
 * the existing ones. The playing flag, the players list and the animator are shared state that
 * these paths keep in step.
 */
package com.torrerix.tool.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView
import com.google.android.exoplayer2.Player
import com.torrerix.tool.R
import com.torrerix.tool.data.WhiteNoiseInfo
import com.torrerix.tool.databinding.ToolItemWhiteNoiseBinding
import com.torrerix.tool.databinding.ToolViewWhiteNoiseBinding
import com.torrerix.tool.dialog.WhiteNoiseTimeDialog
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class WhiteNoiseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent and attached to this view in init through addView.
     */
    private val binding = ToolViewWhiteNoiseBinding.inflate(LayoutInflater.from(context))

    private val adapter = WhiteNoiseAdapter()

    /**
     * Decides what the play button does next, and while true it blocks the duration dialog.
     */
    private var playing = false

    /**
     * Holds one player per sound of the current item. An empty list tells startPlaying to build
     * new players instead of resuming.
     */
    private val players = mutableListOf<SimpleExoPlayer>()

    /**
     * Countdown length in minutes; the default 5 gives 300 seconds.
     */
    private var durationMinutes = 5

    private var animator: ValueAnimator? = null

    private var currentInfo: WhiteNoiseInfo? = null


    init {
        addView(binding.root)

        binding.tvTime.text =
            TimeUtils.formatMinutesSecondsOfTotal(durationMinutes * 60).toString()

        binding.rcyView.layoutManager = GridLayoutManager(context, 2)
        binding.rcyView.addItemDecoration(GridSpacingItemDecoration(2, 6, 13, false))
        binding.rcyView.adapter = adapter

        // Moves the selection mask and stops playback, so the next play builds players for the
        // newly chosen item.
        adapter.setOnItemClickListener { _, _, i ->
            adapter.selectedPosition = i
            // A full refresh also hides the mask on the item that was selected before.
            adapter.notifyDataSetChanged()
            currentInfo = adapter.getItem(i)

            reset()
        }

        binding.btnPlay.setOnClickListener {
            playing = !playing

            if(!playing) {
                pausePlaying()
            } else {
                startPlaying()
            }
        }

        binding.btnReset.setOnClickListener {
            stopPlayback()
        }

        binding.btnSetting.setOnClickListener {
            if(!playing) {
                // The callback receives the chosen minutes, and the reset that follows rewrites
                // the time label with the new duration.
                WhiteNoiseTimeDialog(context, durationMinutes) {
                    durationMinutes = it

                    stopPlayback()
                }.show()
            } else {
                Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun reset() {
        playing = false

        binding.btnPlay.setImageResource(R.mipmap.tool_white_noise_play_btn)
        binding.tvTime.text =
            TimeUtils.formatMinutesSecondsOfTotal(durationMinutes * 60).toString()
        binding.circleProgress.setProgress(1f)

        // Releasing frees each player, and clearing the list makes the next startPlaying build
        // fresh ones.
        players.forEach {
            it.release()
        }
        players.clear()

        cancelAnimator()
    }

    /**
     * 开始播放音频
     */
    private fun startPlaying() {
        playing = true

        binding.btnPlay.setImageResource(R.mipmap.tool_white_noise_pause_btn)

        // An empty list means a fresh start after reset; a non-empty one means resuming after a
        // pause.
        if(players.isEmpty()) {
            // Splits the item's sounds string into URIs. If currentInfo is null, no players are
            // created, but the countdown still starts.
            val sounds = currentInfo?.sounds?.split(StringCrypto.decrypt(""))
            sounds?.forEach {
                val player = SimpleExoPlayer.Builder(context).build()
                // Each sound loops until the countdown ends or playback is reset.
                player.repeatMode = Player.REPEAT_MODE_ONE

                val item = MediaItem.fromUri(it)
                player.setMediaItem(item)
                player.prepare()

                players.add(player)
            }

            players.forEach {
                it.playWhenReady = true
            }

            startCountdown()

        } else {
            players.forEach {
                it.playWhenReady = true
            }

            resumeAnimator()
        }
    }

    /**
     * 停止音频
     */
    private fun stopPlayback() {
        reset()
    }

    /**
     * 暂停播放音频
     */
    private fun pausePlaying() {
        // The play button handler has already cleared the playing flag before this runs.
        binding.btnPlay.setImageResource(R.mipmap.tool_white_noise_play_btn)

        players.forEach {
            it.pause()
        }

        pauseAnimator()
    }

    private fun pauseAnimator() {
        animator?.pause()
    }

    private fun resumeAnimator() {
        animator?.resume()
    }

    private fun cancelAnimator() {
        // Canceling also calls onAnimationEnd, which would call stopPlayback and reset again, so
        // the listeners are removed first.
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    private fun startCountdown() {
        val totalSeconds = durationMinutes * 60
        val durationMills = totalSeconds * 1000L

        // 启动 ValueAnimator
        animator = ValueAnimator.ofInt(totalSeconds, 0).apply {
            interpolator = LinearInterpolator()
            duration = durationMills
            addUpdateListener { animation ->
                val time = animation.animatedValue as Int

                binding.tvTime.text =
                    TimeUtils.formatMinutesSecondsOfTotal(time).toString()
                binding.circleProgress.setProgress(time.toFloat() / totalSeconds)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                // Only a countdown that ends naturally reaches this, because cancelAnimator
                // removes this listener first. It stops playback and restores the full time label.
                override fun onAnimationEnd(animation: Animator?) {
                    stopPlayback()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }
            })
            start()
        }
    }

    class WhiteNoiseViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemWhiteNoiseBinding = ToolItemWhiteNoiseBinding.bind(view)
    }

    class WhiteNoiseAdapter :
        BaseQuickAdapter<WhiteNoiseInfo, WhiteNoiseViewHolder>(R.layout.tool_item_white_noise) {
        /**
         * Starts at 0 to match currentInfo, which setDataListJson sets to the first entry.
         */
        var selectedPosition = 0

        override fun convert(holder: WhiteNoiseViewHolder, item: WhiteNoiseInfo) {
            val pos = holder.layoutPosition

            Glide.with(context.applicationContext)
                .load(item.iconUrl).into(holder.binding.ivIcon)

            holder.binding.apply {
                tvTitle.text = item.title
                tvContent.text = item.content

                // Compares against the holder's layout position, so only the row at
                // selectedPosition shows the mask.
                selectMask.visibility = if (selectedPosition == pos) VISIBLE else GONE
            }
        }
    }

    override fun setDataListJson(dataListJson: String) {
        val data = Gson().fromJson(dataListJson, object :
            TypeToken<MutableList<WhiteNoiseInfo>>() {}.type) as MutableList<WhiteNoiseInfo>

        // An empty list leaves both the adapter and currentInfo unchanged.
        if(data.isNotEmpty()) {
            adapter.setNewInstance(data)
            currentInfo = data[0]
        }
    }

    /**
     * Releases the players and cancels the countdown when the view is detached.
     */
    override fun onDetach() {
        reset()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
    }

    fun onViewStart() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

}
