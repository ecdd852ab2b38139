/*
 * Passes both calls straight to the wrapped helper, so database creation, upgrade and caching
 * follow SQLiteOpenHelper's own rules.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An {@link DatabaseProvider2} that obtains databases from a {@link SQLiteOpenHelper}.
 */
public final class SqliteDatabaseProvider implements DatabaseProvider2 {

  private final SQLiteOpenHelper helper;

  /**
   * The helper is stored unchecked, so a null one fails only on the first database request.
   */
  public SqliteDatabaseProvider(SQLiteOpenHelper sqliteOpenHelper) {
    helper = sqliteOpenHelper;
  }

  @Override
  public SQLiteDatabase getReadableDatabase() {
    return helper.getReadableDatabase();
  }

  @Override
  public SQLiteDatabase getWritableDatabase() {
    return helper.getWritableDatabase();
  }
}
