/*
 * Separate accessors let reads and writes be served by different handles.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Hands out a database to read and one to write. */
public interface DatabaseProvider2 {
    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}
