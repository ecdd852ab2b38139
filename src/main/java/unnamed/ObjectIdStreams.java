package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Methods to read and write {@link ObjectId} instances on IO streams.
 *
 */
public class ObjectIdStreams {
	private static final byte FLAG_NULL = 0;
	private static final byte FLAG_PRESENT = 1;

	private ObjectIdStreams() {
	}

	/**
	 * Read an {@link ObjectId} from a stream.
	 * <p>
	 * Object id may be null if {@code null} was written with {@code
	 * writeObjectId}.
	 * </p>
	 *
	 * @param is
	 *            the stream to read from.
	 * @return {@code null} if {@code null} was written, {@link ObjectId} if
	 *         object id was present.
	 * @throws IOException
	 *             an error occurred while reading from the stream.
	 */
	@Nullable
	public static ObjectId readObjectId(InputStream is) throws IOException {
		byte presentFlag = (byte) is.read();
		switch (presentFlag) {
			case FLAG_PRESENT:
				return readRawObjectId(is);
			case FLAG_NULL:
				return null;
			default:
				throw new IOException(
						"Invalid flag before ObjectId: " + presentFlag); //$NON-NLS-1$
		}
	}

	/**
	 * Write an {@link ObjectId} instance to a stream.
	 * <p>
	 * Supports {@code null} object ids.
	 * </p>
	 *
	 * @param os
	 *            the stream to write to.
	 * @param id
	 *            object id (may be {@code null}) to write.
	 * @throws IOException
	 *             an error occurred while writing to the stream.
	 */
	public static void writeObjectId(OutputStream os, @Nullable AnyObjectId id)
			throws IOException {
		if (id != null) {
			os.write(FLAG_PRESENT);
			writeRawObjectId(os, id);
		} else {
			os.write(FLAG_NULL);
		}
	}

	/**
	 * Read an object id from a stream.
	 * <p>
	 * Object id is required and must not be {@code null}, for cases where it is
	 * possible to have {@code null} encoded please use
	 * {{@link #readObjectId(InputStream)}.
	 * </p>
	 *
	 * @param is
	 *            stream to read from.
	 * @return readed object id.
	 * @throws IOException
	 *             any error occurred while reading from the stream.
	 */
	@NonNull
	public static ObjectId readRawObjectId(InputStream is) throws IOException {
		byte[] binid = new byte[20];
		IoUtils.readFully(is, binid, 0, 20);
		return ObjectId.fromRaw(binid);
	}

	/**
	 * Write an object id to a stream (without {@code null} support).
	 * <p>
	 * For cases where {@code object id} can be {@code null}, use
	 * {@link #writeObjectId(OutputStream, AnyObjectId)} instead.
	 * </p>
	 *
	 * @param os
	 *            the stream to write to.
	 * @param id
	 *            object id to write.
	 * @throws IOException
	 *             error occurred while writing to the stream.
	 */
	public static void writeRawObjectId(OutputStream os, @NonNull AnyObjectId id)
			throws IOException {
		id.copyRawTo(os);
	}

}
