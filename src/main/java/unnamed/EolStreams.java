/*
 * Chooses and applies JGit line-ending conversion for content moving between the repository and
 * the working tree. getEolStreamType picks a CoreConfig.EolStreamType from the operation type, the
 * text, crlf and eol attributes, and the autocrlf and eol settings. wrapInputStream or
 * wrapOutputStream then wraps a stream in the matching JGit converter. Each switch goes through an
 * int table indexed by enum ordinal, built on first use and kept in a volatile field. A constant
 * missing from the runtime enum leaves a 0 entry that falls to the switch default.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;

import org.eclipse.jgit.attributes.Attributes;
import org.eclipse.jgit.lib.CoreConfig;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeOptions;
import org.eclipse.jgit.util.SystemReader;
import org.eclipse.jgit.util.io.AutoCRLFInputStream;
import org.eclipse.jgit.util.io.AutoCRLFOutputStream;
import org.eclipse.jgit.util.io.AutoLFOutputStream;
import org.eclipse.jgit.util.io.AutoLFInputStream;

/** Utilities to create EOL aware streams */
public final class EolStreams {

    /**
     * The constructor is private so that this class of static members cannot be instantiated.
     */
    private EolStreams() {

    }

	private static volatile int[] operationTypeCache;

	private static volatile int[] autoCrlfCache;

	private static volatile int[] eolStreamTypeCache;

	public static int[] getAutoCrlfMap() {
		// Concurrent first calls may each build a table, but every build fills it the same way, so
		// whichever write lands last is equivalent.
		int[] autoCrlfMap = autoCrlfCache;
		if (autoCrlfMap != null) {
			return autoCrlfMap;
		}
		// Codes: FALSE is 1, TRUE is 2, INPUT is 3; the switches in workingTreeEolStreamType,
		// checkoutEolStreamType and checkinEolStreamType rely on these numbers.
		autoCrlfMap = new int[CoreConfig.AutoCRLF.values().length];
		try {
			// Each entry is set in its own try, so a missing constant only leaves its own slot at
			// 0 instead of failing the whole table.
			autoCrlfMap[CoreConfig.AutoCRLF.FALSE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			autoCrlfMap[CoreConfig.AutoCRLF.INPUT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			autoCrlfMap[CoreConfig.AutoCRLF.TRUE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		autoCrlfCache = autoCrlfMap;
		return autoCrlfMap;
	}

	/**
	 * Wrap the given OutputStream so that line endings are converted
	 * according to the given EolStreamType when writing.
	 * @param out the stream to wrap
	 * @param eolStreamType the conversion to apply
	 * @return the stream
	 */
	public static OutputStream wrapOutputStream(OutputStream out, CoreConfig.EolStreamType eolStreamType) {
		// Codes from getEolStreamTypeMap are TEXT_CRLF 1, TEXT_LF 2, AUTO_CRLF 3 and AUTO_LF 4.
		// The AUTO variants pass true so the converter detects binary content, and DIRECT or an
		// unmapped type returns the stream unwrapped.
		return switch (getEolStreamTypeMap()[eolStreamType.ordinal()]) {
			case 1 -> new AutoCRLFOutputStream(out, false);
            case 2 -> new AutoLFOutputStream(out, false);
            case 3 -> new AutoCRLFOutputStream(out, true);
            case 4 -> new AutoLFOutputStream(out, true);
            default -> out;
        };
	}

	/**
	 * Checkout rules are checked in this order, so earlier attributes win. Text unset, crlf unset
	 * or crlf=input give DIRECT, and crlf set defers to the working-tree settings. Eol=crlf gives
	 * AUTO_CRLF with text=auto and TEXT_CRLF otherwise, and eol=lf gives DIRECT.
	 */
	private static CoreConfig.EolStreamType checkoutEolStreamType(WorkingTreeOptions coreConfig, Attributes attrs) {
		if (attrs.isUnset("text")) {
			return CoreConfig.EolStreamType.DIRECT;
		}

		if (attrs.isSet("crlf")) {
			final CoreConfig.EolStreamType eol = workingTreeEolStreamType(coreConfig);
			return eol;
		}

		if (attrs.isUnset("crlf")) {
			return CoreConfig.EolStreamType.DIRECT;
		}

		if ("input".equals(attrs.getValue("crlf"))) {
			return CoreConfig.EolStreamType.DIRECT;
		}

		final String eol = attrs.getValue("eol");
		if (eol != null) {
			if ("crlf".equals(eol)) {
				if ("auto".equals(attrs.getValue("text"))) {
					return CoreConfig.EolStreamType.AUTO_CRLF;
				}
				return CoreConfig.EolStreamType.TEXT_CRLF;
			}

			if ("lf".equals(eol)) {
				return CoreConfig.EolStreamType.DIRECT;
			}

			// For invalid values we fall through.
		}

		if (attrs.isSet("text")) {
			// Platform default eol type
			return workingTreeEolStreamType(coreConfig);
		}

		// Text=auto turns the working-tree type into its auto form. Example: autocrlf=true gives
		// TEXT_CRLF, returned as AUTO_CRLF; autocrlf=input gives DIRECT, returned unchanged.
		if ("auto".equals(attrs.getValue("text"))) {
			final CoreConfig.EolStreamType autoCrlf = workingTreeEolStreamType(coreConfig);
			switch (getEolStreamTypeMap()[autoCrlf.ordinal()]) {
			case 1:
				return CoreConfig.EolStreamType.AUTO_CRLF;
			case 2:
				return CoreConfig.EolStreamType.AUTO_LF;
			default:
				// Do nothing
			}
			return autoCrlf;
		}

		// When no attribute decided the type, only autocrlf=true (code 2) converts on checkout, as
		// AUTO_CRLF.
		switch (getAutoCrlfMap()[coreConfig.getAutoCRLF().ordinal()]) {
		case 2:
			return CoreConfig.EolStreamType.AUTO_CRLF;
		default:
			return CoreConfig.EolStreamType.DIRECT;
		}
	}

	/**
	 * Wrap the given InputStream so that line endings are converted
	 * according to the given EolStreamType when reading.
	 * @param in the stream to wrap
	 * @param eolStreamType the conversion to apply
	 * @param detectBinary whether the stream is read for a checkout
	 * @return the stream
	 */
	public static InputStream wrapInputStream(InputStream in, CoreConfig.EolStreamType eolStreamType, boolean detectBinary) {
		// Uses the same codes as wrapOutputStream. TEXT_LF uses AutoLFInputStream.create, and
		// AUTO_CRLF and AUTO_LF enable binary detection.
		switch (getEolStreamTypeMap()[eolStreamType.ordinal()]) {
		case 1:
			return new AutoCRLFInputStream(in, false);
		case 2:
			return AutoLFInputStream.create(in);
		case 3:
			return new AutoCRLFInputStream(in, true);
		case 4:
			// AUTO_LF always detects binary; the detectBinary argument only adds FOR_CHECKOUT to
			// the flags.
			EnumSet<AutoLFInputStream.StreamFlag> flags;
            if (detectBinary) {
                flags = EnumSet.of(
                        AutoLFInputStream.StreamFlag.DETECT_BINARY,
				AutoLFInputStream.StreamFlag.FOR_CHECKOUT);
            }
            else {
                flags = EnumSet.of(AutoLFInputStream.StreamFlag.DETECT_BINARY);
            }
			return new AutoLFInputStream(in, flags);
		default:
			return in;
		}
	}

	public static int[] getEolStreamTypeMap() {
		int[] EolStreamTypeMap = eolStreamTypeCache;
		if (EolStreamTypeMap != null) {
			return EolStreamTypeMap;
		}
		// Codes: TEXT_CRLF 1, TEXT_LF 2, AUTO_CRLF 3, AUTO_LF 4, DIRECT 5. DIRECT gets its own
		// code, but every switch sends it to the default branch.
		EolStreamTypeMap = new int[CoreConfig.EolStreamType.values().length];
		try {
			EolStreamTypeMap[CoreConfig.EolStreamType.AUTO_CRLF.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			EolStreamTypeMap[CoreConfig.EolStreamType.AUTO_LF.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			EolStreamTypeMap[CoreConfig.EolStreamType.DIRECT.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			EolStreamTypeMap[CoreConfig.EolStreamType.TEXT_CRLF.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			EolStreamTypeMap[CoreConfig.EolStreamType.TEXT_LF.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		eolStreamTypeCache = EolStreamTypeMap;
		return EolStreamTypeMap;
	}

	/**
	 * Equivalent to calling {@code wrapInputStream(in, eolStreamType, false)}
	 * @param in the stream to wrap
	 * @param eolStreamType the conversion to apply
	 * @return the stream
	 */
	public static InputStream wrapInputStream(InputStream in,
			CoreConfig.EolStreamType eolStreamType) {
		return wrapInputStream(in, eolStreamType, false);
	}

	/**
	 * Determine the EolStreamType to be used.
	 *
	 * @param opType
	 *            the operation type
	 * @param coreConfig
	 *            the repository configuration
	 * @param attrs
	 *            the attributes
	 * @return the EolStreamType to be used
	 */
	public static CoreConfig.EolStreamType getEolStreamType(TreeWalk.OperationType opType, WorkingTreeOptions coreConfig, Attributes attrs) {
		// CHECKOUT_OP is code 1 and CHECKIN_OP is code 2; any other operation, or one missing from
		// the table, throws IllegalArgumentException.
		return switch (getOperationTypeMap()[opType.ordinal()]) {
            case 1 -> checkoutEolStreamType(coreConfig, attrs);
            case 2 -> checkinEolStreamType(coreConfig, attrs);
            default -> throw new IllegalArgumentException("unknown OperationType " + opType);
        };
	}

	public static int[] getOperationTypeMap() {

		int[] operationTypeMap = operationTypeCache;
		if (operationTypeMap != null) {
			return operationTypeMap;
		}
		operationTypeMap = new int[TreeWalk.OperationType.values().length];
		try {
			operationTypeMap[
					TreeWalk.OperationType.CHECKIN_OP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			operationTypeMap[
					TreeWalk.OperationType.CHECKOUT_OP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		operationTypeCache = operationTypeMap;
		return operationTypeMap;
	}

	/**
	 * Check-in rules are checked in this order. Text unset or crlf unset give DIRECT; crlf set,
	 * crlf=input, any eol value or text set give TEXT_LF; text=auto gives AUTO_LF; otherwise
	 * autocrlf true or input gives AUTO_LF. Example: text=auto with eol=crlf yields AUTO_LF,
	 * because text=auto is tested before eol.
	 */
	private static CoreConfig.EolStreamType checkinEolStreamType(
			WorkingTreeOptions coreConfig, Attributes attrs) {
		if (attrs.isUnset("text")) {
			return CoreConfig.EolStreamType.DIRECT;
		}

		if (attrs.isSet("crlf")) {
			return CoreConfig.EolStreamType.TEXT_LF;
		}

		if (attrs.isUnset("crlf")) {
			return CoreConfig.EolStreamType.DIRECT;
		}

		if ("input".equals(attrs.getValue("crlf"))) {
			return CoreConfig.EolStreamType.TEXT_LF;
		}

		if ("auto".equals(attrs.getValue("text"))) {
			return CoreConfig.EolStreamType.AUTO_LF;
		}

		if (attrs.getValue("eol") != null) {
			return CoreConfig.EolStreamType.TEXT_LF;
		}

		if (attrs.isSet("text")) {
			return CoreConfig.EolStreamType.TEXT_LF;
		}

		switch (getAutoCrlfMap()[coreConfig.getAutoCRLF().ordinal()]) {
		case 2:
		case 3:
			return CoreConfig.EolStreamType.AUTO_LF;
		default:
			return CoreConfig.EolStreamType.DIRECT;
		}

	}

	public static int[] getEolMap() {

		int[] eolMap = eolCache;
		if (eolMap != null) {
			return eolMap;
		}
		// Codes: CRLF is 1, LF is 2, NATIVE is 3.
		eolMap = new int[CoreConfig.EOL.values().length];
		try {
			eolMap[CoreConfig.EOL.CRLF.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			eolMap[CoreConfig.EOL.LF.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			eolMap[CoreConfig.EOL.NATIVE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

		eolCache = eolMap;
		return eolMap;
	}

	/**
	 * Autocrlf takes precedence over core.eol: true gives TEXT_CRLF and input gives DIRECT.
	 * Core.eol decides only when autocrlf is false or unmapped.
	 */
	private static CoreConfig.EolStreamType workingTreeEolStreamType(WorkingTreeOptions coreConfig) {
		switch (getAutoCrlfMap()[coreConfig.getAutoCRLF().ordinal()]) {
		case 2:
			return CoreConfig.EolStreamType.TEXT_CRLF;
		case 3:
			return CoreConfig.EolStreamType.DIRECT;
		}

		// Eol=crlf gives TEXT_CRLF, eol=native follows the platform reported by SystemReader, and
		// eol=lf gives DIRECT. Example: autocrlf=false with eol=native on a non-Windows system
		// gives TEXT_LF.
		switch (getEolMap()[coreConfig.getEOL().ordinal()]) {
		case 1:
			return CoreConfig.EolStreamType.TEXT_CRLF;
		case 3:
			if (SystemReader.getInstance()
					.isWindows()) {
				return CoreConfig.EolStreamType.TEXT_CRLF;
			} else {
                return CoreConfig.EolStreamType.TEXT_LF;
            }
		default:
			return CoreConfig.EolStreamType.DIRECT;
		}
	}

	/**
	 * Filled on first use by getEolMap, in the same way as the three caches declared above.
	 */
	private static volatile int[] eolCache;



}
