/*
 * Callback that receives a long progress value and may throw WriteAbortedException back to its
 * caller.
 */
package unnamed;

import org.eclipse.jgit.transport.WriteAbortedException;

public interface ProgressListener {
	void onProgress(long progress)
            throws WriteAbortedException;
}
