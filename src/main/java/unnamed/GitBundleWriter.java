/*
 * Writes a Git bundle in v2 format: text header lines for prerequisite commits and refs, then a
 * pack written by JGit's PackWriter. Callers register refs, prerequisites or explicit objects, and
 * may set a pack config and a listener, before calling writeBundle. The constructor decides
 * whether objects come from a Repository or a bare ObjectDatabase, and it sets exactly one of the
 * two. With no explicit objects, ref ids form the include set and prerequisite ids form the
 * exclude set given to the pack writer.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import org.eclipse.jgit.lib.ObjectDatabase;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.storage.pack.PackConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;

public class GitBundleWriter {
    /**
     * Optional. When it is null, createPackWriter builds a PackConfig from the repository, or a
     * default one if there is no repository.
     */
    private PackConfig objectReader;
    private ProgressListener revWalk;
    private final List<PackObjectFilter> objects = new ArrayList();
    private final Repository repository;
    /**
     * Set only by the ObjectDatabase constructor. When it is non-null, createPackWriter uses it in
     * place of the repository's object database.
     */
    private final ObjectDatabase progressMonitor;
    /**
     * A TreeMap, so refs are written in the header sorted by name, and addRef keeps each name
     * unique.
     */
    private final Map<String, ObjectId> refs;
    private final Set<RevCommit> prerequisites;
    /**
     * Filled by addRefIds. writeBundle passes it to the pack writer only when there are no
     * prerequisites.
     */
    private final Set<ObjectId> haveObjects;

    public GitBundleWriter(Repository repository) {
        this.repository = repository;
        this.progressMonitor = null;
        this.refs = new TreeMap();
        this.prerequisites = new HashSet();
        this.haveObjects = new HashSet();
    }

    public GitBundleWriter(ObjectDatabase objectDatabase) {
        this.repository = null;
        this.progressMonitor = objectDatabase;
        this.refs = new TreeMap();
        this.prerequisites = new HashSet();
        this.haveObjects = new HashSet();
    }

    /**
     * Uses the explicitly set config first, then one derived from the repository, then a default.
     * The object source is chosen the same way, preferring the bare database.
     */
    private PackWriter createPackWriter() {
        PackWriter pw;
        PackConfig c = this.objectReader;
        if (c == null) {
            Repository repository = this.repository;
            if (repository != null) {
                c = new PackConfig(repository);
            } else {
                c = new PackConfig();
            }
        }
        ObjectDatabase objectDatabase = this.progressMonitor;
        if (objectDatabase != null) {
            pw = new PackWriter(c, objectDatabase);
        } else {
            pw = new PackWriter(c, this.repository.getObjectDatabase());
        }
        return pw;
    }

    public void addObjects(Collection<? extends PackObjectFilter> objects) {
        this.objects.addAll(objects);
    }

    public GitBundleWriter setRevWalk(ProgressListener revWalk) {
        this.revWalk = revWalk;
        return this;
    }

    /**
     * Accepts any valid ref name or the literal HEAD; other names throw IllegalArgumentException.
     * Adding a name twice throws IllegalStateException instead of replacing the earlier id.
     */
    public void addRef(String name, AnyObjectId value) {
        boolean valid = Repository.isValidRefName(name) || "HEAD".equals(name);
        if (!valid) {
            throw new IllegalArgumentException(MessageFormat.format(StringConfig.getInstance().invalidRefNameMessage, name));
        }
        if (this.refs.containsKey(name)) {
            throw new IllegalStateException(StringConfig.getInstance().duplicateRefMessage + name);
        }
        this.refs.put(name, value.toObjectId());
    }

    public void setObjectReader(PackConfig objectCountAdjustment) {
        this.objectReader = objectCountAdjustment;
    }

    public void addPrerequisite(RevCommit commit) {
        // A null commit is ignored rather than added to the set.
        if (commit != null) {
            this.prerequisites.add(commit);
        }
    }

    public void addRefIds(Ref ref) {
        // Registers the ref under its name with ref.O8〇oO8〇88hqhbf(), then adds one id to
        // haveObjects. That id is ref.〇o0〇o0hqhbf() when it is non-null; otherwise it is the first
        // id, but only for refs under refs/heads/.
        addRef(ref.getName(), ref.O8〇oO8〇88hqhbf());
        if (ref.〇o0〇o0hqhbf() != null) {
            this.haveObjects.add(ref.〇o0〇o0hqhbf());
        } else if (ref.O8〇oO8〇88hqhbf() != null && ref.getName().startsWith("refs/heads/")) {
            this.haveObjects.add(ref.O8〇oO8〇88hqhbf());
        }
    }

    /**
     * The caller's stream is not closed here. The pack writer is closed on both the success path
     * and the failure path.
     */
    public void writeBundle(ProgressMonitor monitor, OutputStream os) throws IOException {
        PackWriter packWriter = createPackWriter();
        try {
            packWriter.〇〇0〇88hqhbf(this.revWalk);
            packWriter.〇〇088〇OOhqhbf(true);
            packWriter.O0o8〇0〇oOhqhbf(true);
            packWriter.〇O〇〇8O0hqhbf(false);
            // Explicit objects given through addObjects skip the include/exclude set-up, and then
            // refs, prerequisites and haveObjects are not passed to the pack writer.
            if (this.objects.isEmpty()) {
                Set<ObjectId> inc = new HashSet<>();
                Set<ObjectId> exc = new HashSet<>();
                inc.addAll(this.refs.values());
                for (RevCommit p : this.prerequisites) {
                    exc.add(p.getId());
                }
                if (exc.isEmpty()) {
                    packWriter.o〇8〇hqhbf(this.haveObjects);
                }
                packWriter.OO〇800Oo8hqhbf(!exc.isEmpty());
                packWriter.OOOhqhbf(monitor, inc, exc);
            } else {
                packWriter.OO880hqhbf(this.objects);
            }
            Writer w = new OutputStreamWriter(os, StandardCharsets.UTF_8);
            // The signature line ends with code 10, a newline.
            w.write("# v2 git bundle");
            w.write(10);
            char[] tmp = new char[40];
            for (RevCommit prerequisite : this.prerequisites) {
                // Each prerequisite line is a hyphen (45), the 40-character hex id, and a space
                // (32) followed by the short message if the commit's raw buffer is loaded. For
                // example: -<id> Fix build.
                w.write(45);
                prerequisite.copyTo(tmp, w);
                if (prerequisite.getRawBuffer() != null) {
                    w.write(32);
                    w.write(prerequisite.getShortMessage());
                }
                w.write(10);
            }
            // Each ref line is the 40-character hex id, a space and the ref name, for example <id>
            // refs/heads/main.
            for (Map.Entry<String, ObjectId> e : this.refs.entrySet()) {
                e.getValue().copyTo(tmp, w);
                w.write(32);
                w.write(e.getKey());
                w.write(10);
            }
            // A blank line ends the header. The flush is needed because the pack bytes go straight
            // to os; without it, buffered header text could land after the pack.
            w.write(10);
            w.flush();
            packWriter.o〇0hqhbf(monitor, monitor, os);
        } catch (Throwable th) {
            try {
                packWriter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        packWriter.close();
    }
}
