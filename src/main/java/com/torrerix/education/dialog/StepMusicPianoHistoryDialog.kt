/*
 * Lists saved piano recordings, read as a JSON string from SharedPreferences and parsed with Gson,
 * and plays one at a time through a single MediaPlayer. The adapter reports taps through
 * PlaybackListener into togglePlayback, which chooses between restart, pause, resume or switching
 * recordings. playingPosition and mediaPlayer together mark the active row, with -1 and null
 * meaning nothing is loaded. While a recording plays, a main-thread Handler polls the player every
 * 100 ms and pushes position and duration to the adapter. Dismissing the dialog stops and releases
 * the player first.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.StepMusicPianoHistoryAdapter
import com.torrerix.education.databinding.EducationDialogStepMusicPianoHistoryBinding
import com.torrerix.education.view.StepMusicPianoView
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicPianoHistoryDialog(val dialogContext: Context) : BaseDialog<EducationDialogStepMusicPianoHistoryBinding>(dialogContext) {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Adapter index of the recording loaded in mediaPlayer, or -1 when none; stopPlayback resets
     * it.
     */
    private var playingPosition: Int = -1
    private lateinit var adapter: StepMusicPianoHistoryAdapter
    /**
     * Positions passed back by the adapter index straight into this list in startPlayback.
     */
    private var recordings: List<StepMusicPianoView.Recording> = mutableListOf()
    private var handler = Handler(Looper.getMainLooper())
    /**
     * The one repeating progress task, kept so it can be removed from handler on pause, stop or a
     * new start.
     */
    private var progressRunnable: Runnable? = null

    override fun createBinding(): EducationDialogStepMusicPianoHistoryBinding {
        return EducationDialogStepMusicPianoHistoryBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // 加载图片
        Glide.with(dialogContext.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.backButton)

        binding.backButton.setOnClickListener {
            dismiss()
        }

        // 设置 RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(dialogContext)
        adapter = StepMusicPianoHistoryAdapter(dialogContext, object : StepMusicPianoHistoryAdapter.PlaybackListener {
            override fun onPlaybackToggled(position: Int, isRestarting: Boolean) {
                togglePlayback(position, isRestarting)
            }
        })
        // The adapter must be assigned before loadRecordings, which calls adapter.setRecordings.
        binding.recyclerView.adapter = adapter

        // 加载录音数据
        loadRecordings()
    }

    /**
     * A missing or empty stored string and an empty parsed list both set the title text instead of
     * filling the adapter; a parse error is only logged and leaves recordings unchanged.
     */
    private fun loadRecordings() {
        // 从 SharedPreferences 加载录音数据
        val sharedPreferences = dialogContext.getSharedPreferences(StringCrypto.encrypt(""), Context.MODE_PRIVATE)
        val json = sharedPreferences.getString(StringCrypto.encrypt(""), null)
        if (json != null && json.isNotEmpty()) {
            try {
                val type = object : TypeToken<List<StepMusicPianoView.Recording>>() {}.type
                // Gson returns null for the JSON literal null, so the elvis falls back to an empty
                // list.
                recordings = Gson().fromJson(json, type) ?: mutableListOf()
                if (recordings.isEmpty()) {
                    binding.titleText.text = StringCrypto.encrypt("")
                } else {
                    adapter.setRecordings(recordings)
                }
            } catch (e: Exception) {
                Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt("") + e.message)
            }
        } else {
            binding.titleText.text = StringCrypto.encrypt("")
        }
    }

    private fun togglePlayback(position: Int, isRestarting: Boolean) {
        // isRestarting takes priority; otherwise a tap on the active row toggles pause and resume,
        // and any other row stops the old player first. Example: row 2 playing, tap 2 pauses, tap
        // 2 again resumes, tap 4 stops 2 and starts 4.
        if (isRestarting) {
            // Restart playback
            restartPlayback(position)
        } else if (playingPosition == position) {
            if (mediaPlayer?.isPlaying == true) {
                // Single pause
                pausePlayback(position)
            } else {
                // Single resume
                resumePlayback(position)
            }
        } else {
            // Start new playback
            stopPlayback()
            startPlayback(position)
        }
    }

    private fun startPlayback(position: Int) {
        val recording = recordings[position]
        try {
            // prepare is synchronous, so the file is read on the calling thread before start; if
            // setDataSource or prepare throws, the assignment and the state updates below are
            // skipped.
            mediaPlayer = MediaPlayer().apply {
                setDataSource(recording.filePath)
                prepare()
                start()
                // stopPlayback clears playingPosition and releases the player; the following call
                // marks this row as not playing.
                setOnCompletionListener {
                    stopPlayback()
                    adapter.updatePlaybackState(position, false)
                }
            }
            playingPosition = position
            adapter.updatePlaybackState(position, true)
            startProgressUpdates(position)
        } catch (e: Exception) {
            Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt("") + e.message)
            Toast.makeText(dialogContext, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun pausePlayback(position: Int) {
        mediaPlayer?.pause()
        // Only a pause passes the extra true flag, unlike the two-argument calls used on stop and
        // completion; the player is kept so resume can restart it.
        adapter.updatePlaybackState(position, false, true)
        progressRunnable?.let { handler.removeCallbacks(it) }
    }

    private fun resumePlayback(position: Int) {
        mediaPlayer?.start()
        adapter.updatePlaybackState(position, true)
        startProgressUpdates(position)
    }

    private fun restartPlayback(position: Int) {
        stopPlayback()
        startPlayback(position)
        // Runs after startPlayback, which has already pushed an initial progress value for this
        // row.
        adapter.resetProgress(position)
    }

    private fun stopPlayback() {
        // Skips the adapter update when no row is active.
        if (playingPosition != -1) {
            adapter.updatePlaybackState(playingPosition, false)
            playingPosition = -1
        }
        progressRunnable?.let { handler.removeCallbacks(it) }
        progressRunnable = null
        // With the player released and nulled, the safe calls in pause, resume and updateProgress
        // do nothing.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun startProgressUpdates(position: Int) {
        // Removing any earlier runnable first keeps a single polling loop, so repeated resumes do
        // not stack loops.
        progressRunnable?.let { handler.removeCallbacks(it) }
        updateProgress(position)
        progressRunnable = object : Runnable {
            override fun run() {
                updateProgress(position)
                // Reposts itself every 100 ms until removed from handler.
                handler.postDelayed(this, 100)
            }
        }
        handler.post(progressRunnable!!)
    }

    private fun updateProgress(position: Int) {
        // Nothing is sent while paused or after release, so the row keeps its last reported
        // values.
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                val currentPosition = player.currentPosition
                val duration = player.duration
                adapter.updateProgress(position, currentPosition, duration)
            }
        }
    }

    override fun dismiss() {
        // Stopping first releases the MediaPlayer and removes the pending runnable so neither
        // outlives the dialog.
        stopPlayback()
        super.dismiss()
    }
}
