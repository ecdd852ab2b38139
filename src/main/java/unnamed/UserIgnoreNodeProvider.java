/*
 * Builds Attributes from the user's excludes file, whose path is read from the archive's
 * configuration. A leading "~/" is resolved against the resolver's home directory; any other path
 * is resolved with a null base. The result is null when the file contributed no entries.
 */
package unnamed;

import org.eclipse.jgit.attributes.Attributes;

import java.io.IOException;

import org.eclipse.jgit.lib.CoreConfig;

/**
 * Provider of {@link Attributes} from user configuration.
 */
public class UserIgnoreNodeProvider extends Attributes {
    public final ArchiveFile repository;

    /**
     * Construct an ignore node provider for a given Repository
     * instance.
     *
     * @param repository
     */
    public UserIgnoreNodeProvider(ArchiveFile repository) {

        this.repository = repository;
    }

    public Attributes loadUserIgnores() throws IOException {
        Attributes ignoreNode = new Attributes();
        PathResolver resolver = repository.getResolver();
        final String excludesFile = repository.getConfig().getString(CoreConfig.O8〇oO8〇88hqhbf).getValue();
        // With no configured path, nothing is written and the method returns null.
        if (excludesFile != null) {
            AttributeWriter.INSTANCE.write(ignoreNode, excludesFile.startsWith("~/") ? resolver.resolve(resolver.getHome(), excludesFile.substring(2)) : resolver.resolve(null, excludesFile));
        }
        // Returns null rather than an empty node, so callers must treat null as no user ignores.
        return ignoreNode.getEntries().isEmpty() ? null : ignoreNode;
    }
}
