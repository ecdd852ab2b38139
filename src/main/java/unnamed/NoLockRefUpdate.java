/*
 * Ref update for a ReceiveContext that never changes a ref: every update, delete and link path
 * reports LOCK_FAILURE and tryLock refuses, so callers always see a lock failure. The ref starts
 * as a NEW ref with a null object id.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.IOException;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class NoLockRefUpdate extends RefUpdate {

	private final ReceiveContext repository;

	public NoLockRefUpdate(ReceiveContext repository, String name) {
		super(new RefBuilder.NewRef(Ref.Storage.NEW,name, null));
		this.repository = repository;
		〇o08ohqhbf(false);
	}
	
	@Override
	public Result Oo0hqhbf(Result desiredResult) {
		// Always fails, whatever result was requested.
		return Result.LOCK_FAILURE;
	}

	@Override
	public RefStore getRefDatabase() {
		// The ReceiveContext itself acts as the ref store.
		return repository;
	}

	@Override
	public Repository getRepository() {
		return repository.getRepository();
	}

	@Override
	public Result 〇o0〇o0hqhbf(Result desiredResult) {
		return Result.LOCK_FAILURE;
	}

	@Override
	public Result doLink(String target) {
		return Result.LOCK_FAILURE;
	}

	@Override
	public boolean tryLock(boolean deref) throws IOException {
		// Never acquires a lock, so unlock has nothing to release.
		return false;
	}

	@Override
	public void unlock() {
	}
}
