package unnamed

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer

/** Makes the app's media players. */
object PlayerFactory {
    class PlayerBuilder(private val context: Context) {
        fun build(): AudioPlayer = SimpleExoPlayer.Builder(context).build()
    }
}
