package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

/** A media player (the served ExoPlayer), made by [PlayerBuilder] (also called [Builder]). */
interface PlayerFactory : ExoPlayer {
    class PlayerBuilder(private val context: Context) {
        fun build(): AudioPlayer = AudioPlayer(SimpleExoPlayer.Builder(context).build())
    }

    class Builder(context: Context) {
        private val builder = PlayerBuilder(context)
        fun build(): AudioPlayer = builder.build()
    }
}

/** The player [PlayerFactory.PlayerBuilder] builds: ExoPlayer's own player. */
class AudioPlayer internal constructor(player: SimpleExoPlayer) : PlayerFactory, ExoPlayer by player
