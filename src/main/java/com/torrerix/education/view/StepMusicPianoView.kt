/*
 * Shows a twelve-key piano (seven white keys and five black ones) that plays cached sounds through
 * a SoundPool, and can record the microphone to a file that the user saves under a chosen name.
 * initView attaches the layout, wires the key and record buttons, starts downloading all twelve
 * sounds on the IO dispatcher and loads the key images through Glide. Key numbers 1–7 are the
 * white keys and 8–12 the black keys, and that one number indexes soundIds, soundFiles and the
 * view lists. A recording goes start, then stop, then the save dialog, which either renames the
 * file and prepends an entry to a JSON list in SharedPreferences or deletes the file. onDetach
 * releases the pool, recorder and timer and deletes the cached sound files.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaRecorder
import android.media.SoundPool
import android.os.CountDownTimer
import android.os.Environment
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.StepMusicPianoViewData
import com.torrerix.education.databinding.EducationViewStepMusicPianoBinding
import com.torrerix.education.dialog.StepMusicPianoHistoryDialog
import com.torrerix.education.dialog.StepMusicPianoSaveDialog
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto

class StepMusicPianoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; initView adds its root as this view's content.
     */
    private val binding: EducationViewStepMusicPianoBinding = EducationViewStepMusicPianoBinding.inflate(LayoutInflater.from(context))

    /**
     * Null until setDataJson runs; applyTheme reads textBackCol from it, so the label colour
     * applies only if setDataJson ran before initView.
     */
    private var data: StepMusicPianoViewData? = null
    /**
     * Index i holds the view for key number i + 1.
     */
    private var whiteKeyViews: List<ImageView> = emptyList()
    /**
     * Index i holds the view for key number i + 8.
     */
    private var blackKeyViews: List<ImageView> = emptyList()
    /**
     * Created in initSoundPool from initView; playKey, loadSound and onDetach all use it.
     */
    private lateinit var soundPool: SoundPool
    /**
     * Maps key number (1–12) to a SoundPool sample id; an entry exists only after load returned a
     * non-zero id, so a missing entry means the sound is not ready.
     */
    private val soundIds = mutableMapOf<Int, Int>()
    /**
     * Maps key number to its cached audio file, kept so onDetach can delete the files.
     */
    private val soundFiles = mutableMapOf<Int, File>()

    private val whiteKeyImageUrl = StringCrypto.decrypt("")
    private val whiteKeyPressUrl = StringCrypto.decrypt("")
    private val blackKeyImageUrl = StringCrypto.decrypt("")
    private val blackKeyPressUrl = StringCrypto.decrypt("")

    private var isRecording = false
    private var recorder: MediaRecorder? = null
    private var recordingPath: String? = null
    /**
     * Starts at -1 because CountDownTimer fires its first onTick right after start, which brings
     * the count to 0; saveRecording stores this count as the duration.
     */
    private var recordSeconds = -1
    /**
     * Ticks once a second for up to 99 minutes and serves only as a seconds counter; stopRecording
     * and onDetach cancel it.
     */
    private val recordTimer = object : CountDownTimer(99 * 60 * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            recordSeconds++
            val m = recordSeconds / 60
            val s = recordSeconds % 60
            val mStr = if (m > 10) m.toString() else StringCrypto.decrypt("") + m
            val sStr = if (s > 10) s.toString() else StringCrypto.decrypt("") + s
            binding.fuck.recordText.text = "$mStr:$sStr"
        }

        override fun onFinish() {}
    }

    private val audioBaseUrl = StringCrypto.decrypt("")

    init {
        // Assigns a generated, unique id in place of the default no-id value.
        id = FrameLayout.generateViewId()
    }

    /**
     * The key lists must exist before applyTheme loads images into them, so initViews runs before
     * applyTheme.
     */
    override fun initView() {
        addView(binding.root)
        initViews()
        initSoundPool()
        applyTheme()
    }

    /**
     * Only parses the JSON into data; nothing is redrawn here.
     */
    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, StepMusicPianoViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onResume() {}

    override fun onPause() {}

    /**
     * Frees the pool, timer and recorder, deletes any unsaved recording, then removes the cached
     * sound files on the IO dispatcher, so the next load downloads them again.
     */
    override fun onDetach() {
        soundPool.release()
        recordTimer.cancel()
        recorder?.release()
        clearRecordingPath()
        lifecycleScope.launch(Dispatchers.IO) {
            soundFiles.values.forEach { if (it.exists()) it.delete() }
        }
    }

    private fun initViews() {
        whiteKeyViews = listOf(
            binding.white1, binding.white2, binding.white3, binding.white4,
            binding.white5, binding.white6, binding.white7
        )
        blackKeyViews = listOf(
            binding.black1, binding.black2, binding.black3, binding.black4,
            binding.black5
        )
        // Loads all twelve sounds in the background so that early taps find them ready; keys that
        // are not loaded yet are retried by playKey.
        lifecycleScope.launch(Dispatchers.IO) { (1..12).forEach { loadSound(it) } }
        initClickListeners()
    }

    /**
     * Black keys continue the numbering at 8, so one int selects both the sound and the view list
     * in playKey.
     */
    private fun initClickListeners() {
        binding.white1.setOnClickListener { playKey(1) }
        binding.white2.setOnClickListener { playKey(2) }
        binding.white3.setOnClickListener { playKey(3) }
        binding.white4.setOnClickListener { playKey(4) }
        binding.white5.setOnClickListener { playKey(5) }
        binding.white6.setOnClickListener { playKey(6) }
        binding.white7.setOnClickListener { playKey(7) }
        binding.black1.setOnClickListener { playKey(8) }
        binding.black2.setOnClickListener { playKey(9) }
        binding.black3.setOnClickListener { playKey(10) }
        binding.black4.setOnClickListener { playKey(11) }
        binding.black5.setOnClickListener { playKey(12) }
        // One button toggles recording: when idle it starts, first asking for the permission if it
        // is not granted; while recording it stops and opens the save dialog.
        binding.record.setOnClickListener {
            if (!isRecording) {
                if (PermissionUtils.isGranted(StringCrypto.decrypt(""))) startRecording()
                else PermissionHelper.requestPermissionOptional(
                    getHostActivity(),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                ) {
                    startRecording()
                }
            } else {
                stopRecording()
                showSaveDialog()
            }
        }
        binding.recordHistory.setOnClickListener {
            // History opens only while no recording is running.
            if (!isRecording) StepMusicPianoHistoryDialog(context).show()
        }
    }

    private fun applyTheme() {
        whiteKeyViews.forEach {
            Glide.with(context)
                .load(whiteKeyImageUrl)
                .into(it)
        }
        blackKeyViews.forEach {
            Glide.with(context)
                .load(blackKeyImageUrl)
                .into(it)
        }
        Glide.with(context)
            .load(StringCrypto.decrypt(""))
            .into(binding.fuck.recordImage)
        Glide.with(context)
            .load(StringCrypto.decrypt(""))
            .into(binding.recordHistory)
        // Each label gets the colour only when data has textBackCol; Color.parseColor throws on a
        // string it cannot parse.
        listOf(
            binding.t1, binding.t2,
            binding.t3, binding.t4, binding.t5,
            binding.t6, binding.t7
        ).forEach {
            data?.textBackCol?.let { d ->
                it.setBackgroundColor(
                    Color.parseColor(d)
                )
            }
        }
    }

    /**
     * Plays the sample if it is loaded; otherwise it starts a background load, and that tap makes
     * no sound though the key still shows its pressed image. After 600 ms the released image is
     * loaded back. Example: key 10 is a black key, so idx = 10 - 8 = 2, the third black view.
     */
    private fun playKey(key: Int) {
        val soundId = soundIds[key]
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        } else {
            lifecycleScope.launch(Dispatchers.IO) { loadSound(key) }
        }
        when (key) {
            in 1..7 -> {
                val idx = key - 1
                if (idx in whiteKeyViews.indices) {
                    Glide.with(context)
                        .load(whiteKeyPressUrl)
                        .into(whiteKeyViews[idx])
                    postDelayed({ loadWhiteKeyImage(idx) }, 600)
                }
            }

            in 8..12 -> {
                val idx = key - 8
                if (idx in blackKeyViews.indices) {
                    Glide.with(context)
                        .load(blackKeyPressUrl)
                        .into(blackKeyViews[idx])
                    postDelayed({ loadBlackKeyImage(idx) }, 600)
                }
            }
        }
    }

    private fun loadWhiteKeyImage(i: Int) {
        Glide.with(context)
            .load(whiteKeyImageUrl)
            .into(whiteKeyViews[i])
    }

    private fun loadBlackKeyImage(i: Int) {
        Glide.with(context)
            .load(blackKeyImageUrl)
            .into(blackKeyViews[i])
    }

    // Downloads the key's sound into the cache once, then loads it into the sound pool
    private fun loadSound(key: Int) {
        // Keys outside 1–12 return without doing anything.
        try {
            val stringKey = when (key) {
                1 -> StringCrypto.decrypt("")
                2 -> StringCrypto.decrypt("")
                3 -> StringCrypto.decrypt("")
                4 -> StringCrypto.decrypt("")
                5 -> StringCrypto.decrypt("")
                6 -> StringCrypto.decrypt("")
                7 -> StringCrypto.decrypt("")
                8 -> StringCrypto.decrypt("")
                9 -> StringCrypto.decrypt("")
                10 -> StringCrypto.decrypt("")
                11 -> StringCrypto.decrypt("")
                12 -> StringCrypto.decrypt("")
                else -> return
            }
            // The URL is the base, plus the per-key name, plus a suffix; the cache file uses the
            // same key name, so each key has one file.
            val urlStr = audioBaseUrl + stringKey + StringCrypto.decrypt("")
            val cacheDir = File(context.cacheDir, StringCrypto.decrypt(""))
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val file = File(cacheDir, "$stringKey${StringCrypto.decrypt("")}")
            // Downloads only when the file is absent, so later loads in the view's life read the
            // cache.
            if (!file.exists()) {
                val conn = URL(urlStr).openConnection()
                conn.connect()
                conn.getInputStream().use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }
            }
            // SoundPool.load returns 0 on failure, and only a non-zero id is recorded, so a failed
            // key stays unmapped and playKey tries it again. Loading finishes asynchronously after
            // this returns.
            val id = soundPool.load(file.path, 1)
            if (id != 0) {
                soundIds[key] = id
                soundFiles[key] = file
            }
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt("") + key + StringCrypto.decrypt("") + e.message)
        }
    }

    private fun initSoundPool() {
        val audioAttrs =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        // At most 8 key sounds play at once.
        soundPool = SoundPool.Builder().setMaxStreams(8).setAudioAttributes(audioAttrs).build()
        soundPool.setOnLoadCompleteListener { _, _, _ -> }
    }

    /**
     * Builds a timestamped file name in app-specific music storage. It stores the path before the
     * recorder starts so clearRecordingPath can remove the file. The MediaRecorder setters run in
     * the order the API requires: source, format, encoder, output file, prepare, start.
     */
    private fun startRecording() {
        try {
            val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), RECORDINGS_NAME)
            if (!dir.exists()) dir.mkdirs()
            val df = SimpleDateFormat(StringCrypto.decrypt(""), Locale.getDefault())
            val fn = StringCrypto.decrypt("") + df.format(Date()) + StringCrypto.decrypt("")
            val file = File(dir, fn)
            recordingPath = file.absolutePath
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            // State changes only after start succeeds; on an exception isRecording stays false and
            // the timer never starts.
            isRecording = true
            recordSeconds = -1
            recordTimer.start()
            Glide.with(context)
                .load(StringCrypto.decrypt(""))
                .into(binding.fuck.recordImage)
            Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt("") + e.message)
            Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            isRecording = false
        }
    }

    /**
     * The recorder is released and cleared so a later start builds a new one; recordingPath is
     * kept for the save dialog.
     */
    private fun stopRecording() {
        try {
            recorder?.apply {
                stop(); release()
            }
            recorder = null
            isRecording = false
            recordTimer.cancel()
            Glide.with(context)
                .load(StringCrypto.decrypt(""))
                .into(binding.fuck.recordImage)
            binding.fuck.recordText.text = StringCrypto.decrypt("")
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt("") + e.message)
        }
    }

    /**
     * onSave moves the file into place, while onReset deletes it and resets the record image and
     * label.
     */
    private fun showSaveDialog() {
        val dialog = StepMusicPianoSaveDialog(context).apply {
            setOnSaveListener(object : StepMusicPianoSaveDialog.OnSaveListener {
                override fun onSave(fileName: String) {
                    saveRecording(fileName)
                }

                override fun onReset() {
                    clearRecordingPath()
                    Glide.with(this@StepMusicPianoView.context)
                        .load(StringCrypto.decrypt(""))
                        .into(this@StepMusicPianoView.binding.fuck.recordImage)
                    this@StepMusicPianoView.binding.fuck.recordText.text = StringCrypto.decrypt("")
                }
            })
        }
        dialog.show()
    }

    /**
     * Deletes the unsaved file if there is one, then resets the label in every case.
     */
    private fun clearRecordingPath() {
        recordingPath?.let {
            try {
                File(it).delete()
            } catch (e: Exception) {
                Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt("") + e.message)
            }
            recordingPath = null
        }
        binding.fuck.recordText.text = StringCrypto.decrypt("")
    }

    /**
     * Moves the temporary recording to fileName plus a suffix in the recordings folder. Only a
     * successful rename prepends an entry with duration recordSeconds and the current date. If the
     * source file is gone, nothing happens. finally clears recordingPath whatever the result, so
     * the same path is never saved twice.
     */
    private fun saveRecording(fileName: String) {
        recordingPath?.let { path ->
            try {
                val src = File(path)
                if (src.exists()) {
                    val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), RECORDINGS_NAME)
                    if (!dir.exists()) dir.mkdirs()
                    val dest = File(dir, "$fileName${StringCrypto.decrypt("")}")
                    if (src.renameTo(dest)) {
                        val rec = Recording(
                            fileName,
                            recordSeconds.toString(),
                            SimpleDateFormat(StringCrypto.decrypt(""), Locale.getDefault()).format(Date()),
                            dest.absolutePath
                        )
                        addRecordingToPrefs(rec)
                        Toast.makeText(context, StringCrypto.decrypt("") + fileName, Toast.LENGTH_SHORT).show()
                        binding.fuck.recordText.text = StringCrypto.decrypt("")
                    } else Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt("") + e.message)
                Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            } finally {
                recordingPath = null
            }
        }
    }

    /**
     * The prefs file and its key are both RECORDINGS_NAME; missing or unparseable JSON yields an
     * empty list.
     */
    private fun getRecordingsFromPrefs(): List<Recording> {
        val sp = context.getSharedPreferences(RECORDINGS_NAME, Context.MODE_PRIVATE)
        val json = sp.getString(RECORDINGS_NAME, null) ?: return emptyList()
        return try {
            Gson().fromJson<List<Recording>>(json, object : TypeToken<List<Recording>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt("") + e.message)
            emptyList()
        }
    }

    private fun addRecordingToPrefs(r: Recording) {
        val sp = context.getSharedPreferences(RECORDINGS_NAME, Context.MODE_PRIVATE)
        // New entries go to index 0, so the list is newest first; each save rewrites the whole
        // list.
        val list = getRecordingsFromPrefs().toMutableList().apply { add(0, r) }
        sp.edit().putString(RECORDINGS_NAME, Gson().toJson(list)).apply()
    }

    companion object {
        @JvmField
        val RECORDINGS_NAME = StringCrypto.decrypt("")
        const val MAX_ITEMS = 20
    }

    /**
     * Stored in prefs as JSON; duration holds the seconds count as a string.
     */
    data class Recording(val title: String, val duration: String, val date: String, val filePath: String)
}
