/*
 * Represents a fetch request of haves, wants, depth, filter, options and tag, and offers a builder
 * that collects these step by step before build creates the request. The constructor forwards
 * everything to FetchRequest and fills two further arguments with fixed values.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.FilterSpec;

public final class FetchRequest2 extends FetchRequest {
	public FetchRequest2(@NonNull Set<ObjectId> haves,
			int depth,
	  		@NonNull Set<ObjectId> wants,
	  		@NonNull FilterSpec filter,
			@NonNull Set<String> options,
			@Nullable String tag) {
		// The two arguments this class does not accept are always 0 and an empty list.
		super(haves, depth, wants, filter, options, 0, Collections.emptyList(), tag);
	}

	public final static class FetchRequestBuilder {
		public final Set<ObjectId> haves = new HashSet<>();
		public final Set<ObjectId> wants = new HashSet<>();
		/**
		 * Defaults to NO_FILTER; setFilter rejects null with a NullPointerException.
		 */
		public FilterSpec filter = FilterSpec.NO_FILTER;
		public final Set<String> options = new HashSet<>();
		public int depth;
		public String tag;

		public FetchRequestBuilder setTag(String tag) {
			this.tag = tag;
			return this;
		}

		public FetchRequestBuilder addOptions(Collection<String> options) {
			this.options.addAll(options);
			return this;
		}

		public FetchRequestBuilder setDepth(int depth) {
			this.depth = depth;
			return this;
		}

		/**
		 * Sets ignore duplicates, so adding the same id twice keeps one entry.
		 */
		public FetchRequestBuilder addHave(ObjectId id) {
			haves.add(id);
			return this;
		}

		public FetchRequestBuilder setFilter(@NonNull FilterSpec filter) {
			this.filter = Objects.requireNonNull(filter);
			return this;
		}

		public FetchRequestBuilder addWant(ObjectId id) {
			wants.add(id);
			return this;
		}

		public FetchRequest2 build() {
			return new FetchRequest2(haves, depth, wants, filter, options, tag);
		}
	}
}
