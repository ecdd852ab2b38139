/*
 * Room database implementation that opens a versioned SQLite schema, checks the tables on disk
 * against three expected table descriptions, and hands out one lazily created DAO per database
 * object. createOpenHelper wraps a RoomOpenHelper delegate in the helper built by the configured
 * factory. The delegate's hooks run SQL for creating, dropping and opening, and pass each event on
 * to every registered callback. Those hooks reach the inherited mCallbacks list and mDatabase
 * field through the static accessors, and every getCallbacksN call returns the same list.
 * clearAllTables runs its statements inside one transaction and must not be called from the main
 * thread.
 */
package com.torrerix.education.db.notes;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StringCrypto;
import unnamed.WrongNotesDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WrongNotesDatabase_Impl extends WrongNotesDatabase {
  // Volatile so the double-checked locking in notesDao never hands another thread a reference to a
  // half-built DAO; it stays null until the first notesDao call.
  private volatile WrongNotesDao wrongNotesDao;

  // Accessors used by the open helper delegate to reach the inherited database state.
  public static List<RoomDatabase.Callback> getCallbacks1(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks7(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(WrongNotesDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  // Writes the opened handle into the inherited mDatabase and returns the same reference, so a
  // caller can assign and use the handle in one expression.
  public static SupportSQLiteDatabase setDatabase(WrongNotesDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    impl.mDatabase = mDatabase;
    return mDatabase;
  }

  public static List<RoomDatabase.Callback> getCallbacks3(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks4(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks5(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks6(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks9(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks8(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks2(WrongNotesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the delegate is the schema version RoomOpenHelper compares with the version
    // stored in the file to choose between create, migrate and open. The two strings after the
    // delegate are the identity and legacy hashes it checks against the stored schema identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
        _db.execSQL(StringCrypto.encrypt(""));
        // The null check skips notification when no callbacks were registered. The size is read
        // once before the loop, and each accessor returns the same list, so index _i always refers
        // to an element of the list that was measured.
        if (getCallbacks7(WrongNotesDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacks9(WrongNotesDatabase_Impl.this).size(); _i < _size; _i++) {
            getCallbacks2(WrongNotesDatabase_Impl.this).get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Notifies callbacks only after createAllTables has built the schema, so a callback's
        // onCreate sees complete tables.
        if (getCallbacks6(WrongNotesDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacks1(WrongNotesDatabase_Impl.this).size(); _i < _size; _i++) {
            getCallbacks5(WrongNotesDatabase_Impl.this).get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before anything else so that the invalidation tracker setup and the
        // callbacks below work on this database through the inherited field.
        setDatabase(WrongNotesDatabase_Impl.this, _db);
        // Runs on every open, not only on first creation, so its effect applies to each new
        // connection.
        _db.execSQL(StringCrypto.encrypt(""));
        // The tracker is set up before onOpen callbacks run, which means any callback that queries
        // or observes tables already has change tracking in place.
        initInvalidationTracker(WrongNotesDatabase_Impl.this, _db);
        if (getCallbacks4(WrongNotesDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacks3(WrongNotesDatabase_Impl.this).size(); _i < _size; _i++) {
            getCallbacks8(WrongNotesDatabase_Impl.this).get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // DBUtil drops the FTS sync triggers before migrations alter tables. onPostMigrate below
        // has no work to do after the migrations finish.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary key position and default. Here
        // position 1 on one column and 0 on the others means a single-column primary key, and only
        // the fifth column allows null.
        final HashMap<String, TableInfo.Column> _columnsWrongNotes = new HashMap<String, TableInfo.Column>(7);
        _columnsWrongNotes.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongNotes.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongNotes.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongNotes.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongNotes.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongNotes.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongNotes.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWrongNotes = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the on-delete and on-update actions, the
        // local columns and the referenced columns. Each list holds one column, so this is a
        // single-column reference.
        _foreignKeysWrongNotes.add(new TableInfo.ForeignKey(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""), Arrays.asList(StringCrypto.encrypt("")), Arrays.asList(StringCrypto.encrypt(""))));
        final HashSet<TableInfo.Index> _indicesWrongNotes = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns. false marks this as a non-unique
        // index, while the third table's index below is unique.
        _indicesWrongNotes.add(new TableInfo.Index(StringCrypto.encrypt(""), false, Arrays.asList(StringCrypto.encrypt(""))));
        final TableInfo _infoWrongNotes = new TableInfo(StringCrypto.encrypt(""), _columnsWrongNotes, _foreignKeysWrongNotes, _indicesWrongNotes);
        final TableInfo _existingWrongNotes = TableInfo.read(_db, StringCrypto.encrypt(""));
        if (! _infoWrongNotes.equals(_existingWrongNotes)) {
          return new RoomOpenHelper.ValidationResult(false, StringCrypto.encrypt("") + _infoWrongNotes + StringCrypto.encrypt("") + _existingWrongNotes);
        }
        final HashMap<String, TableInfo.Column> _columnsBrowsingHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsBrowsingHistory.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowsingHistory.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowsingHistory.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowsingHistory.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowsingHistory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBrowsingHistory.add(new TableInfo.ForeignKey(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""), Arrays.asList(StringCrypto.encrypt("")), Arrays.asList(StringCrypto.encrypt(""))));
        final HashSet<TableInfo.Index> _indicesBrowsingHistory = new HashSet<TableInfo.Index>(1);
        _indicesBrowsingHistory.add(new TableInfo.Index(StringCrypto.encrypt(""), false, Arrays.asList(StringCrypto.encrypt(""))));
        final TableInfo _infoBrowsingHistory = new TableInfo(StringCrypto.encrypt(""), _columnsBrowsingHistory, _foreignKeysBrowsingHistory, _indicesBrowsingHistory);
        final TableInfo _existingBrowsingHistory = TableInfo.read(_db, StringCrypto.encrypt(""));
        if (! _infoBrowsingHistory.equals(_existingBrowsingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, StringCrypto.encrypt("") + _infoBrowsingHistory + StringCrypto.encrypt("") + _existingBrowsingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSubjectTag = new HashMap<String, TableInfo.Column>(5);
        _columnsSubjectTag.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectTag.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectTag.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectTag.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectTag.put(StringCrypto.encrypt(""), new TableInfo.Column(StringCrypto.encrypt(""), StringCrypto.encrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Initial capacity 0 because this table declares no foreign keys. An empty set must also
        // match what TableInfo.read finds on disk.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjectTag = new HashSet<TableInfo.Index>(1);
        _indicesSubjectTag.add(new TableInfo.Index(StringCrypto.encrypt(""), true, Arrays.asList(StringCrypto.encrypt(""))));
        final TableInfo _infoSubjectTag = new TableInfo(StringCrypto.encrypt(""), _columnsSubjectTag, _foreignKeysSubjectTag, _indicesSubjectTag);
        final TableInfo _existingSubjectTag = TableInfo.read(_db, StringCrypto.encrypt(""));
        if (! _infoSubjectTag.equals(_existingSubjectTag)) {
          return new RoomOpenHelper.ValidationResult(false, StringCrypto.encrypt("") + _infoSubjectTag + StringCrypto.encrypt("") + _existingSubjectTag);
        }
        // Reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringCrypto.encrypt(""), StringCrypto.encrypt(""));
    // The file name comes from the Room configuration, and the RoomOpenHelper callback is attached
    // so that its hooks above run when the factory's helper opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are tracked. Only the three tables named
    // below are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""));
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, so the statements below never
    // block the UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 (LOLLIPOP) is the dividing line. At or above it, one extra statement runs inside the
    // transaction. Below it, one statement runs before the transaction begins and another after it
    // ends.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL(StringCrypto.encrypt(""));
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL(StringCrypto.encrypt(""));
      }
      // Three statements run inside the same transaction, so either all of them take effect or, if
      // one throws, none is committed.
      _db.execSQL(StringCrypto.encrypt(""));
      _db.execSQL(StringCrypto.encrypt(""));
      _db.execSQL(StringCrypto.encrypt(""));
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction and runs the follow-up statements even if a
      // statement above threw; the exception still propagates afterwards.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL(StringCrypto.encrypt(""));
      }
      // The query result is not read; the cursor is opened and closed immediately so it holds no
      // resources.
      _db.query(StringCrypto.encrypt("")).close();
      // This last statement runs only when no outer transaction is still open on this handle.
      if (!_db.inTransaction()) {
          _db.execSQL(StringCrypto.encrypt(""));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room uses this map to check that the type converters each DAO needs are provided. There is
    // one entry, keyed by the DAO interface, holding the list from
    // WrongNotesDaoImpl.getEntityClasses().
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WrongNotesDao.class, WrongNotesDaoImpl.getEntityClasses());
    return _typeConvertersMap;
  }

  @Override
  public WrongNotesDao notesDao() {
    // Fast path without locking once the DAO exists. The second null check inside synchronized
    // stops two threads that both saw null from creating two DAOs.
    if (wrongNotesDao != null) {
      return wrongNotesDao;
    } else {
      synchronized(this) {
        if(wrongNotesDao == null) {
          wrongNotesDao = new WrongNotesDaoImpl(this);
        }
        return wrongNotesDao;
      }
    }
  }
}
