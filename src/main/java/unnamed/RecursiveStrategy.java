package unnamed;

public class RecursiveStrategy extends BaseStrategy {
    
    @Override
    public Walker createWalker(ObjectWriter writer, ConfigReader reader) {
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
