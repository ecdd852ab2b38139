/*
 * Pack object filter tied to one DataSource4. It accepts an insert result only when that result,
 * cast to CachedEntry, refers to the same holder object. Size, length and stats are read fresh
 * from the holder's PackStats on each call, and writing is handed to the holder.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class HolderObjectFilter extends PackObjectFilter {

    private final DataSource4 holder;

    public HolderObjectFilter(DataSource4 DataSource4) {
        this.holder = DataSource4;
    }

    @Override
    public long getSize() throws IOException {
        return getInfo().getSize();
    }

    public DataSource4 getHolder() {
        return holder;
    }


    @Override
    public boolean matches(ObjectToPack objectToPack, InsertResult InsertResult) {
        // The cast throws ClassCastException for any other result type, and the check compares
        // references, not equals.
        return (((CachedEntry) InsertResult).dataSource == holder);
    }


    @Override
    public long getLength() throws IOException {
        return getInfo().getLength();
    }


    public void process(PackWriter2 packWriter, DataSourceReader dataSourceReader) throws IOException {
        holder.writeTo(packWriter, dataSourceReader);
    }


    public PackStats getInfo() {
        return holder.getPackStats();
    }
}
