/*
 * Pairs one master playlist with one media playlist in final public fields that callers read
 * directly.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;

/** Holds a master HLS playlist and a media playlist. */
public final class HlsPlaylistHolder {

  public final HlsMasterPlaylist masterPlaylist;
  public final HlsMediaPlaylist mediaPlaylist;

  /**
   * Stores both references as given, with no null check or copy.
   */
  public HlsPlaylistHolder(HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist mediaPlaylist) {
    this.masterPlaylist = masterPlaylist;
    this.mediaPlaylist = mediaPlaylist;
  }
}
