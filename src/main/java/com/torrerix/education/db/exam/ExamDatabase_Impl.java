/*
 * Builds and checks the SQLite schema behind ExamDatabase. createOpenHelper gives RoomOpenHelper a
 * delegate that creates, drops, opens and validates three tables: tb_exam, tb_exam_note and
 * zhuang_yuan_answer. The resulting callback then goes to the configured open-helper factory. The
 * invalidation tracker watches the same three tables, and clearAllTables empties them in one
 * transaction before compacting the file. Each DAO getter builds its DAO once, lazily, under the
 * instance lock, with this instance as its database.
 */
package com.torrerix.education.db.exam;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnswerDao;
import unnamed.AnswerDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExamDatabase_Impl extends ExamDatabase {
  // Set at most once, by getExamDao. It is volatile so that a thread on the unlocked fast path
  // sees a fully built DAO.
  private volatile ExamDao examDao;

  private volatile AnswerDao answerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. The first string after the delegate must equal the hash that
    // createAllTables writes into room_master_table. The second is the legacy hash that
    // RoomOpenHelper also accepts when it checks an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // tb_exam and tb_exam_note share one column layout, and onValidateSchema checks both
        // against the same expected table. Changing one CREATE statement without the other fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_exam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exam_type` TEXT NOT NULL, `exam_action` TEXT NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `option` TEXT NOT NULL, `imageUrl` TEXT, `created_at` INTEGER NOT NULL, `title` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_exam_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exam_type` TEXT NOT NULL, `exam_action` TEXT NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `option` TEXT NOT NULL, `imageUrl` TEXT, `created_at` INTEGER NOT NULL, `title` TEXT)");
        // Keyed by question text alone, so a second row with the same question conflicts with the
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zhuang_yuan_answer` (`question` TEXT NOT NULL, `label` TEXT NOT NULL, `answer` TEXT NOT NULL, `options` TEXT NOT NULL, `correct` INTEGER NOT NULL, PRIMARY KEY(`question`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that is read back on later opens. INSERT OR REPLACE keeps
        // exactly one such row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e1a7c3f0b6d24d0f9c3a5e8b7d6f4a21')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; createAllTables overwrites its row with INSERT OR
        // REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `tb_exam`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_exam_note`");
        _db.execSQL("DROP TABLE IF EXISTS `zhuang_yuan_answer`");
        // Callbacks are told only after the tables are gone, so they see the emptied schema.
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
        // mDatabase must be set before the tracker is initialised and before the callbacks run,
        // because both use the open database.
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
        // Checks the two identically shaped tables in turn and returns at the first mismatch. In
        // each Column the boolean is NOT NULL and the int is the primary key position, so id is
        // (true, 1) while imageUrl and title are (false, 0).
        for (String _table : new String[] {"tb_exam", "tb_exam_note"}) {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(9);
          _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("exam_type", new TableInfo.Column("exam_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("exam_action", new TableInfo.Column("exam_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("option", new TableInfo.Column("option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final TableInfo _info = new TableInfo(_table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(_db, _table);
          // TableInfo.read describes the table as it exists in the file. Any difference in
          // columns, types, nullability or keys fails the open with this expected-versus-found
          // message.
          if (! _info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _table + "(com.torrerix.education.data).\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        // question is the only primary key column (position 1), matching PRIMARY KEY(`question`)
        // in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsZhuangYuanAnswer = new HashMap<String, TableInfo.Column>(5);
        _columnsZhuangYuanAnswer.put("question", new TableInfo.Column("question", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuangYuanAnswer.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuangYuanAnswer.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuangYuanAnswer.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZhuangYuanAnswer.put("correct", new TableInfo.Column("correct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoZhuangYuanAnswer = new TableInfo("zhuang_yuan_answer", _columnsZhuangYuanAnswer, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingZhuangYuanAnswer = TableInfo.read(_db, "zhuang_yuan_answer");
        if (! _infoZhuangYuanAnswer.equals(_existingZhuangYuanAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "zhuang_yuan_answer(com.torrerix.education.data.ZhuangYuanAnswerTable).\n Expected:\n" + _infoZhuangYuanAnswer + "\n Found:\n" + _existingZhuangYuanAnswer);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e1a7c3f0b6d24d0f9c3a5e8b7d6f4a21", "5f0c2d9e8a7b6c4d3e2f1a0b9c8d7e6f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so only writes to these three tables mark observing
    // queries stale.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_exam", "tb_exam_note", "zhuang_yuan_answer");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed, because the deletes and
    // VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all. If one throws, setTransactionSuccessful
      // is skipped and endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_exam`");
      _db.execSQL("DELETE FROM `tb_exam_note`");
      _db.execSQL("DELETE FROM `zhuang_yuan_answer`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this call is nested in an outer
      // transaction the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Empty lists mean neither DAO needs a type converter.
    _typeConvertersMap.put(ExamDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AnswerDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ExamDao getExamDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second
    // check under the lock stops two threads from both constructing a DAO.
    if (examDao != null) {
      return examDao;
    } else {
      synchronized(this) {
        if(examDao == null) {
          examDao = new ExamDao_Impl(this);
        }
        return examDao;
      }
    }
  }

  @Override
  public AnswerDao getZhuangYuanAnswerDao() {
    if (answerDao != null) {
      return answerDao;
    } else {
      synchronized(this) {
        if(answerDao == null) {
          answerDao = new AnswerDao_Impl(this);
        }
        return answerDao;
      }
    }
  }
}
