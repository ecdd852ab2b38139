/*
 * Holds the parameters of one fetch request: shallow and wanted object ids, depth, filter spec,
 * capabilities, maximum count, ref names and client agent. Values are set once in the constructor
 * and exposed both as public final fields and through getters.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.FilterSpec;

public abstract class FetchRequest {

    public final Set<ObjectId> shallowIds;

    public final int depth;

    public final Set<ObjectId> wantIds;

    public final FilterSpec options;

    public final Set<String> capabilities;

    public final int maxCount;

    public final List<String> refNames;

    @Nullable public final String agent;

    public FetchRequest(
            @NonNull Set<ObjectId> shallowIds,
            int depth,
            @NonNull Set<ObjectId> wantIds,
            @NonNull FilterSpec options,
            @NonNull Set<String> capabilities,
            int maxCount,
            @NonNull List<String> refNames,
            @Nullable String agent) {
        // Every argument except depth, maxCount and agent goes through requireNonNull, so a null
        // set, list or filter fails here with NullPointerException, checked in the order of these
        // assignments. The collections are stored as passed, not copied, so later changes by the
        // caller show through the fields and getters.
        this.shallowIds = Objects.requireNonNull(shallowIds);
        // depth and maxCount are kept without any range check.
        this.depth = depth;
        this.wantIds = Objects.requireNonNull(wantIds);
        this.options = Objects.requireNonNull(options);
        this.capabilities = Objects.requireNonNull(capabilities);
        this.maxCount = maxCount;
        this.refNames = Objects.requireNonNull(refNames);
        this.agent = agent;
    }

    /** {@return agent name or null} */
    @Nullable
    public String getAgent() {
        return this.agent;
    }

    public int getDepth() {
        return this.depth;
    }

    @NonNull
    public Set<ObjectId> getWantIds() {
        return this.wantIds;
    }

    @NonNull
    public FilterSpec getOptions() {
        return this.options;
    }

    @NonNull
    public Set<String> getCapabilities() {
        return this.capabilities;
    }

    @NonNull
    public List<String> getRefNames() {
        return this.refNames;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    @NonNull
    public Set<ObjectId> getShallowIds() {
        return this.shallowIds;
    }
}
