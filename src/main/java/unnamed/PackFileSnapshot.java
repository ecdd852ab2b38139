package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import org.eclipse.jgit.internal.storage.file.FileSnapshot;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.eclipse.jgit.lib.ObjectId;

/**
 * Watched metadata of a Git pack file.
 */
public class PackFileSnapshot extends FileSnapshot {
	private static final ObjectId ZERO_ID = ObjectId.zeroId();
	private AnyObjectId checksum = ZERO_ID;
	private boolean modified;

	public PackFileSnapshot(File pack) {
		super(pack);
	}

	/**
	 * Read the checksum from the current Pack
	 *
	 * @param pack
	 *            pack file
	 * @return the checksum as {@link AnyObjectId}
	 */
	private AnyObjectId readChecksum(File pack) {
		try (RandomAccessFile rac = new RandomAccessFile(pack, "r")) {
			byte[] chksum = new byte[20];
			rac.seek(rac.length() - 20);
			rac.readFully(chksum, 0, 20);
			return ObjectId.fromRaw(chksum);
		} catch (IOException err) {
			return ZERO_ID;
		}
	}

	/**
	 * @return the created instance {@link PackFileSnapshot}
	 */
	public static PackFileSnapshot create(File pack) {
		return new PackFileSnapshot(pack);
	}

	/**
	 * @param p
	 *            Current pack
	 * @return true if the pack got modified
	 */
	public boolean updateModified(File p) {
		modified = checksum != ZERO_ID
				&& !checksum.equals(readChecksum(p));
		return modified;
	}

	@Override
	public String toString() {
		return "PackFileSnapshot [checksum=" + checksum + ", "
				+ super.toString() + "]";
	}

	public void setChecksum(AnyObjectId checksum) {
		this.checksum = checksum;
	}

	/**
	 * @return true if the pack got modified
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * Tests if the file snapshot is modified
	 *
	 * @see #isModifiedTimeUncertain()
	 */
	@Override
	public boolean isModified(File f) {
		if (!super.isModified(f)) {
			return false;
		}
		if (!hasSizeChanged() && !hasFileKeyChanged()
				&& isModifiedTimeUncertain()) {
			return updateModified(f);
		}
		return true;
	}
}
