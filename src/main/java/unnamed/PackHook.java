/*
 * Declares two callbacks: one gets JGit's UploadPack before an upload and one gets a ReceivePack
 * on receive. Either may throw ServiceMayNotContinueException. NOOP implements both with empty
 * bodies.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public interface PackHook {
	void beforeUpload(UploadPack up) throws ServiceMayNotContinueException;
	void onReceive(ReceivePack rpc) throws ServiceMayNotContinueException;
	public static final PackHook NOOP = new PackHook() {
			@Override
			public void beforeUpload(UploadPack up) {
			}
			@Override
			public void onReceive(ReceivePack rpc) {
			}
		};
}
