package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;

import java.text.MessageFormat;

public class MarkState {
	public static final MarkState SEEN;

	public static final MarkState UNINTERESTING;

	static {
		SEEN = new UnsupportedState("SEEN", 1 << 1 /* 2 */);
		UNINTERESTING = new UnsupportedState("UNINTERESTING", 1 << 2 /* 4 */);
	}

	public final String label;

	public final int code;

	public final RevWalk type;

	/**
	 * Constructor
	 *
	 * @param type
	 *            the type of the mark
	 * @param label
	 *            the name of the mark
	 * @param code
	 *            the bit to store in flags.
	 */
	public MarkState(RevWalk type, String label, int code) {
		this.type = type;
		this.label = label;
		this.code = code;
	}

	/**
	 * Get the type of the current flag
	 *
	 * @return the type of the current flag.
	 */
	public RevWalk getType() {
		return type;
	}

	@Override
	public String toString() {
		return label;
	}

	public static class UnsupportedState extends MarkState {

		public UnsupportedState(String label, int code) {
			super(null, label, code);
		}

		@Override
		public RevWalk getType() {
			throw new UnsupportedOperationException(MessageFormat.format(
					ErrorMessages.getInstance().markHasNoType,
					this.toString()));
		}
	}
}
