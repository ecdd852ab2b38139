/*
 * Creates and checks push-certificate nonces for JGit. A nonce is the time, a hyphen and the
 * uppercase hex HMAC-SHA1 of "repository identifier:time", keyed by the seed. verify settles the
 * empty, equal and non-strict cases first. In strict mode it re-signs the nonce's own time and
 * then compares that time with the expected one against the slop.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.jgit.transport.NonceGenerator;
import org.eclipse.jgit.transport.PushCertificate.NonceStatus;

public class SeedNonceSource implements NonceGenerator {
	/**
	 * Keyed once in the constructor and shared by every call; createNonce is synchronized because
	 * one Mac cannot be used by two threads at once.
	 */
	private Mac mac;

	public SeedNonceSource(String seed) throws IllegalStateException {
		super();
		try {
			// ISO-8859-1 turns each character below 256 into exactly one byte of key material.
			byte[] macSeed = seed.getBytes(StandardCharsets.ISO_8859_1);
			SecretKeySpec key = new SecretKeySpec(macSeed, "HmacSHA1");
			mac = Mac.getInstance("HmacSHA1");
			mac.init(key);
		} catch (InvalidKeyException | NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static final String HEX_DIGITS = "0123456789ABCDEF";

	/**
	 * Each byte becomes two digits, high nibble first; masking with 0xf0 clears the sign, so
	 * (byte)0xF0 gives 15 and then 0, which is "F0".
	 */
	private static String toHex(byte[] data) {
		StringBuilder ret = new StringBuilder(2 * data.length);

		for (byte b : data) {
			ret.append(HEX_DIGITS.charAt((b & 0xf0) >> 4));
			ret.append(HEX_DIGITS.charAt(b & 0x0f));
		}

		return ret.toString();
	}

	@Override
	public synchronized String createNonce(Repository db, long time)
			throws IllegalStateException {
		// Example: identifier "repo" and time 100 sign "repo:100", and the result is "100-"
		// followed by 40 hex digits from the 20-byte MAC.
		String data = db.getIdentifier() + ":" + time;
		byte[] toSign = data.getBytes(StandardCharsets.UTF_8);
		byte[] out = mac.doFinal(toSign);
		String sig = toHex(out);
		return Long.toString(time) + '-' + sig;
	}

	@Override
	public NonceStatus verify(String nonce, String expected, Repository db, boolean strict,
			int slopSeconds) {
		if (nonce.isEmpty())
			return NonceStatus.MISSING;
		if (expected.isEmpty())
			return NonceStatus.UNSOLICITED;
		if (nonce.equals(expected))
			return NonceStatus.OK;
		// In non-strict mode any nonce that differs from the expected one is rejected without
		// parsing.
		if (!strict)
			return NonceStatus.BAD;

		// Both strings need a hyphen, because the time is read from the text before the first one.
		int removeHyphen = expected.indexOf('-');
		int removeHyphenNonce = nonce.indexOf('-');
		if (removeHyphen == -1 || removeHyphenNonce == -1)
			return NonceStatus.BAD;

		String timeStr = nonce.substring(0, removeHyphenNonce);
		String exp = expected.substring(0, removeHyphen);

		long givenTime;
		long actualTime;
		try {
			givenTime = Long.parseLong(timeStr);
			actualTime = Long.parseLong(exp);
		} catch (IllegalArgumentException e) {
			return NonceStatus.BAD;
		}

		// Re-signs with the nonce's own time, so a nonce whose time or signature was altered gives
		// BAD here.
		if (!createNonce(db, givenTime).equals(nonce))
			return NonceStatus.BAD;
		// Example: times 100 and 105 give OK with slop 5 and SLOP with slop 4.
		if (Math.abs(actualTime - givenTime) <= slopSeconds)
			return NonceStatus.OK;
		return NonceStatus.SLOP;
	}
}
