package unnamed;

import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

/** Credentials provider with a shared default instance. */
public abstract class CredentialsProvider {
    private static volatile CredentialsProvider instance;

    /**
     * Get currently installed credentials provider.
     *
     * @return default credentials provider, or null if one was not installed.
     */
    public static CredentialsProvider getInstance() {
        return instance;
    }

    /**
     * Set the default credentials provider.
     *
     * @param cp new provider, or null for no default provider.
     */
    public static void setInstance(CredentialsProvider cp) {
        instance = cp;
    }

    /**
     * Ask the provider to reset any cached data.
     *
     * @param uri location with credentials required.
     */
    public void reset(URIish uri) {
        // Do nothing by default.
    }

    /**
     * Whether this CredentialsProvider can supply the requested items.
     *
     * @param uri location with credentials required.
     * @param items credentials requested by the caller.
     * @return true if this provider can supply these items.
     * @throws UnsupportedCredentialItem this provider cannot supply the items specified.
     */
    public abstract boolean canProvideFor(URIish uri, WipeableValue... items)
            throws UnsupportedCredentialItem;

    public boolean supportsAll(URIish uri, List<WipeableValue> items)
            throws UnsupportedCredentialItem {
        return canProvideFor(uri, items.toArray(new WipeableValue[0]));
    }

    /**
     * Whether this CredentialsProvider can satisfy the requested items.
     *
     * @param items credentials requested.
     * @return true if this provider can supply these items.
     */
    public abstract boolean canSatisfy(WipeableValue... items);

    /**
     * Does this provider expect user interactions?
     *
     * @return <code>true</code> if this provider require user interactions,
     *     <code>false</code> else.
     */
    public abstract boolean isInteractive();

    /**
     * @param items a list of items to check
     * @return <code>true</code> if <code>items</code> contains at least one <code>null</code> entry.
     */
    public static boolean anyNull(WipeableValue... items) {
        for (WipeableValue wv : items) if (wv == null) return true;
        return false;
    }
}
