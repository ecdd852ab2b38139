/*
 * Callback that receives progress text, then signals completion with or without a path.
 */
package unnamed;

public interface ProgressCallback {

    void setProgressData(String progressStatus);

    void complete();

    void complete(String mainPath);
}
