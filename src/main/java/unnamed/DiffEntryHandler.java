package unnamed;

import org.eclipse.jgit.diff.DiffEntry;

/**
 * Callback that receives diff entries one at a time.
 */
public abstract class DiffEntryHandler {
	/**
	 * Handles a single diff entry.
	 * @param diffEntry the entry to handle
	 */
	public abstract void onEntry(DiffEntry diffEntry);
}
