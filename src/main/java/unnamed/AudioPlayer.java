package unnamed;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** The {@link PlayerFactory} that {@link PlayerFactory.PlayerBuilder} builds. */
public class AudioPlayer extends SimpleExoPlayer implements PlayerFactory {

    protected AudioPlayer(SimpleExoPlayer.Builder builder) {
        super(builder);
    }
}
