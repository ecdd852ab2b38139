/*
 * Glide fetcher that reads data from the app's bundled assets as an InputStream; the
 * AssetPathFetcher base opens it through loadResource and later releases it through close.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.data.AssetPathFetcher;

public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {
  public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override
  public void close(InputStream data) throws IOException {
    data.close();
  }

  @Override
  public InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
    // The path is relative to the assets folder, such as "images/logo.png", not a filesystem path.
    return assetManager.open(assetPath);
  }
}
