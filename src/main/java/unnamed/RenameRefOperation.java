package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.IOException;

import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

/**
 * Abstract implementation of rename operations in the reference database.
 */
public abstract class RenameRefOperation {

	/** Update of the ref being renamed. */
	public final RefUpdate fromUpdate;

	public final RefUpdate	toUpdate;
	private RefUpdate.Result result	= RefUpdate.Result.NOT_ATTEMPTED;

	/**
	 * Create a new abstract rename operation.
	 *
	 * @param fromUpdate
	 *            old ref
	 * @param toUpdate
	 *            new ref
	 */
	public RenameRefOperation(RefUpdate fromUpdate, RefUpdate toUpdate) {
		this.fromUpdate = fromUpdate;
		this.toUpdate = toUpdate;
		final String rn;
		if (fromUpdate.〇〇hqhbf().startsWith("refs/heads/")
				&& toUpdate.〇〇hqhbf().startsWith("refs/heads/"))
			rn = "Branch: ";
		else
			rn = "";
		setRefLogMessage(rn + "renamed " + Repository.ooO00〇O00hqhbf(fromUpdate.〇〇hqhbf())
				+ " to " + Repository.ooO00〇O00hqhbf(toUpdate.〇〇hqhbf()));
	}

	/**
	 * Clears the reflog message of the new ref's update.
	 */
	public void clearRefLogMessage() {
		toUpdate.Oo〇hqhbf("", false);
	}

	/**
	 * Checks if HEAD is on the old reference
	 *
	 * @return true if HEAD is on the old reference
	 * @throws IOException
	 *             if HEAD cannot be read
	 */
	public boolean isHeadOn() throws IOException {
		Ref head = fromUpdate.Oohqhbf().〇o0〇o0hqhbf("HEAD");
		if (head != null && head.〇o〇0O〇0Ohqhbf())
			return head.getTarget().getName().equals(fromUpdate.〇〇hqhbf());
		return false;
	}

	/**
	 * @return the reflog identity of the new ref's update
	 */
	public PersonIdent getRefLogIdent() {
		return toUpdate.o0o8〇hqhbf();
	}

	/**
	 * Runs the rename and keeps its result.
	 *
	 * @return result of the rename operation
	 * @throws IOException
	 *             if the rename fails; the result is then
	 *             {@code IO_FAILURE}
	 */
	public RefUpdate.Result run() throws IOException {
		try {
			final RefUpdate.Result renameResult;
			result = renameResult = doRename();
			return renameResult;
		} catch (IOException std) {
			result = RefUpdate.Result.IO_FAILURE;
			throw std;
		}
	}

	/**
	 * @return the reflog message of the new ref's update
	 */
	public String getRefLogMessage() {
		return toUpdate.O〇o8ooOo〇hqhbf();
	}

	/**
	 * @return result of the rename operation
	 */
	public RefUpdate.Result getResult() {
		return result;
	}

	/**
	 * Sets the reflog identity of the new ref's update.
	 *
	 * @param pi
	 */
	public void setRefLogIdent(PersonIdent pi) {
		toUpdate.〇0oo0〇ohqhbf(pi);
	}

	/**
	 * Sets the reflog message of the new ref's update, or clears it when
	 * {@code null}.
	 *
	 * @param msg
	 */
	public void setRefLogMessage(String msg) {
		if (msg == null)
			clearRefLogMessage();
		else
			toUpdate.Oo〇hqhbf(msg, false);
	}

	/**
	 * Actual implementation of rename operation.
	 *
	 * @return result of rename operation
	 * @throws IOException
	 *             if the rename fails
	 */
	public abstract RefUpdate.Result doRename() throws IOException;

}
