/*
 * Decides, for each object an ObjectWalk reaches, whether that object is included; ALL is a shared
 * filter that includes everything.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.revwalk.ObjectWalk;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;

public abstract class ObjectFilter {
    public static final ObjectFilter ALL = new AcceptAllFilter(null);

    /**
     * Implementations may throw JGit's missing-object, wrong-type or I/O exceptions.
     */
    public abstract boolean include(ObjectWalk walker, AnyObjectId life) throws MissingObjectException, IncorrectObjectTypeException, IOException;

    public static final class AcceptAllFilter extends ObjectFilter {
        private AcceptAllFilter() {}

        /**
         * Public constructor whose argument is ignored; ALL passes null to it.
         */
        public AcceptAllFilter(AcceptAllFilter unused) {
            this();
        }

        @Override
        public boolean include(ObjectWalk walker, AnyObjectId object) {
            return true;
        }
    }
}
