/*
 * Strategy named "recursive" whose three createWalker overloads each build a RecursiveWalker, from
 * either a writer and Config or a JGit Repository; the repository-only overload passes false for
 * inCore.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;

import org.eclipse.jgit.lib.Repository;

public class RecursiveStrategy extends BaseStrategy {
    
    @Override
    public Walker createWalker(ObjectWriter writer, Config reader) {
        return new RecursiveWalker(writer, reader);
    }
    
    @Override
    public Walker createWalker(Repository repo, boolean inCore) {
        return new RecursiveWalker(repo, inCore);
    }
    
    @Override
    public Walker createWalker(Repository repo) {
        return new RecursiveWalker(repo, false);
    }
    
    @Override
    public String getStrategyName() {
        return "recursive";
    }
}
