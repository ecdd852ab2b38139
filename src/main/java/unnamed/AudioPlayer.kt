package unnamed

import com.google.android.exoplayer2.SimpleExoPlayer

/** The app's media player (ExoPlayer), made by [PlayerFactory]. */
typealias AudioPlayer = SimpleExoPlayer
