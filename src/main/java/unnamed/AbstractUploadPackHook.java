/*
 * Supplies the refs a Git server shows to clients, with subclasses choosing them through
 * getAdvertisedRefs. Before an upload, beforeUpload passes the session's repository and rev walk
 * to getAdvertisedRefs and installs the result on the UploadPack. On receive, onReceive installs
 * the same refs and the set from collectHaves on the ReceivePack.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.transport.ReceivePack;

import org.eclipse.jgit.lib.Repository;

import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public abstract class AbstractUploadPackHook implements PackHook {

	@Override
	public void beforeUpload(UploadPack up) throws ServiceMayNotContinueException {
		up.setAdvertisedRefs(getAdvertisedRefs(up.getRepository(), up.getRevWalk()));
	}

	@Override
	public void onReceive(ReceivePack context) throws ServiceMayNotContinueException {
		context.setAdvertisedRefs(getAdvertisedRefs(context.getRepository(), context.getRevWalk()), collectHaves(context.getRepository(), context.getRevWalk()));
	}

	/**
	 * Returns null here, and onReceive passes that null to ReceivePack as the extra haves; a
	 * subclass may override this to supply object ids instead.
	 */
	public Set<ObjectId> collectHaves(Repository db, RevWalk cg) throws ServiceMayNotContinueException {
		return null;
	}

	public abstract Map<String, Ref> getAdvertisedRefs(Repository db, RevWalk cg) throws ServiceMayNotContinueException;
}
