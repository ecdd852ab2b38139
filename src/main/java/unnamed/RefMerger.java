/*
 * Merges two JGit Refs by passing both to UploadPack.O0o〇〇hqhbf and keeping the right-hand one.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMerger implements BinaryOperator {
    public static final RefMerger INSTANCE = new RefMerger();

    @Override
    public final Object apply(final Object left, final Object right) {
        Ref first = (Ref) left;
        Ref second = (Ref) right;
        // Arguments that are not Refs fail the casts above with ClassCastException before this
        // call.
        UploadPack.O0o〇〇hqhbf(first, second);
        return second;
    }
}
