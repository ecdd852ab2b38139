/*
 * Writes a batch of ref updates as a reftable into a new INSERT pack. When the batch is small, the
 * refs are merged with the newest existing table instead of standing alone. applyUpdates picks the
 * path. The merge path renders the refs into memory, compacts them with the newest table into the
 * new pack's output, and passes the newest pack as the set to prune. Each helper takes the store
 * lock only for its own read, so the lock is released between helper calls.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.internal.storage.dfs.DfsPackCompactor;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;

public class ReftableCompactorBase extends RefUpdateBatch {
   private static final int ENTRY_BYTES = 36;
   private final RefStore storage;
   private final DfsObjDatabase objDb;

   public ReftableCompactorBase(RefStore store, DfsObjDatabase database) {
      super(store, store.tables, store.getLock(), store.getOwner());
      this.storage = store;
      this.objDb = database;
   }

   /**
    * Returns the last source's pack as a singleton set, the pruned set of the merge path. It
    * relies on the source list being non-empty, which the earlier isLastPackSmall check
    * established.
    */
   private Set<PackStats> getLastPackSet() throws IOException {
      this.storage.getLock().lock();
      try {
         List<ResourceDescriptor> sources = this.storage.getResourceGroup().getSources();
         return Collections.singleton(sources.get(sources.size() - 1).getPackStats());
      } finally {
         this.storage.getLock().unlock();
      }
   }

   /**
    * The newest table may absorb the update only if it exists, comes from an INSERT pack with no
    * extension but TABLE, and is at most three ref blocks, for example 12288 bytes for a 4096-byte
    * block. The same last index is read from both resources and sources.
    */
   private boolean isLastPackSmall(TableConfig config) throws IOException {
      this.storage.getLock().lock();
      boolean small;
      try {
         ResourceGroup group = this.storage.getResourceGroup();
         List<ResourceHandle> tables = group.getResources();
         small = false;
         if (!tables.isEmpty()) {
            int last = tables.size() - 1;
            PackStats pack = group.getSources().get(last).getPackStats();
            if (pack.getPackSource() == DfsObjDatabase.PackSource.INSERT && isUnreferencedPack(pack)) {
               ResourceHandle top = tables.get(last);
               if (top.size() <= config.getRefBlockSize() * 3) {
                  small = true;
               }
            }
         }
      } finally {
         this.storage.getLock().unlock();
      }
      return small;
   }

   // True when the pack holds no file type other than the table one.
   private boolean isUnreferencedPack(PackStats pack) {
      // A pack with no extensions at all also counts as unreferenced.
      CpuStripes[] extensions = CpuStripes.all();
      int count = extensions.length;

      for(int index = 0; index < count; ++index) {
         CpuStripes extension = extensions[index];
         if (extension != CpuStripes.TABLE && pack.hasExtension(extension)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Merges the newest table, then the in-memory table built from rawBytes, into out with deletes
    * included, and returns the compactor's statistics.
    */
   private ReftableWriter.u3007O8hqhbf writeCombinedTable(OutputStream out, TableConfig config, byte[] rawBytes) throws IOException {
      this.storage.getLock().lock();
      try {
         List<ResourceHandle> tables = this.storage.getResourceGroup().getResources();
         ResourceHandle top = tables.get(tables.size() - 1);
         List<ResourceHandle> inputs = new ArrayList<>(2);
         inputs.add(top);
         inputs.add(new ResourceHandle(TableSource.of(rawBytes)));
         TableCompactor compactor = new TableCompactor(out);
         compactor.setConfig(config);
         compactor.setIncludeDeletes(true);
         compactor.addAll(inputs);
         compactor.compact();
         return compactor.getStats();
      } finally {
         this.storage.getLock().unlock();
      }
   }

   @Override
   public void applyUpdates(List<Ref> newRefs, List<ReceiveCommand> pending) throws IOException {
      // Stays empty on the direct-write path, so nothing is pruned there.
      Set<PackStats> pruned = Collections.emptySet();
      PackStats pack = this.objDb.O〇8O08OOohqhbf(DfsObjDatabase.PackSource.INSERT);
      CpuStripes extension = CpuStripes.TABLE;
      try (PackFileOutput out = this.objDb.Oo〇hqhbf(pack, extension)) {
         TableConfig config = DfsPackCompactor.〇o〇0O〇0Ohqhbf(this.storage.getTableConfig(), out);
         ReftableWriter.u3007O8hqhbf stats;
         // Small updates are merged into the newest table instead of adding another one.
         if (this.storage.shouldCompactOnCommit() && newRefs.size() * 36 <= config.getRefBlockSize() && this.isLastPackSmall(config)) {
            // Reached only when compaction on commit is enabled and the refs, at 36 bytes each,
            // fit one ref block, and the newest table is small. A 4096-byte block allows 113 refs
            // (113*36=4068, while 114*36=4104). The refs are buffered because they are merged
            // rather than streamed to out.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            ReftableWriter writer = new ReftableWriter(config, buffer);
            this.writeReftable(writer, newRefs, pending);
            writer.〇oO00Ohqhbf();
            stats = this.writeCombinedTable(out, config, buffer.toByteArray());
            pruned = this.getLastPackSet();
         } else {
            ReftableWriter writer = new ReftableWriter(config, out);
            this.writeReftable(writer, newRefs, pending);
            writer.〇oO00Ohqhbf();
            stats = writer.O〇0O8Oohqhbf();
         }

         // Set on pack inside the try, before out closes and the pack is passed on below.
         pack.addExtension(extension);
         pack.setTableStats(stats);
      }

      this.objDb.O〇80Oo0Ohqhbf(Collections.singleton(pack), pruned);
      this.objDb.OO〇8hqhbf(pack, pruned);
      this.storage.invalidate();
   }
}
