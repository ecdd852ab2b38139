package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Git style file mode: the raw mode bits of a tree entry together with
 * their octal digit representation.
 */
public abstract class FileMode {
	/** Mask applied to a mode to obtain the type bits. */
	public static final int TYPE_MASK = 61440;

	/** Type bits of a missing entry. */
	public static final int TYPE_MISSING = 0;

	/** Type bits of a symbolic link. */
	public static final int TYPE_SYMLINK = 40960;

	/** Type bits of a tree. */
	public static final int TYPE_TREE = 16384;

	/** Type bits of a file. */
	public static final int TYPE_FILE = 32768;

	/** Type bits of a gitlink. */
	public static final int TYPE_GITLINK = 57344;

	private final int bits;

	private final byte[] octalBytes;

	private final int objectType;

	/** A FileMode with no bits set. */
	public static final FileMode MISSING = new FileMode(0, -1) {
		@Override
		public boolean matches(final int mode) {
			return mode == 0;
		}
	};

	/** A gitlink entry. */
	public static final FileMode GITLINK = new FileMode(TYPE_GITLINK, 1) {
		@Override
		public boolean matches(final int mode) {
			return (mode & TYPE_MASK) == TYPE_GITLINK;
		}
	};

	/** A symbolic link. */
	public static final FileMode SYMLINK = new FileMode(TYPE_SYMLINK, 3) {
		@Override
		public boolean matches(final int mode) {
			return (mode & TYPE_MASK) == TYPE_SYMLINK;
		}
	};

	/** A normal (non executable) file. */
	public static final FileMode REGULAR_FILE = new FileMode(TYPE_FILE | 0644,
			3) {
		@Override
		public boolean matches(final int mode) {
			return (mode & TYPE_MASK) == TYPE_FILE
					&& (mode & 0x49) == 0;
		}
	};

	/** An executable file: a file with any of the execute bits (0x49) set. */
	public static final FileMode EXECUTABLE_FILE = new FileMode(TYPE_FILE | 0755,
			3) {
		@Override
		public boolean matches(final int mode) {
			return (mode & TYPE_MASK) == TYPE_FILE
					&& (mode & 0x49) != 0;
		}
	};

	/** A directory. */
	public static final FileMode TREE = new FileMode(TYPE_TREE, 2) {
		@Override
		public boolean matches(final int mode) {
			return (mode & TYPE_MASK) == TYPE_TREE;
		}
	};

	/**
	 * Convert raw mode bits to a FileMode.
	 *
	 * @param modeBits
	 *            the raw mode bits.
	 * @return the FileMode object that represents the mode; never null.
	 */
	public static final FileMode of(final int modeBits) {
		switch (modeBits & TYPE_MASK) {
		case TYPE_MISSING:
			if (modeBits == 0)
				return MISSING;
			break;
		case TYPE_TREE:
			return TREE;
		case TYPE_SYMLINK:
			return SYMLINK;
		case TYPE_GITLINK:
			return GITLINK;
		case TYPE_FILE:
			if ((modeBits & 0x49) != 0)
				return EXECUTABLE_FILE;
			return REGULAR_FILE;
		default:
			break;
		}
		return new FileMode(modeBits, -1) {
			@Override
			public boolean matches(final int mode) {
				return modeBits == mode;
			}
		};
	}

	/**
	 * Test if this mode matches the type bits of another mode.
	 *
	 * @param other
	 *            another mode.
	 */
	public abstract boolean matches(int other);

	/**
	 * Copy this FileMode into an OutputStream as an octal number.
	 *
	 * @param os
	 *            the stream to copy this mode into.
	 * @throws IOException
	 *             the OutputStream failed to write the mode value.
	 */
	public void copyTo(final OutputStream os) throws IOException {
		os.write(octalBytes);
	}

	/**
	 * Copy this mode as octal digits to a byte array.
	 *
	 * @param dst
	 *            the destination array
	 * @param pos
	 *            position in {@code dst} to start copying.
	 */
	public void copyOctalTo(final byte[] dst, int pos) {
		System.arraycopy(octalBytes, 0, dst, pos, octalBytes.length);
	}

	/** @return the number of bytes in the octal digit representation. */
	public int getOctalLength() {
		return octalBytes.length;
	}

	/** @return the raw mode bits */
	public int getBits() {
		return bits;
	}

	public int getObjectType() {
		return objectType;
	}

	@Override
	public String toString() {
		return Integer.toOctalString(getBits());
	}

	private FileMode(final int mode, final int otype) {
		bits = mode;
		objectType = otype;

		if (bits == 0) {
			octalBytes = new byte[] { '0' };
		} else {
			final byte[] tmp = new byte[10];
			int n = 10;
			for (int b = bits; b != 0; b >>= 3)
				tmp[--n] = (byte) ('0' + (b & 7));
			final byte[] r = new byte[10 - n];
			System.arraycopy(tmp, n, r, 0, 10 - n);
			octalBytes = r;
		}
	}
}
