package unnamed

/** What a player plays: the served ExoPlayer's media item. */
typealias MediaItem = com.google.android.exoplayer2.MediaItem
