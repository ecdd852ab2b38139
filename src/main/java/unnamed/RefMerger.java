package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMerger implements BinaryOperator {
    public static final RefMerger INSTANCE = new RefMerger();

    @Override
    public final Object apply(final Object p1, final Object e) {
        Ref first = (Ref) p1;
        Ref second = (Ref) e;
        UploadPack.O0o〇〇hqhbf(first, second);
        return second;
    }
}
