/*
 * Glide model loader that resolves a MediaStore content Uri to the File it points at. The
 * factory's convert returns a loader bound to the factory's own Context. buildLoadData keys each
 * load by the Uri and hands Glide a FileDataFetcher. Glide then calls loadData, which queries the
 * DATA column and reports either a File or a failure through the callback.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.Options;

public final class FileUriLoader implements ModelLoader<Uri, File> {

  private final Context context;

  public FileUriLoader(Context context) {
    this.context = context;
  }

  @Override
  public ModelLoader.LoadData<File> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
    // The Uri alone is the cache key, so equal Uris share cached results whatever the width,
    // height or options.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new FileDataFetcher(context, model));
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // Accepts only Uris for which MediaStoreUtil.isMediaStoreUri is true.
    return MediaStoreUtil.isMediaStoreUri(model);
  }

  /** Factory for loading {@link File File}s from {@link Uri Uri}. */
  public static final class FileLoaderFactory implements Transformer2<Uri, File> {
    private final Context context;

    public FileLoaderFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, File> convert(MultiModelLoaderFactory context) {
      // Each call returns a new loader bound to this factory's Context, not to anything taken from
      // the argument.
      return new FileUriLoader(this.context);
    }

    @Override
    public void reset() {
      // Do nothing.
    }
  }

  /** Fetches the {@link File} behind a {@link Uri} from its data column. */
  public static class FileDataFetcher implements DataFetcher<File> {
    /**
     * Only the DATA column is requested, which holds the file-system path the provider reports for
     * the item.
     */
    private static final String[] PROJECTION = new String[] { MediaStore.MediaColumns.DATA };
    private final Context context;
    private final Uri uri;

    public FileDataFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @NonNull
    @Override
    public Class<File> getDataClass() {
      return File.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // LOCAL tells Glide the data came from the device rather than from a remote source.
      return DataSource.LOCAL;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super File> callback) {
      String path = null;
      // The query runs on the calling thread; a null cursor, an empty result or an empty path all
      // end in onLoadFailed.
      Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
      if (cursor != null) {
        try {
          if (cursor.moveToFirst()) {
            // If the provider omits DATA this throws; the finally still closes the cursor, but the
            // exception leaves loadData without reaching the callback.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            path = cursor.getString(columnIndex);
          }
        } finally {
          cursor.close();
        }
      }
      if (TextUtils.isEmpty(path)) {
        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
      } else {
        callback.onDataReady(new File(path));
      }
    }

    /**
     * The cursor is already closed before loadData returns, so nothing is left to release here.
     */
    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }
  }
}
