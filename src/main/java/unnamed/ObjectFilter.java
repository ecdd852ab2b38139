package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;

public abstract class ObjectFilter {
    public static final ObjectFilter ALL = new AcceptAllFilter(null);

    public abstract boolean include(ExtendedWalk walker, ObjectRef life) throws MissingObjectException, IncorrectObjectTypeException, IOException;

    public static final class AcceptAllFilter extends ObjectFilter {
        private AcceptAllFilter() {}

        public AcceptAllFilter(AcceptAllFilter unused) {
            this();
        }

        @Override
        public boolean include(ExtendedWalk walker, ObjectRef object) {
            return true;
        }
    }
}
