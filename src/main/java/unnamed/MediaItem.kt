package unnamed

/** What an [AudioPlayer] plays: ExoPlayer's media item. */
typealias MediaItem = com.google.android.exoplayer2.MediaItem
