/*
 * Shows one saved noise recording as a card and plays its audio in place. setData only stores the
 * record; when the view is attached, bindRecord adds the layout and fills the image, date, decibel
 * texts and total length read from the file. The play button toggles between startPlayback, which
 * builds and prepares an ExoPlayer when none exists, and pausePlayback. Once the player reports
 * ready, a main-thread coroutine refreshes the progress text and seek bar every 200 ms. Playback
 * end and detaching both call resetPlayback, which releases the player, stops the refresh loop and
 * restores the idle display.
 */
package com.torrerix.tool.view

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.torrerix.tool.R
import com.torrerix.tool.data.VoiceRecordInfo
import com.torrerix.tool.databinding.ToolViewNoiseDetectRecordBinding
import com.relax.game.utils.util.DateTimeUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DecibelFormatter
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class NoiseDetectRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Read only in bindRecord on attach, so setData must be called before the view is attached for
     * the record to be shown.
     */
    private var recordInfo: VoiceRecordInfo? = null

    /**
     * Inflated once without a parent; its root is added in bindRecord and removed again on detach.
     */
    private val binding = ToolViewNoiseDetectRecordBinding.inflate(LayoutInflater.from(context));

    /**
     * Null while idle; created on the first play and released and cleared by resetPlayback.
     */
    private var player: SimpleExoPlayer? = null

    private var isPlaying = false
    private var progressJob: Job? = null
    /**
     * Total length in milliseconds from file metadata, used to restore the idle progress text
     * after a reset.
     */
    private var durationMs: Long = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindRecord()
    }

    private fun bindRecord() {
        addView(binding.root)

        // With no record set, the layout stays empty and no listeners are attached.
        recordInfo?.let { info ->
            Glide.with(context).load(info.imgUrl).into(binding.ivBg)
            binding.tvDate.text = StringCrypto.decode("") + DateTimeUtil.formatTime(info.time, DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
            binding.tvNoiseLevel.text = DecibelFormatter.format(info.aveDb)
            binding.tvMaxDb.text = String.format(StringCrypto.decode(""), info.maxDb) + StringCrypto.decode("")
            binding.tvAvgDb.text = String.format(StringCrypto.decode(""), info.aveDb) + StringCrypto.decode("")
            binding.tvMinDb.text = String.format(StringCrypto.decode(""), info.minDb) + StringCrypto.decode("")

            binding.btnPlay.setImageResource(R.mipmap.tool_noise_detect_record_play_btn)
            durationMs = readDuration(info.path)
            binding.tvProgress.text = StringCrypto.decode("") + TimeUtils.formatMinutesSeconds(durationMs)

            binding.btnPlay.setOnClickListener { v ->
                onPlayButtonClick(info, v)
            }

            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // Seek bar max is the player duration, so progress is a position in
                        // milliseconds; only user drags seek, since the refresh loop also sets
                        // progress.
                        player?.seekTo(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                @SensorsDataInstrumented
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            })
        }

    }

    @SensorsDataInstrumented
    private fun onPlayButtonClick(info: VoiceRecordInfo, v: View?) {
        // isPlaying decides the toggle and is kept in step with the button icon by every state
        // change.
        if (isPlaying) {
            pausePlayback()
        } else {
            startPlayback(info.path)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun pausePlayback() {
        isPlaying = false
        binding.btnPlay.setImageResource(R.mipmap.tool_noise_detect_record_play_btn)
        // The player and the refresh loop are kept, so playing again resumes from the paused
        // position.
        player?.pause()
    }

    private fun startPlayback(path: String) {
        isPlaying = true
        binding.btnPlay.setImageResource(R.mipmap.tool_noise_detect_record_pause_btn)

        // After a pause the existing player resumes; after resetPlayback a new one is built and
        // prepared from path.
        if (player == null) {
            player = SimpleExoPlayer.Builder(context).build()
            val mediaItem = MediaItem.fromUri(path)
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_READY -> {
                            player?.let {
                                // The seek bar range follows the clip, e.g. a 65000 ms recording
                                // gives max 65000.
                                binding.seekBar.max = it.duration.toInt()
                            }
                            // STATE_READY can be reported more than once, which is fine because
                            // startProgressUpdates cancels any previous job first.
                            this@NoiseDetectRecordView.onPlayerReady()
                        }

                        Player.STATE_ENDED -> {
                            onPlaybackEnded()
                        }
                    }
                }
            })
        }
        // Starts playback once preparation finishes, or resumes straight away after a pause.
        player?.playWhenReady = true
    }

    private fun onPlaybackEnded() {
        resetPlayback()
    }

    private fun onPlayerReady() {
        startProgressUpdates()
    }

    // Refreshes the progress text and seek bar, then relaunches itself after 200 ms
    private fun startProgressUpdates() {
        // Cancelling first keeps at most one refresh loop running.
        progressJob?.cancel()

        // Each pass updates once, waits 200 ms and re-enters through onPlayerReady, which forms a
        // loop until resetPlayback cancels the job.
        progressJob = GlobalScope.launch(Dispatchers.Main) {
            val currentPosition = player?.currentPosition ?: 0L
            val totalDuration = player?.duration ?: 0L

            binding.tvProgress.text = "${TimeUtils.formatMinutesSeconds(currentPosition)}/${TimeUtils.formatMinutesSeconds(totalDuration)}"
            // Position in milliseconds narrowed to Int to match the seek bar range.
            binding.seekBar.progress = currentPosition.toInt()

            delay(200)
            this@NoiseDetectRecordView.onPlayerReady()
        }
    }

    private fun cancelProgressJob() {
        progressJob?.cancel()
    }

    private fun resetPlayback() {
        isPlaying = false
        binding.btnPlay.setImageResource(R.mipmap.tool_noise_detect_record_play_btn)
        binding.tvProgress.text = StringCrypto.decode("") + TimeUtils.formatMinutesSeconds(durationMs)
        binding.seekBar.progress = 0
        // Release happens before the field is cleared, so the next play has to build a fresh
        // player.
        player?.release()
        cancelProgressJob()
        player = null
    }

    private fun readDuration(path: String): Long {
        val retriever = MediaMetadataRetriever().apply {
            setDataSource(path)
        }
        // If the file has no duration entry, the StringCrypto.decode result is parsed instead.
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: StringCrypto.decode("")
        return duration.toLong()
    }

    fun setData(item: VoiceRecordInfo) {
        recordInfo = item
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the root lets the next attach add it again through bindRecord.
        removeAllViews()
        // Stops audio and the refresh loop so neither outlives the detached view.
        resetPlayback()
    }
}
