/*
 * Plays a generated WAV file to the end with a real player and checks a tee data source that
 * copies what it reads into a sink. The player's work is driven by advancing the main looper in
 * small steps while some real time passes.
 */
package unnamed

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExoplayerLikeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** A mono 16-bit PCM WAV file of [ms] milliseconds at 8 kHz. */
    private fun wav(ms: Int): File {
        // At 8 kHz a millisecond holds 8 samples, so 500 ms gives 4000 samples and 8000 data bytes
        // after the 44-byte header. The zero-filled buffer makes the audio silent.
        val samples = 8 * ms
        val b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own field: the remaining 36 header bytes plus
        // the data.
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // The fields are PCM format 1, one channel, 8000 Hz, a byte rate of 8000 * 2 = 16000,
        // 2-byte blocks and 16 bits per sample.
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(samples * 2)
        return tmp.newFile("tone.wav").apply { writeBytes(b.array()) }
    }

    private fun runUntil(player: ExoPlayer, state: Int) {
        // Runs up to 600 rounds, each advancing the looper clock 50 ms and sleeping 5 ms so the
        // playback thread can progress. On timeout it returns quietly and leaves the failure to
        // the assertions that follow.
        repeat(600) {
            if (player.playbackState == state) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun playsALocalFileToTheEnd() {
        val player: ExoPlayer = SimpleExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val states = mutableListOf<Int>()
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                states += playbackState
            }
        })
        player.setMediaItem(MediaItem.fromUri(wav(500).path))
        player.prepare()
        player.playWhenReady = true

        runUntil(player, Player.STATE_READY)
        assertEquals(500L, player.duration)
        runUntil(player, Player.STATE_ENDED)
        // buffering, ready (again after a rebuffer on a busy machine), then the end
        assertEquals(Player.STATE_BUFFERING, states.first())
        assertEquals(listOf(Player.STATE_READY, Player.STATE_ENDED), states.drop(1).distinct().filter { it != Player.STATE_BUFFERING })
        player.release()
    }

    @Test
    fun teeSourceCopiesWhatItReadsIntoTheSinkWithTheKnownLength() {
        val copy = ByteArrayOutputStream()
        var openedLength = 0L
        val sink = object : DataSink {
            override fun open(dataSpec: DataSpec) { openedLength = dataSpec.length }
            override fun write(buffer: ByteArray, offset: Int, length: Int) = copy.write(buffer, offset, length)
            override fun close() {}
        }
        val tee = TeeDataSource(ByteArrayDataSource(byteArrayOf(1, 2, 3, 4, 5)), sink)
        assertEquals(5L, tee.open(DataSpec(Uri.EMPTY)))
        val buffer = ByteArray(8)
        var read = 0
        while (true) {
            // Each read fills the buffer after what has already been read, until the source
            // signals end of input.
            val n = tee.read(buffer, read, buffer.size - read)
            if (n == C.RESULT_END_OF_INPUT) break
            read += n
        }
        tee.close()
        assertEquals(5, read)
        // The sink was opened with the length the source reported, 5, rather than with an unknown
        // length.
        assertEquals(5L, openedLength)
        assertTrue(byteArrayOf(1, 2, 3, 4, 5).contentEquals(copy.toByteArray()))
    }
}
