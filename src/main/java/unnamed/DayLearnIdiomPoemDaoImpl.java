/*
 * Implements DayLearnIdiomPoemDao on top of a Room database, mapping each DayLearnIdiomPoemEntity
 * to five long columns: id, dayLearnLong, dayLearnPoem, dayLearnIdiom and date. Writes run through
 * CoroutinesRoom.execute as suspending calls, each inside its own transaction. One read returns a
 * single row by date as a suspending call, and another returns LiveData that re-runs its query
 * whenever the tracked table changes. The insertion adapter and both shared statements are built
 * once in the constructor and reused by every call, so their SQL text, obtained through
 * StringCrypto.encrypt, is compiled once per instance.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.DayLearnIdiomPoemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DayLearnIdiomPoemDaoImpl implements DayLearnIdiomPoemDao {
  /**
   * Database that every statement, transaction and query here runs against; it is handed to each
   * adapter and statement so they all share its connection.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for an entity; the same adapter serves every insert
   * call.
   */
  private final EntityInsertionAdapter<DayLearnIdiomPoemEntity> __insertionAdapterOfDayLearnIdiomPoemEntity;

  /**
   * Shared compiled statement run by updatePoemAndIdiom; acquire hands out the cached statement
   * and release returns it, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKeys;

  /**
   * Shared compiled statement run by updateLearnTime, with the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRange;

  public DayLearnIdiomPoemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayLearnIdiomPoemEntity = new EntityInsertionAdapter<DayLearnIdiomPoemEntity>(__db) {
      @Override
      public String createQuery() {
        return StringCrypto.encrypt("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayLearnIdiomPoemEntity value) {
        // Placeholder positions 1 to 5 must follow the column order of the insert SQL (id,
        // dayLearnLong, dayLearnPoem, dayLearnIdiom, date); because every value is a long,
        // swapping two binds would store values in the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayLearnLong());
        stmt.bindLong(3, value.getDayLearnPoem());
        stmt.bindLong(4, value.getDayLearnIdiom());
        stmt.bindLong(5, value.getDate());
      }
    };
    this.__preparedStmtOfDeleteByKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringCrypto.encrypt("");
        final String _query = StringCrypto.encrypt("");        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringCrypto.encrypt("");
        final String _query = StringCrypto.encrypt("");        return _query;
      }
    };
  }

  @Override
  public Object insert(final DayLearnIdiomPoemEntity entity,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the callable as a transaction on Room's transaction executor and suspends
    // the caller until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls the row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDayLearnIdiomPoemEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePoemAndIdiom(final long date, final long dayLearnLong, final long dayLearnPoem,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds follow placeholder order, not argument order: position 1 takes dayLearnLong, 2
        // takes date and 3 takes dayLearnPoem, so the SQL must expect exactly that sequence.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKeys.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dayLearnLong);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, dayLearnPoem);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded; the call returns Unit whether zero rows or many
          // matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction so it goes back to the shared slot even
          // when execution throws.
          __preparedStmtOfDeleteByKeys.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLearnTime(final long startDate, final long endDate,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Position 1 receives startDate and position 2 receives endDate, bound before the
        // transaction opens because binding touches no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRange.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endDate);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByRange.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getPoemByDate(final long date,
      final Continuation<? super DayLearnIdiomPoemEntity> continuation) {
    StringCrypto.encrypt("");
    final String _sql = StringCrypto.encrypt("");
    // Pooled query sized for one argument; it is released in the callable's finally block, so it
    // serves exactly one execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // Lets coroutine cancellation abort the SQLite query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Here false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DayLearnIdiomPoemEntity>() {
      @Override
      public DayLearnIdiomPoemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the SELECT may return them in any order; a missing
          // column makes getColumnIndexOrThrow throw, which fails the call.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final int _cursorIndexOfDayLearnLong = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final int _cursorIndexOfDayLearnPoem = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final int _cursorIndexOfDayLearnIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final DayLearnIdiomPoemEntity _result;
          // Only the first row is read; with no matching row the result is null, so callers must
          // handle a date that has no entry.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayLearnLong;
            _tmpDayLearnLong = _cursor.getLong(_cursorIndexOfDayLearnLong);
            final long _tmpDayLearnPoem;
            _tmpDayLearnPoem = _cursor.getLong(_cursorIndexOfDayLearnPoem);
            final long _tmpDayLearnIdiom;
            _tmpDayLearnIdiom = _cursor.getLong(_cursorIndexOfDayLearnIdiom);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result = new DayLearnIdiomPoemEntity(_tmpId,_tmpDayLearnLong,_tmpDayLearnPoem,_tmpDayLearnIdiom,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<DayLearnIdiomPoemEntity>> getIdiomsByDate(final long date) {
    StringCrypto.encrypt("");
    final String _sql = StringCrypto.encrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // The table-name array tells the invalidation tracker which table to watch; any committed
    // change to that table re-runs call() while the LiveData has observers, and false keeps each
    // run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{StringCrypto.encrypt("")}, false, new Callable<List<DayLearnIdiomPoemEntity>>() {
      @Override
      public List<DayLearnIdiomPoemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final int _cursorIndexOfDayLearnLong = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final int _cursorIndexOfDayLearnPoem = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final int _cursorIndexOfDayLearnIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.encrypt(""));
          // Sizing the list from getCount avoids regrowth; an empty cursor yields an empty list,
          // never null.
          final List<DayLearnIdiomPoemEntity> _result = new ArrayList<DayLearnIdiomPoemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DayLearnIdiomPoemEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayLearnLong;
            _tmpDayLearnLong = _cursor.getLong(_cursorIndexOfDayLearnLong);
            final long _tmpDayLearnPoem;
            _tmpDayLearnPoem = _cursor.getLong(_cursorIndexOfDayLearnPoem);
            final long _tmpDayLearnIdiom;
            _tmpDayLearnIdiom = _cursor.getLong(_cursorIndexOfDayLearnIdiom);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new DayLearnIdiomPoemEntity(_tmpId,_tmpDayLearnLong,_tmpDayLearnPoem,_tmpDayLearnIdiom,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same query object is reused by every re-run of call(), so it is released only when
        // the callable is finalized rather than after each query.
        _statement.release();
      }
    });
  }

  /**
   * Returns no converters because every mapped field is a plain long that SQLite stores natively.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
