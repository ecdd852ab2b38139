/*
 * Merge function for two Ref values. It passes both to UploadPack.〇o〇hqhbf and then returns the
 * second one, so in a keyed merge the later ref wins. Non-Ref arguments throw ClassCastException
 * at the casts.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class ReturnLatterRefOperator implements BinaryOperator {
	/** A shared, reusable instance of {@code ReturnLatterRefOperator}. */
	public static final ReturnLatterRefOperator INSTANCE = new ReturnLatterRefOperator();

	@Override
	public final Object apply(Object left, Object right) {
		Ref leftRef = (Ref) left;
		Ref rightRef = (Ref) right;
		UploadPack.〇o〇hqhbf(leftRef, rightRef);
		return rightRef;
	}
}
