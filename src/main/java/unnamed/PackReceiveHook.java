/*
 * Defines a callback that checks a received pack. It is handed a PackContext, a set of object ids
 * and a progress monitor. PackContext is a plain mutable holder for the JGit repository, a
 * RevWalk, the PackParser, the list of ref update commands and a boolean flag. Callers fill it
 * through its setters before calling checkPack.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.Repository;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;
import org.eclipse.jgit.transport.ReceiveCommand;

public interface PackReceiveHook {
    /**
     * The context arrives as the preReceiveEvent parameter. Failures are reported by throwing
     * IOException.
     */
    void checkPack(PackContext preReceiveEvent, Set<ObjectId> objectsFilter,
                   ProgressMonitor progressMonitor) throws IOException;

    /**
     * Each field starts as null (or false for flag) until its setter is called, and no getter
     * checks for that.
     */
    class PackContext {
        private Repository repository;
        /**
         * The RevWalk is stored and exposed under the name state.
         */
        private RevWalk state;
        private PackParser packParser;
        private List<ReceiveCommand> commands;
        private boolean flag;

        public List<ReceiveCommand> getCommands() {
            return commands;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setState(RevWalk state) {
            this.state = state;
        }

        public Repository getRepository() {
            return repository;
        }

        public void setCommands(List<ReceiveCommand> commands) {
            this.commands = commands;
        }

        public PackParser getPackParser() {
            return packParser;
        }

        public RevWalk getState() {
            return state;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setPackParser(PackParser packParser) {
            this.packParser = packParser;
        }

        public void setRepository(Repository repository) {
            this.repository = repository;
        }
    }
}
