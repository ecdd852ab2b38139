/*
 * Model loader that passes a File straight through as its own data by wrapping it in a
 * FileDataFetcher; width, height and options are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * A simple {@link ModelLoader}  for {@link File File}s that just returns the input model
 * as the data fetcher model.
 */
public class FileLoader implements ModelLoader<File, File> {
    @Override
    public DataFetcher<File> createFetcher(@NonNull File file, int width, int height,
                                           @NonNull Options options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean canHandle(@NonNull File file, @NonNull Options options) {
        // Every File is accepted; its existence is not checked here.
        return true;
    }
}
