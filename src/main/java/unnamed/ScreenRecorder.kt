/*
 * A singleton object that holds process-wide recording state: the permission result set from
 * outside, the output path, and the live recorder, projection and virtual display. start builds a
 * MediaRecorder, mirrors the screen into its surface through a virtual display, then starts
 * recording. stop releases these and clears them. resultCode and resultData must be set before
 * start can record.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Environment
import com.torrerix.tool.activity.ScreenRecordPermissionActivity
import java.io.File

/**
 * Records the screen into an MP4 file through the screen-capture permission the user granted ([resultCode],
 * [resultData]); without it, [start] asks for it first.
 */
object ScreenRecorder {
    var resultCode = 0
    var resultData: Intent? = null
    var fileName = ""
        private set
    var videoPath = ""
        private set

    private var projection: MediaProjection? = null
    private var recorder: MediaRecorder? = null
    private var display: VirtualDisplay? = null

    fun start(context: Context) {
        val data = resultData
        if (data == null) {
            // Without a permission result, start only opens the permission activity and records
            // nothing, so a later start call has to do the recording. FLAG_ACTIVITY_NEW_TASK lets
            // a non-activity context start it.
            context.startActivity(Intent(context, ScreenRecordPermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val metrics = context.resources.displayMetrics
        // The name is the current time in milliseconds, so each start writes a new file and
        // videoPath points to it.
        fileName = "${System.currentTimeMillis()}.mp4"
        // Falls back to internal files when getExternalFilesDir returns null, for example when
        // external storage is unavailable.
        videoPath = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir, fileName).path
        val mediaRecorder = MediaRecorder().apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setVideoSize(metrics.widthPixels, metrics.heightPixels)
            setVideoFrameRate(30)
            // The bit rate scales with the pixel count: 1080 by 2340 gives 12,636,000 bits per
            // second.
            setVideoEncodingBitRate(5 * metrics.widthPixels * metrics.heightPixels)
            setOutputFile(videoPath)
            // MediaRecorder needs the source, format and encoder set before the size, rate and
            // file, and it needs prepare before its surface is taken below.
            prepare()
        }
        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val mediaProjection = manager.getMediaProjection(resultCode, data)
        display = mediaProjection.createVirtualDisplay(
            "screen", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.surface, null, null
        )
        // Recording starts only after the display mirrors into the recorder's surface.
        mediaRecorder.start()
        recorder = mediaRecorder
        projection = mediaProjection
    }

    fun stop() {
        recorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                // stopped before any frame was written
            }
            // release runs whether or not stop threw, so the recorder is always freed.
            release()
        }
        display?.release()
        projection?.stop()
        recorder = null
        display = null
        projection = null
    }
}
