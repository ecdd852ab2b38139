/*
 * Room data access for two tables, tb_exam and tb_exam_note, which share nine columns. The
 * constructor prepares reusable statements for the inserts, the tb_exam update and one delete.
 * Each suspend method hands its work to CoroutinesRoom.execute, wrapping writes in a transaction
 * and reading rows through queryExams or queryNotes. Both row types are bound by bindRow and read
 * through Columns. Enum columns are stored by name, so ExamType and ExamAction constants must keep
 * their names while rows hold them. insertExamIfMissing and upsertExams run the interface's own
 * logic inside one transaction.
 */
package com.torrerix.education.db.exam;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.ExamAction;
import com.torrerix.education.data.ExamTableData;
import com.torrerix.education.data.ExamTableNoteData;
import com.torrerix.education.data.ExamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExamDao_Impl implements ExamDao {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // Each adapter and the shared statement compile their SQL once and reuse it across calls.
  private final EntityInsertionAdapter<ExamTableData> __insertionAdapterOfExamTableData;

  private final EntityInsertionAdapter<ExamTableNoteData> __insertionAdapterOfExamTableNoteData;

  private final EntityDeletionOrUpdateAdapter<ExamTableData> __updateAdapterOfExamTableData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExamsByQuestion;

  // Only prepares statements; nothing runs against the database until a method is called.
  public ExamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExamTableData = new EntityInsertionAdapter<ExamTableData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns the next id; any other id, such as
        // 7, is written as given, and a clash aborts with a constraint error.
        return "INSERT OR ABORT INTO `tb_exam` (`id`,`exam_type`,`exam_action`,`question`,`answer`,`option`,`imageUrl`,`created_at`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamTableData value) {
        // Binds the nine columns in the order of the INSERT column list.
        bindRow(stmt, value.getId(), value.getType(), value.getAction(), value.getQuestion(), value.getAnswer(),
            value.getOption(), value.getImageUrl(), value.getCreatedAt(), value.getTitle());
      }
    };
    this.__insertionAdapterOfExamTableNoteData = new EntityInsertionAdapter<ExamTableNoteData>(__db) {
      @Override
      public String createQuery() {
        // Uses the same columns and the same id rule as tb_exam, on the notes table.
        return "INSERT OR ABORT INTO `tb_exam_note` (`id`,`exam_type`,`exam_action`,`question`,`answer`,`option`,`imageUrl`,`created_at`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamTableNoteData value) {
        bindRow(stmt, value.getId(), value.getType(), value.getAction(), value.getQuestion(), value.getAnswer(),
            value.getOption(), value.getImageUrl(), value.getCreatedAt(), value.getTitle());
      }
    };
    this.__updateAdapterOfExamTableData = new EntityDeletionOrUpdateAdapter<ExamTableData>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all nine columns of the row whose id matches; an id found in no row changes
        // nothing.
        return "UPDATE OR ABORT `tb_exam` SET `id` = ?,`exam_type` = ?,`exam_action` = ?,`question` = ?,`answer` = ?,`option` = ?,`imageUrl` = ?,`created_at` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamTableData value) {
        bindRow(stmt, value.getId(), value.getType(), value.getAction(), value.getQuestion(), value.getAnswer(),
            value.getOption(), value.getImageUrl(), value.getCreatedAt(), value.getTitle());
        // Slot 10 is the WHERE id, so the id is bound twice: once as the new value and once as the
        // key.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteExamsByQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every tb_exam row with that type, action and question text; notes are untouched.
        return "DELETE FROM tb_exam WHERE exam_type == ? AND exam_action == ? AND question == ?";
      }
    };
  }

  // Slots 1 to 9 follow the shared column order. Enums are written with name() and read back with
  // valueOf. question, answer and option are bound without a null check, so they must be non-null.
  private static void bindRow(SupportSQLiteStatement stmt, long id, ExamType type, ExamAction action,
      String question, String answer, String option, String imageUrl, long createdAt, String title) {
    stmt.bindLong(1, id);
    stmt.bindString(2, type.name());
    stmt.bindString(3, action.name());
    stmt.bindString(4, question);
    stmt.bindString(5, answer);
    stmt.bindString(6, option);
    // imageUrl and title may be null and are stored as SQL NULL.
    if (imageUrl == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, imageUrl);
    }
    stmt.bindLong(8, createdAt);
    if (title == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, title);
    }
  }

  @Override
  public Object insertExam(final ExamTableData examTableData, final Continuation<? super Unit> continuation) {
    // true runs the call on Room's transaction dispatcher; the explicit transaction then commits
    // the single insert, or rolls it back if it throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfExamTableData.insert(examTableData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertNotes(final List<ExamTableNoteData> notes, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts the whole list inside one transaction, so a failure on any row leaves none of
          // them stored.
          __insertionAdapterOfExamTableNoteData.insert(notes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertNote(final ExamTableNoteData examTableNoteData, final Continuation<? super Unit> continuation) {
    // The single-note counterpart of insertNotes, with the same transaction rule.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfExamTableNoteData.insert(examTableNoteData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateExam(final ExamTableData examTableData, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfExamTableData.handle(examTableData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertExamIfMissing(final ExamType type, final ExamAction action, final String question,
      final List<String> answers, final List<Pair<String, String>> options,
      final Continuation<? super Boolean> continuation) {
    // Runs the interface's own body of insertExamIfMissing inside withTransaction, so every DAO
    // call it makes joins one transaction and commits or rolls back as a whole.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ExamDao.DefaultImpls.insertExamIfMissing(
        ExamDao_Impl.this, type, action, question, answers, options, __cont), continuation);
  }

  @Override
  public Object upsertExams(final List<ExamTableData> exams, final Continuation<? super Unit> continuation) {
    // Follows the same pattern for upsertExams: the interface body runs as one transaction over
    // the whole list.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ExamDao.DefaultImpls.upsertExams(
        ExamDao_Impl.this, exams, __cont), continuation);
  }

  @Override
  public Object deleteExamsByQuestion(final ExamType type, final ExamAction action, final String question,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction and released in
        // finally, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExamsByQuestion.acquire();
        _stmt.bindString(1, type.name());
        _stmt.bindString(2, action.name());
        _stmt.bindString(3, question);
        __db.beginTransaction();
        try {
          // Returns how many rows were deleted, which is 0 when none matched.
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExamsByQuestion.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getNotesByType(final ExamType type, final Continuation<? super List<ExamTableNoteData>> continuation) {
    // The statement is acquired here and released after reading; ORDER BY created_at DESC puts the
    // newest note first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_exam_note WHERE exam_type == ? ORDER BY created_at DESC", 1);
    _statement.bindString(1, type.name());
    return queryNotes(_statement, continuation);
  }

  @Override
  public Object getNotesByTypeAndAction(final ExamType type, final ExamAction action,
      final Continuation<? super List<ExamTableNoteData>> continuation) {
    // The same query narrowed to one action; it has two bound arguments, so the statement is
    // acquired with 2 slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_exam_note WHERE exam_type == ? AND exam_action == ? ORDER BY created_at DESC", 2);
    _statement.bindString(1, type.name());
    _statement.bindString(2, action.name());
    return queryNotes(_statement, continuation);
  }

  @Override
  public Object getExamsByType(final ExamType type, final Continuation<? super List<ExamTableData>> continuation) {
    // Exams of one type, newest first by created_at.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_exam WHERE exam_type == ? ORDER BY created_at DESC", 1);
    _statement.bindString(1, type.name());
    return queryExams(_statement, continuation);
  }

  @Override
  public Object getExamsByTypeAndAction(final ExamType type, final ExamAction action,
      final Continuation<? super List<ExamTableData>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_exam WHERE exam_type == ? AND exam_action == ? ORDER BY created_at DESC", 2);
    _statement.bindString(1, type.name());
    _statement.bindString(2, action.name());
    return queryExams(_statement, continuation);
  }

  @Override
  public Object countExamsByQuestion(final ExamType type, final ExamAction action, final String question,
      final Continuation<? super Long> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tb_exam WHERE exam_type == ? AND exam_action == ? AND question == ?", 3);
    _statement.bindString(1, type.name());
    _statement.bindString(2, action.name());
    _statement.bindString(3, question);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always yields one row, so the 0 fallback only covers a cursor with no row or
          // a NULL value; three matching rows, for example, return 3.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : 0L;
        } finally {
          _cursor.close();
          // Returns the statement to Room's pool; it must not be used after this.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Shared by both tb_exam reads: runs the prepared statement off the main thread and maps each
  // row to ExamTableData.
  private Object queryExams(final RoomSQLiteQuery _statement, final Continuation<? super List<ExamTableData>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExamTableData>>() {
      @Override
      public List<ExamTableData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per cursor, not once per row.
          final Columns _c = new Columns(_cursor);
          // Sized to the row count, which is 0 when nothing matches, giving an empty list.
          final List<ExamTableData> _result = new ArrayList<ExamTableData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // valueOf throws IllegalArgumentException if a stored name matches no ExamType or
            // ExamAction constant; imageUrl and title are checked with isNull and read as null for
            // SQL NULL.
            _result.add(new ExamTableData(_cursor.getLong(_c.id), ExamType.valueOf(_cursor.getString(_c.type)),
                ExamAction.valueOf(_cursor.getString(_c.action)), _cursor.getString(_c.question),
                _cursor.getString(_c.answer), _cursor.getString(_c.option),
                _cursor.isNull(_c.imageUrl) ? null : _cursor.getString(_c.imageUrl), _cursor.getLong(_c.createdAt),
                _cursor.isNull(_c.title) ? null : _cursor.getString(_c.title)));
          }
          return _result;
        } finally {
          // Closed and released even if mapping throws, so neither the cursor nor the pooled
          // statement leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The same mapping as queryExams, producing ExamTableNoteData from tb_exam_note rows.
  private Object queryNotes(final RoomSQLiteQuery _statement, final Continuation<? super List<ExamTableNoteData>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExamTableNoteData>>() {
      @Override
      public List<ExamTableNoteData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Columns _c = new Columns(_cursor);
          final List<ExamTableNoteData> _result = new ArrayList<ExamTableNoteData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ExamTableNoteData(_cursor.getLong(_c.id), ExamType.valueOf(_cursor.getString(_c.type)),
                ExamAction.valueOf(_cursor.getString(_c.action)), _cursor.getString(_c.question),
                _cursor.getString(_c.answer), _cursor.getString(_c.option),
                _cursor.isNull(_c.imageUrl) ? null : _cursor.getString(_c.imageUrl), _cursor.getLong(_c.createdAt),
                _cursor.isNull(_c.title) ? null : _cursor.getString(_c.title)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /** Column indices of the two exam tables, which share their columns. */
  private static final class Columns {
    final int id, type, action, question, answer, option, imageUrl, createdAt, title;

    Columns(Cursor cursor) {
      // Throws if the cursor lacks a column, for example when a query selects fewer columns than
      // SELECT *.
      id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      type = CursorUtil.getColumnIndexOrThrow(cursor, "exam_type");
      action = CursorUtil.getColumnIndexOrThrow(cursor, "exam_action");
      question = CursorUtil.getColumnIndexOrThrow(cursor, "question");
      answer = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
      option = CursorUtil.getColumnIndexOrThrow(cursor, "option");
      imageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
      createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
      title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    }
  }
}
