/*
 * An immutable pair, built by TagInfoRegistry, of a package name and a flag. The flag is true when
 * SystemPropertyReader.isAllowed found the package to be neither the app's own nor enabled.
 */
package unnamed;

/**
 * The push service an app's commands go to: its package, and whether it must first be sent the app's connect
 * configuration (it is installed but not enabled).
 */
public final class TagInfo {
    private final String realTag;
    private final boolean needsConfigUpdate;

    public TagInfo(String realTag, boolean needsConfigUpdate) {
        this.realTag = realTag;
        this.needsConfigUpdate = needsConfigUpdate;
    }

    public String getRealTag() {
        return realTag;
    }

    public boolean needsConfigUpdate() {
        return needsConfigUpdate;
    }
}
