/*
 * Implements the AnswerDao queries over the zhuang_yuan_answer table with Room. The constructor
 * builds two entity adapters and one shared delete statement once, and every call reuses them;
 * both adapters bind row values through bindRow in the same column order. Writes run as suspend
 * calls through CoroutinesRoom.execute inside a transaction, and one-shot reads run outside one
 * with a cancellation signal. Every read, whether one-shot or observed as LiveData through the
 * invalidation tracker, turns its cursor into ZhuangYuanAnswerTable objects in read, which also
 * decides whether the query statement goes back to the pool.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.ZhuangYuanAnswerTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnswerDao_Impl implements AnswerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZhuangYuanAnswerTable> __insertionAdapterOfZhuangYuanAnswerTable;

  private final EntityDeletionOrUpdateAdapter<ZhuangYuanAnswerTable> __updateAdapterOfZhuangYuanAnswerTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLabel;

  public AnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZhuangYuanAnswerTable = new EntityInsertionAdapter<ZhuangYuanAnswerTable>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with a stored one on a unique key replaces it
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `zhuang_yuan_answer` (`question`,`label`,`answer`,`options`,`correct`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZhuangYuanAnswerTable value) {
        bindRow(stmt, value);
      }
    };
    this.__updateAdapterOfZhuangYuanAnswerTable = new EntityDeletionOrUpdateAdapter<ZhuangYuanAnswerTable>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by question. The five SET placeholders are filled by bindRow and the
        // sixth, the WHERE value, by bind below, from the same getQuestion value, so an entity
        // whose question differs from every stored one updates no row.
        return "UPDATE OR ABORT `zhuang_yuan_answer` SET `question` = ?,`label` = ?,`answer` = ?,`options` = ?,`correct` = ? WHERE `question` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZhuangYuanAnswerTable value) {
        bindRow(stmt, value);
        // Index 6 is the WHERE placeholder, and it comes after bindRow, which fills indices 1 to
        // 5.
        stmt.bindString(6, value.getQuestion());
      }
    };
    // One compiled statement is shared across calls; deleteByLabel acquires it and hands it back
    // after each use.
    this.__preparedStmtOfDeleteByLabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM zhuang_yuan_answer WHERE label = ?";
      }
    };
  }

  // Binds the five columns in the order both the INSERT and UPDATE column lists use, with correct
  // stored as 1 or 0 because SQLite has no boolean type; if one list is reordered without this
  // method, every write puts values in the wrong columns.
  private static void bindRow(SupportSQLiteStatement stmt, ZhuangYuanAnswerTable value) {
    stmt.bindString(1, value.getQuestion());
    stmt.bindString(2, value.getLabel());
    stmt.bindString(3, value.getAnswer());
    stmt.bindString(4, value.getOptions());
    stmt.bindLong(5, value.getCorrect() ? 1 : 0);
  }

  @Override
  public Object insertAnswer(final ZhuangYuanAnswerTable data, final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom.execute that the block is transactional, so it runs on
    // Room's transaction dispatcher rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the new row's rowid, or -1 when SQLite reports that no row
          // was inserted.
          final long _result = __insertionAdapterOfZhuangYuanAnswerTable.insertAndReturnId(data);
          // endTransaction commits only when this line has been reached; an exception skips it, so
          // the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAnswer(final ZhuangYuanAnswerTable data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for data and drops the count of changed rows, so a question
          // that matches no row is not treated as an error.
          __updateAdapterOfZhuangYuanAnswerTable.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByLabel(final String label, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, so the release in the finally block
        // must run even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLabel.acquire();
        _stmt.bindString(1, label);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction so that the statement returns for reuse whether
          // the delete committed or rolled back.
          __preparedStmtOfDeleteByLabel.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findAnswer(final String question, final Continuation<? super ZhuangYuanAnswerTable> continuation) {
    // The statement is taken from Room's pool and bound on the calling thread; read releases it
    // once the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zhuang_yuan_answer WHERE question = ?", 1);
    _statement.bindString(1, question);
    // The signal lets a cancelled coroutine also cancel the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ZhuangYuanAnswerTable>() {
      @Override
      public ZhuangYuanAnswerTable call() throws Exception {
        final List<ZhuangYuanAnswerTable> _rows = read(_statement, false);
        // The result is null when no row has this question; when several rows match, only the
        // first is returned.
        return _rows.isEmpty() ? null : _rows.get(0);
      }
    }, continuation);
  }

  @Override
  public LiveData<ZhuangYuanAnswerTable> observeAnswer(final String question) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zhuang_yuan_answer WHERE question = ?", 1);
    _statement.bindString(1, question);
    // While the LiveData is observed, the tracker reruns this Callable every time
    // zhuang_yuan_answer changes, so the same bound statement is queried many times and read is
    // told to keep it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zhuang_yuan_answer"}, false, new Callable<ZhuangYuanAnswerTable>() {
      @Override
      public ZhuangYuanAnswerTable call() throws Exception {
        final List<ZhuangYuanAnswerTable> _rows = read(_statement, true);
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      // The statement goes back to the pool only when this Callable is garbage-collected, because
      // the LiveData may rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object loadAllAnswers(final Continuation<? super List<ZhuangYuanAnswerTable>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zhuang_yuan_answer", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ZhuangYuanAnswerTable>>() {
      @Override
      public List<ZhuangYuanAnswerTable> call() throws Exception {
        // An empty table gives an empty list, not null.
        return read(_statement, false);
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ZhuangYuanAnswerTable>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zhuang_yuan_answer", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"zhuang_yuan_answer"}, false, new Callable<List<ZhuangYuanAnswerTable>>() {
      @Override
      public List<ZhuangYuanAnswerTable> call() throws Exception {
        // The same keep rule as in observeAnswer applies: the statement lives as long as this
        // Callable does.
        return read(_statement, true);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** Reads the rows of [statement]; a statement kept for a live query is not released. */
  private List<ZhuangYuanAnswerTable> read(RoomSQLiteQuery statement, boolean keep) {
    // false asks DBUtil.query not to copy the cursor, and null passes no cancellation signal to
    // the query itself.
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Columns are looked up by name once per query, so SELECT * works whatever the table's
      // column order is; a missing column throws IllegalArgumentException.
      final int _question = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _label = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _answer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _options = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _correct = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
      // The list is sized to the row count up front, so it never grows while rows are added.
      final List<ZhuangYuanAnswerTable> _result = new ArrayList<ZhuangYuanAnswerTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // correct is read back as true for any non-zero value, which matches the 1 or 0 that
        // bindRow writes.
        _result.add(new ZhuangYuanAnswerTable(_cursor.getString(_question), _cursor.getString(_label),
            _cursor.getString(_answer), _cursor.getString(_options), _cursor.getInt(_correct) != 0));
      }
      return _result;
    } finally {
      // The cursor is always closed, but the statement goes back to the pool only for one-shot
      // reads, because a live query will run it again.
      _cursor.close();
      if (!keep) {
        statement.release();
      }
    }
  }
}
