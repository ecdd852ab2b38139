/*
 * Sets up the single-table schema behind ExtraTodoDatabase at schema version 1. createOpenHelper
 * gives RoomOpenHelper a delegate that creates, drops, opens and validates the extra_todo table
 * and records the identity hash in room_master_table. The invalidation tracker watches extra_todo
 * alone. clearAllTables empties that table and compacts the file, and getTodoDao lazily builds one
 * DAO bound to this database.
 */
package com.torrerix.education.db.todo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ExtraTodoDao;
import unnamed.ExtraTodoDao2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtraTodoDatabase_Impl extends ExtraTodoDatabase {
  // Declared as ExtraTodoDao2 but filled with an ExtraTodoDao by getTodoDao. It is volatile for
  // the unlocked read there.
  private volatile ExtraTodoDao2 extraTodoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the delegate must equal the hash inserted into room_master_table
    // below. The second is the legacy hash that RoomOpenHelper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // start_millis, end_millis, created_at and updated_at are NOT NULL INTEGERs, while title,
        // place and description may be null. onValidateSchema expects exactly this shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `extra_todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `place` TEXT, `start_millis` INTEGER NOT NULL, `end_millis` INTEGER NOT NULL, `description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1e4b2a9d3f5e6a8b0c2d4e6f8a1b3c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table survives and createAllTables
        // overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `extra_todo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and the callbacks, which both use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, NOT NULL flag and primary key position. Only id has
        // position 1, and the four INTEGER time columns are the only other non-null ones.
        final HashMap<String, TableInfo.Column> _columnsExtraTodo = new HashMap<String, TableInfo.Column>(8);
        _columnsExtraTodo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraTodo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraTodo.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraTodo.put("start_millis", new TableInfo.Column("start_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraTodo.put("end_millis", new TableInfo.Column("end_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraTodo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraTodo.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraTodo.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoExtraTodo = new TableInfo("extra_todo", _columnsExtraTodo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingExtraTodo = TableInfo.read(_db, "extra_todo");
        // Any difference from the file, such as a nullable start_millis, fails the open with the
        // expected and found tables in the message.
        if (! _infoExtraTodo.equals(_existingExtraTodo)) {
          return new RoomOpenHelper.ValidationResult(false, "extra_todo(com.torrerix.education.data.ExtraTodoEntity).\n Expected:\n" + _infoExtraTodo + "\n Found:\n" + _existingExtraTodo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c1e4b2a9d3f5e6a8b0c2d4e6f8a1b3c", "2b4d6f8a0c1e3a5c7e9b1d3f5a7c9e0b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "extra_todo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete and its commit form one transaction. A failure skips setTransactionSuccessful,
      // so endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `extra_todo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even after a rollback. VACUUM is skipped while an outer transaction is
      // still open, because SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The required converters come from ExtraTodoDao.getRequiredConverters and are keyed by the
    // ExtraTodoDao2 type that the getter returns.
    _typeConvertersMap.put(ExtraTodoDao2.class, ExtraTodoDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ExtraTodoDao2 getTodoDao() {
    // Double-checked locking on this instance, so concurrent first calls still share one DAO.
    if (extraTodoDao != null) {
      return extraTodoDao;
    } else {
      synchronized(this) {
        if(extraTodoDao == null) {
          extraTodoDao = new ExtraTodoDao(this);
        }
        return extraTodoDao;
      }
    }
  }
}
