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
import org.eclipse.jgit.revwalk.RevObject;

public class MergeBaseFinder implements CommitFinder {
    private final RevWalkContext repo;

    public MergeBaseFinder(RevWalkContext repo) {
        this.repo = repo;
    }

    @Override
    public Optional<RevObject> findMergeBase(Collection<RevObject> bases, Stream<RevObject> heads) throws IOException {
        try {

            List<RevObject> remaining = new ArrayList<>(bases);
            CommitCollector acc = null;
            ObjectSetCollector c = new ObjectSetCollector(repo, repo.getRevWalk().getObjectReader(), null);
            for (Iterator<RevObject> it = heads.iterator(); it.hasNext(); ) {
                CommitCollector x = c.collect(Arrays.asList(it.next()), acc, true);
                if (acc != null)
                    x = acc.merge(x);
                acc = x;
                remaining.removeIf(acc::accepts);
                if (remaining.isEmpty()) {
                    return Optional.empty();
                }
            }
            // all heads walked: the first base no head accepted
            return Optional.of(remaining.get(0));
        } catch (MissingObjectException | IncorrectObjectTypeException e) {
            throw new IllegalStateException(e);
        }

    }
}
