/*
 * Room.databaseBuilder loads this concrete database by name for DayLearnIdiomPoemDatabase.
 * createOpenHelper supplies the callbacks that create, validate and open the single table at
 * schema version 1. createInvalidationTracker names that table for change tracking, and getDao
 * hands out one shared DayLearnIdiomPoemDaoImpl. clearAllTables empties the table and must run off
 * the main thread.
 */
package com.torrerix.education.database;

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

import unnamed.DayLearnIdiomPoemDao;
import unnamed.DayLearnIdiomPoemDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DayLearnIdiomPoemDatabase_Impl extends DayLearnIdiomPoemDatabase {
  // Built lazily by getDao; volatile so the unlocked first check sees a finished object.
  private volatile DayLearnIdiomPoemDao dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The two hashes passed after the delegate are the identity and legacy
    // hashes; Room compares them with the stored hash on open and fails if neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must agree with the columns onValidateSchema expects, since validation
        // compares the two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DayLearnIdiomPoemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayLearnLong` INTEGER NOT NULL, `dayLearnPoem` INTEGER NOT NULL, `dayLearnIdiom` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity hash in the single row that Room reads back on later
        // opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d5f7a9c1e2b4d6f8a0c2e4a6c8e0a1b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room discards the schema, as with fallbackToDestructiveMigration; the
        // callbacks learn of the loss after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `DayLearnIdiomPoemEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, and passes that event on to the
        // registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle for the base class before change tracking is set up on it.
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
        // Removes Room's FTS sync triggers before a migration; onPostMigrate adds nothing back,
        // since this schema has no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape is five NOT NULL integer columns with id as primary key at position
        // 1, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("dayLearnLong", new TableInfo.Column("dayLearnLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("dayLearnPoem", new TableInfo.Column("dayLearnPoem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("dayLearnIdiom", new TableInfo.Column("dayLearnIdiom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("DayLearnIdiomPoemEntity", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "DayLearnIdiomPoemEntity");
        // Any difference, such as a missing or retyped column, gives a failed result whose message
        // shows both shapes.
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "DayLearnIdiomPoemEntity(com.torrerix.education.data.DayLearnIdiomPoemEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d5f7a9c1e2b4d6f8a0c2e4a6c8e0a1b", "9e7c5a3f1d0b8f6d4b2f0d8b6f4d2b0a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only DayLearnIdiomPoemEntity is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DayLearnIdiomPoemEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes every row but keeps the table; an exception before setTransactionSuccessful rolls
      // the delete back.
      _db.execSQL("DELETE FROM `DayLearnIdiomPoemEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file.
      // VACUUM cannot run inside a transaction, so the check skips it while an outer one is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which converter classes the DAO needs by asking DayLearnIdiomPoemDaoImpl.
    _typeConvertersMap.put(DayLearnIdiomPoemDao.class, DayLearnIdiomPoemDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DayLearnIdiomPoemDao getDao() {
    // Once the DAO is built, this path takes no lock; the second check inside the lock stops two
    // threads from each building one.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new DayLearnIdiomPoemDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
