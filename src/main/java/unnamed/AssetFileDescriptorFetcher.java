/*
 * Opens a content URI as a read-only AssetFileDescriptor for Glide's local URI loading. The base
 * fetcher supplies the URI and ContentResolver to loadResource, and later passes the returned
 * descriptor back to close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import com.bumptech.glide.load.data.LocalUriFetcher;

/** An {@link LocalUriFetcher} that produces {@link AssetFileDescriptor}s for local assets */
public final class AssetFileDescriptorFetcher
    extends LocalUriFetcher<AssetFileDescriptor> {

  public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  @NonNull
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  public void close(AssetFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public AssetFileDescriptor loadResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    // A null from the resolver becomes a FileNotFoundException, so callers never receive a null
    // descriptor.
    AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    if (descriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return descriptor;
  }
}
