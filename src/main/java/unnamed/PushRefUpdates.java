/*
 * Holds a push's remote ref updates keyed by ref name. The map starts empty and the setter keeps
 * it as given; getRefUpdate returns null for unknown names, and getAllRefUpdates returns a
 * read-only view.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.jgit.transport.RemoteRefUpdate;

public class PushRefUpdates extends GitRepoState {
    private Map<String, RemoteRefUpdate> refUpdates = Collections.emptyMap();

    public RemoteRefUpdate getRefUpdate(String name) {
        return refUpdates.get(name);
    }

    public void setRefUpdates(Map<String, RemoteRefUpdate> refUpdates) {
        this.refUpdates = refUpdates;
    }

    public Collection<RemoteRefUpdate> getAllRefUpdates() {
        return Collections.unmodifiableCollection(refUpdates.values());
    }

}
