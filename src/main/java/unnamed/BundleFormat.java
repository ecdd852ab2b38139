package unnamed;

public interface BundleFormat extends Connectable {
    String BUNDLE_V2_HEADER = "# v2 git bundle";
}
