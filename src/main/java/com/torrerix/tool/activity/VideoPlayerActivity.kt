/*
 * Plays one local video file, whose path comes from an Intent extra, in an ExoPlayer bound to the
 * layout's player view. initData builds the player, and the path is turned into a content URI
 * through FileProvider, using an authority made of the package name plus a suffix. The playback
 * position, window index and play-when-ready flag are saved into fields when the player is
 * released, and they are applied again whenever a player is built.
 */
package com.torrerix.tool.activity

import androidx.core.content.FileProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.databinding.ToolActivityVideoPlayerBinding
import java.io.File
import unnamed.StringCrypto
import com.google.android.exoplayer2.util.Util

class VideoPlayerActivity : BaseActivity<ToolActivityVideoPlayerBinding>() {
    private var player: SimpleExoPlayer? = null
    private var playbackWindowIndex = 0
    private var playbackPosition: Long = 0
    private var playWhenReady = true
    private fun initPlayer() {
        // A missing extra becomes an empty path.
        val videoUrl = intent.getStringExtra(StringCrypto.decrypt("")).orEmpty()
        run {
            val exoPlayer = SimpleExoPlayer.Builder(this@VideoPlayerActivity).build()
            player = exoPlayer
            binding.player.setPlayer(exoPlayer)
            val video = File(videoUrl)
            val authority = "${packageName}${StringCrypto.decrypt("")}"
            // getUriForFile throws IllegalArgumentException if the file is not under a path
            // configured for this authority.
            val uri = FileProvider.getUriForFile(this@VideoPlayerActivity, authority, video)
            player?.setMediaItem(MediaItem.fromUri(uri))
            player?.playWhenReady = playWhenReady
            // On the first build the fields hold 0, 0 and true, so playback starts at the
            // beginning of the first item and plays at once.
            player?.seekTo(playbackWindowIndex, playbackPosition)
            // Only one media item is ever set, so the previous and next buttons are hidden.
            binding.player.setShowPreviousButton(false)
            binding.player.setShowNextButton(false)
            player?.prepare()
            player?.play()
        }
    }

    private fun releasePlayer() {
        // Remember the playback state so it can be restored when the player is rebuilt
        player?.apply {
            playbackPosition = currentPosition
            playbackWindowIndex = currentWindowIndex
            this@VideoPlayerActivity.playWhenReady = this.playWhenReady
            release()
        }
        player = null
    }

    override fun inflateBinding(): ToolActivityVideoPlayerBinding {
        return ToolActivityVideoPlayerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // stop keeps the player instance in place. It is released only in onDestroy, and only when
        // Util.SDK_INT is 24 or higher.
        player?.stop()
    }
}
