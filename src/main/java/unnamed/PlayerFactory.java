package unnamed;

import android.content.Context;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

/** The player the views play media through: an {@link ExoPlayer}, built by {@link PlayerBuilder}. */
public interface PlayerFactory extends ExoPlayer {

    /** Builds an {@link AudioPlayer} with the default renderers, track selector and load control. */
    class PlayerBuilder {
        private final SimpleExoPlayer.Builder builder;

        public PlayerBuilder(Context context) {
            builder = new SimpleExoPlayer.Builder(context);
        }

        public AudioPlayer build() {
            return new AudioPlayer(builder);
        }
    }

    /** The same builder under the name some callers use. */
    class Builder extends PlayerBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
