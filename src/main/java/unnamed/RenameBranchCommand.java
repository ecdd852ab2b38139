/*
 * Renames a local or remote-tracking branch. The setters work only while the command is still
 * callable. call resolves the old name to a full ref, using the current branch when the old name
 * is null. It then builds the new full name in the same namespace, checks that name, renames the
 * ref, and for local branches moves the branch's config section to the new name. After a rename
 * attempt the command can no longer be called, and I/O failures are rethrown as
 * JGitInternalException.
 */
package unnamed;

import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.jgit.api.errors.DetachedHeadException;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.InvalidRefNameException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.api.errors.NoHeadException;
import org.eclipse.jgit.api.errors.RefAlreadyExistsException;
import org.eclipse.jgit.api.errors.RefNotFoundException;
import org.eclipse.jgit.lib.ConfigConstants;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class RenameBranchCommand extends GitCommand<Ref> {
    private String oldName;

    private String newName;

    public RenameBranchCommand(Repository repo) {
        super(repo);
    }

    public RenameBranchCommand setOldName(String oldName) {
        checkCallable();
        this.oldName = oldName;
        return this;
    }

    public RenameBranchCommand setNewName(String newName) {
        checkCallable();
        this.newName = newName;
        return this;
    }

    @Override
    public Ref call() throws GitAPIException, RefNotFoundException,
            InvalidRefNameException, RefAlreadyExistsException,
            DetachedHeadException {
        checkCallable();
        // A new name is required; null is rejected before the repository is touched.
        if (newName == null)
            throw new InvalidRefNameException(MessageFormat.format(
                    StringConfig.getInstance().invalidRefName, "<null>"));

        try {
            String fullOldName;
            if (oldName != null) {
                // The exact name is tried first. If it is not found, the name is tried under
                // refs/heads/ and refs/remotes/, and a name found under both is rejected as
                // ambiguous.
                Ref oldRef = repo.findRef(oldName);
                if (oldRef == null) {

                    // try heads and remotes - if not already fully qualified ref
                    Ref headRef = repo.findRef(Constants.R_HEADS + oldName);
                    Ref remoteRef = repo.findRef(Constants.R_REMOTES + oldName);

                    if (headRef != null && remoteRef != null)
                        throw new RefNotFoundException(MessageFormat.format(StringConfig.getInstance().ambiguousRef,
                                oldName, headRef.getName(), remoteRef.getName()));
                    else if (headRef != null)
                        oldRef = headRef;
                    else if (remoteRef != null)
                        oldRef = remoteRef;
                    else
                        throw new RefNotFoundException(MessageFormat
                                .format(StringConfig.getInstance().refNotFound, oldName));
                }


                fullOldName = oldRef.getName();
            }
            else
            {
                // oldName == null renames current branch
                fullOldName = repo.getFullBranch();
                // A null full branch means HEAD cannot be resolved.
                if (fullOldName == null)
                    throw new NoHeadException(StringConfig.getInstance().noHead);

                // On a detached HEAD the full branch is a commit id rather than a ref name, so
                // there is no branch to rename.
                if (ObjectId.isId(fullOldName)) {
                    // we are on a detached HEAD, throw DetachedHeadException
                    throw new DetachedHeadException();
                }
            }


            String fullNewName;

            // relative from same namespace location for both "remotes" and "heads"
            if (fullOldName.startsWith(Constants.R_REMOTES)) {
                fullNewName = Constants.R_REMOTES + newName;
            } else if (fullOldName.startsWith(Constants.R_HEADS)) {
                fullNewName = Constants.R_HEADS + newName;
            } else {
                throw new RefNotFoundException(MessageFormat.format(
                        StringConfig.getInstance().invalidRefPrefix,
                        fullOldName));
            }

            // Validation runs on the full new name, after the namespace prefix has been added.
            if (!Repository.isValidRefName(fullNewName))
                throw new InvalidRefNameException(MessageFormat.format(
                        StringConfig.getInstance().invalidRefName, fullNewName));

            // An existing target ref is refused, so the rename never replaces another branch.
            Ref ref = repo.findRef(fullNewName);
            if (ref != null)
                throw new RefAlreadyExistsException(
                        MessageFormat.format(StringConfig.getInstance().refExists, fullNewName));

            RefUpdate.Result result = repo.renameRef(fullOldName, fullNewName).rename();
            // The command is marked used as soon as the rename has been attempted, so a failed
            // rename also cannot be retried with this instance.
            setCallable(false);
            switch (result) {
                case RENAMED:
                    if (fullNewName.startsWith(Constants.R_HEADS))
                        // move the branch configuration over to the new name
                    {
                        // Example: "refs/heads/old" gives "old", the name of the config
                        // subsection.
                        String shortOldName = fullOldName.substring(Constants.R_HEADS.length());

                        StoredConfig config = repo.getConfig();
                        // Each key under the old branch section is moved. Values that already
                        // exist under the new name come first and the old values are appended; for
                        // example, new merge [a] plus old merge [b] gives [a, b].
                        for (String subsec : config.getNames(ConfigConstants.CONFIG_BRANCH_SECTION,
                                shortOldName)) {
                            String[] oldValues = config.getStringList(
                                    ConfigConstants.CONFIG_BRANCH_SECTION,
                                    shortOldName, subsec);
                            if (oldValues.length == 0)
                                continue;

                            String[] newValues = config.getStringList(
                                    ConfigConstants.CONFIG_BRANCH_SECTION,
                                    newName, subsec);
                            if (newValues.length > 0) {
                                String[] tmpValues = new String[newValues.length
                                        + oldValues.length];
                                System.arraycopy(newValues, 0, tmpValues, 0,
                                        newValues.length);
                                System.arraycopy(oldValues, 0, tmpValues,
                                        newValues.length, oldValues.length);
                                oldValues = tmpValues;
                            }
                            config.setStringList(
                                    ConfigConstants.CONFIG_BRANCH_SECTION,
                                    newName, subsec,
                                    Arrays.asList(oldValues));
                        }
                        // The old section is removed only after every key has been copied; save
                        // then writes the config, and an IOException from it is wrapped below.
                        config.unsetSection(
                                ConfigConstants.CONFIG_BRANCH_SECTION,
                                shortOldName);
                        config.save();
                    }

                    // The ref is looked up again so the caller gets the renamed ref; if it cannot
                    // be found, the rename is treated as an internal error.
                    Ref resultRef = repo.findRef(fullNewName);
                    if (resultRef != null)
                        return resultRef;
                    throw new JGitInternalException(
                            StringConfig.getInstance().refMissingAfterRename);

                // Any result other than RENAMED fails, with the result's name in the message.
                default:
                    throw new JGitInternalException(MessageFormat.format(
                            StringConfig.getInstance().renameFailed, result.name()));
            }
        } catch (IOException ioe) {
            // I/O errors from ref lookups, the rename or saving the config are wrapped so that
            // call only throws JGit exception types.
            throw new JGitInternalException(ioe.getMessage(), ioe);
        }
    }

}
