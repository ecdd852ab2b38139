/*
 * Shows piano recordings as rows with title, date, timer, progress bar and play button, keeping
 * per-row playback state apart from the recordings. The host loads rows with setRecordings, then
 * pushes playback changes by row position through updatePlaybackState, updateProgress,
 * resetProgress and setPaused. onBindViewHolder reads that state back on each rebind, and button
 * taps go out through PlaybackListener.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.education.R
import com.torrerix.education.view.StepMusicPianoView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicPianoHistoryAdapter(
    val context: Context,
    private val playbackListener: PlaybackListener
) : RecyclerView.Adapter<StepMusicPianoHistoryAdapter.ViewHolder>() {
    /**
     * Replaced in place by setRecordings rather than reassigned.
     */
    private var recordings = mutableListOf<StepMusicPianoView.Recording>()
    /**
     * Keyed by adapter position, not by recording; rows without an entry are drawn as stopped.
     */
    private val pianoStates = mutableMapOf<Int, PianoRecordingState>()

    // 每条录音的播放状态
    data class PianoRecordingState(
        var playing: Boolean = false,
        var paused: Boolean = false,
        var position: Int = 0,
        var duration: Int = 0
    )

    // 设置录音数据并刷新
    fun setRecordings(newRecordings: List<StepMusicPianoView.Recording>) {
        recordings.clear()
        recordings.addAll(newRecordings)
        // Clearing states keeps old progress from landing on whichever recording now sits at the
        // same position.
        pianoStates.clear()
        notifyDataSetChanged()
    }

    // Override to return the count of recordings
    override fun getItemCount(): Int {
        return recordings.size
    }

    // 创建视图持有者
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_item_music_piano, parent, false)
        return ViewHolder(view)
    }

    // 绑定数据到视图
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rec = recordings[position]
        // 未记录状态时使用默认状态，但不存入表中
        val st = pianoStates[position] ?: PianoRecordingState()
        // 设置名称和日期
        holder.tvName.text = rec.title
        holder.tvDate.text = rec.date
        // 更新进度条和时间
        if (st.playing) {
            // While playing, elapsed milliseconds become minutes and seconds, e.g. 125300 ms gives
            // 125 s, so 2 and 5; the bar uses the raw millisecond values.
            val sec = st.position / 1000
            val min = sec / 60;
            val se = sec % 60
            holder.tvTimer.text = String.format(StringCrypto.encrypt(""), min, se)
            holder.progress.max = st.duration
            holder.progress.progress = st.position
            holder.progress.visibility = View.VISIBLE
            Glide.with(context).load(StringCrypto.encrypt("")).into(holder.btnPlay)
        } else {
            // 非播放状态，显示完整时长
            val total = rec.duration.toInt()
            // When stopped, the recording's duration is split as whole seconds, e.g. 185 gives 3
            // and 5, and the bar is hidden but keeps its space.
            val min = total / 60
            val sec = total % 60
            holder.tvTimer.text = String.format(StringCrypto.encrypt(""), min, sec)
            holder.progress.visibility = View.INVISIBLE
            Glide.with(context).load(StringCrypto.encrypt("")).into(holder.btnPlay)
        }
        holder.btnPlay.setOnClickListener {
            // Uses the state captured at bind time: a row that is stopped but marked paused
            // reports a restart, while a playing or never-started row does not.
            val isRestart = !st.playing && st.paused
            playbackListener.onPlaybackToggled(position, isRestart)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // 更新播放进度
    fun updateProgress(position: Int, pos: Int, duration: Int) {
        // Progress is stored even when not playing, but only a playing row is redrawn, so other
        // rows keep their full-length display.
        val st = pianoStates.getOrPut(position) { PianoRecordingState() }
        st.position = pos; st.duration = duration
        if (st.playing) notifyItemChanged(position)
    }

    // 更新播放状态
    fun updatePlaybackState(position: Int, playing: Boolean, paused: Boolean = false) {
        val st = pianoStates.getOrPut(position) { PianoRecordingState() }
        st.playing = playing; st.paused = paused
        notifyItemChanged(position)
    }

    // 重置进度
    fun resetProgress(position: Int) {
        // Acts only on rows that already have state and keeps the duration, but redraws the row
        // either way.
        pianoStates[position]?.apply { this.position = 0; this.paused = false }
        notifyItemChanged(position)
    }

    // 设置暂停状态
    fun setPaused(position: Int, paused: Boolean) {
        // Redraws nothing, so the new flag reaches the click handler only after this row is next
        // rebound.
        pianoStates[position]?.apply { this.paused = paused }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.piano_name)
        val tvDate: TextView = view.findViewById(R.id.piano_date)
        val btnPlay: ImageView = view.findViewById(R.id.piano_button)
        val tvTimer: TextView = view.findViewById(R.id.piano_timer)
        val progress: ProgressBar = view.findViewById(R.id.piano_progress)
    }

    // 播放监听接口
    interface PlaybackListener {
        fun onPlaybackToggled(position: Int, isRestart: Boolean)
    }
}
