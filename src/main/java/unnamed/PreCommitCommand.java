package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.IOException;
import java.io.PrintStream;

import org.eclipse.jgit.api.errors.AbortedByHookException;

/**
 * Runs the pre-commit hook.
 */
public class PreCommitCommand extends HookCommand<Void> {

    public static final String NAME = "pre-commit";

    /**
     * @param repo {@link Repository}
     * @param outputStream output stream
     */
    public PreCommitCommand(Repository repo, PrintStream outputStream) {
        super(repo, outputStream);
    }

    /**
     * PreCommitCommand constructor
     *
     * @param repo {@link Repository}
     * @param outputStream output stream
     * @param errorStream error output
     */
    public PreCommitCommand(Repository repo, PrintStream outputStream, PrintStream errorStream) {
        super(repo, outputStream, errorStream);
    }

    /** {@inheritDoc} */
    @Override
    public Void call() throws IOException, AbortedByHookException {
        // No explicit arguments
        doRun();
        return null;
    }

    @Override
    public String getHookName() {
        return NAME;
    }
}
