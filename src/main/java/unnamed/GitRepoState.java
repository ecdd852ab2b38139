package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.URIish;

/** Abstract holder of remote refs, tracking entries and collected messages */
public abstract class GitRepoState {

	/** Refs of the remote */
	public Map<String, Ref> refs = Collections.emptyMap();

	/** Remote URI */
	public URIish remoteUri;

	/** Entries keyed by their local name */
	public final SortedMap<String, TrackingRefUpdate> entries = new TreeMap<>();

	/** Collected messages */
	public StringBuilder messageLog;

	/** The branch name */
	public String branchName;

	public void addEntry(TrackingRefUpdate entry) {
		entries.put(entry.getLocalName(), entry);
	}

	/** @return The branch name. */
	public String getBranchName() {
		return branchName;
	}

	public void setRemote(URIish remoteUri, Map<String, Ref> refs) {
		this.remoteUri = remoteUri;
		this.refs = refs;
	}

	public final Ref getRef(String refName) {
		return refs.get(refName);
	}

	public TrackingRefUpdate getEntry(String remoteName) {
		return entries.get(remoteName);
	}

	public void appendMessage(String message) {
		if (message != null && message.length() > 0) {
			if (messageLog == null)
				messageLog = new StringBuilder();
			messageLog.append(message);
			boolean hasNewline = message.endsWith("\n");
			if (!hasNewline) {
				messageLog.append('\n');
			}
		}
	}

	/** @return An unmodifiable collection of the refs */
	public Collection<Ref> getRefs() {
		return Collections.unmodifiableCollection(refs.values());
	}

	/** @return The collected messages or an empty string if there are none. */
	public String getMessageLog() {
		return (messageLog != null) ? messageLog.toString() : "";
	}

	/** @return An unmodifiable collection of the entries */
	public Collection<TrackingRefUpdate> getEntries() {
		return Collections.unmodifiableCollection(entries.values());
	}

	/** @return the remote URI */
	public URIish getRemoteUri() {
		return remoteUri;
	}

}
