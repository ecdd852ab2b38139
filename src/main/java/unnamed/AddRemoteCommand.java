package unnamed;

import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;

import java.io.IOException;
import java.net.URISyntaxException;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.transport.RefSpec;
import org.eclipse.jgit.transport.RemoteConfig;
import org.eclipse.jgit.transport.URIish;

/**
 * Adds a new remote to the repository's configuration with a forced fetch
 * refspec mapping its branches to remote-tracking branches.
 */
public class AddRemoteCommand extends GitCommand<RemoteConfig> {
	/**
	* The new remote's name
	*/
    private String remoteName;

	/**
	* The remotes location
	*/
    private URIish uri;

	/**
	* @param repo the repository
	*/
    public AddRemoteCommand(Repository repo) {
        super(repo);
    }

	/**
	* Set the remote's location
	*
	* @param uri
	* 			the remotes location
	* @return this command
	*/
    public AddRemoteCommand setUri(URIish uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public RemoteConfig call() throws GitAPIException {
        checkCallable();
        try {
            StoredConfig config = repo.getConfig();
            RemoteConfig rc = new RemoteConfig(config, remoteName);
            RefSpec refSpec = new RefSpec().setForceUpdate(true)
                    .setSourceDestination("refs/heads/*",
                            "refs/remotes/" + remoteName + "/*");
            rc.addFetchRefSpec(refSpec);
            rc.addURI(uri);
            rc.update(config);
            config.save();
            return rc;
        } catch (IOException | URISyntaxException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
    }

	/**
	* Set the name of the new remote
	*
	* @param remoteName
	* 			the new remote's name
	* @return this command
	*/
    public AddRemoteCommand setRemoteName(String remoteName) {
        this.remoteName = remoteName;
        return this;
    }
}
