/*
 * Answers whether every base object is reachable from a set of heads by growing a reachability
 * bitmap one head at a time. Each head's bitmap, built by ObjectSetCollector, is ORed into an
 * accumulator, and bases found in it are struck from a working list. The method returns empty once
 * the list empties, otherwise the first base still unmatched after all heads.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.BitmapIndex.BitmapBuilder;
import org.eclipse.jgit.revwalk.ObjectReachabilityChecker;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.RevObject;

public class MergeBaseFinder implements ObjectReachabilityChecker {
    private final ObjectWalk repo;

    public MergeBaseFinder(ObjectWalk repo) {
        this.repo = repo;
    }

    @Override
    public Optional<RevObject> areAllReachable(Collection<RevObject> bases, Stream<RevObject> heads) throws IOException {
        try {

            List<RevObject> remaining = new ArrayList<>(bases);
            BitmapBuilder acc = null;
            ObjectSetCollector c = new ObjectSetCollector(repo, repo.getObjectReader().getBitmapIndex(), null);
            for (Iterator<RevObject> it = heads.iterator(); it.hasNext(); ) {
                BitmapBuilder x = c.collect(Arrays.asList(it.next()), acc, true);
                // The OR makes acc cover everything reachable from all heads so far, not just the
                // current one.
                if (acc != null)
                    x = acc.or(x);
                acc = x;
                // With bases [A, B], a first head reaching A leaves [B], and a second head
                // reaching B empties the list and returns early.
                remaining.removeIf(acc::contains);
                if (remaining.isEmpty()) {
                    return Optional.empty();
                }
            }
            // all heads walked: the first base no head accepted
            return Optional.of(remaining.get(0));
        } catch (MissingObjectException | IncorrectObjectTypeException e) {
            // Missing or wrongly typed objects become an unchecked IllegalStateException; other
            // IOExceptions propagate unchanged.
            throw new IllegalStateException(e);
        }

    }
}
