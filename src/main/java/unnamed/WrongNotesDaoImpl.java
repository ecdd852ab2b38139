/*
 * Stores and reads notes, subjects and pictures in the tables wrong_notes, wrong_notes_subjects
 * and wrong_notes_pictures through Room. The constructor builds the insert, delete and update
 * adapters and shared statements once, and bindNote, bindSubject and bindPicture fill their
 * parameters. Every single write runs through CoroutinesRoom.execute inside its own transaction.
 * The multi-step operations pass the interface's own bodies to withTransaction, so the calls those
 * bodies make back into this class share one transaction. Reads return either one-shot suspend
 * results or LiveData that the invalidation tracker re-runs when a watched table changes; the
 * detailed views attach pictures and a subject to each note through withDetails inside one read
 * transaction.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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

import com.torrerix.education.data.Difficulty;
import com.torrerix.education.data.SubjectWithNoteCount;
import com.torrerix.education.data.WrongNoteSubjectIconType;
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject;
import com.torrerix.education.data.WrongNotesEntity;
import com.torrerix.education.data.WrongNotesPictureEntity;
import com.torrerix.education.data.WrongNotesSubjectEntity;
import com.torrerix.education.db.notes.WrongNotesDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room implementation of {@link WrongNotesDao} for the wrong-notes database. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WrongNotesDaoImpl implements WrongNotesDao {
  // These are the tables watched by the detailed LiveData views. withDetails reads all three, so a
  // change to any of them re-runs the query; for example, inserting a picture refreshes the note
  // list.
  private static final String[] NOTE_TABLES = {"wrong_notes_pictures", "wrong_notes_subjects", "wrong_notes"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WrongNotesEntity> __insertionAdapterOfWrongNotesEntity;

  private final EntityInsertionAdapter<WrongNotesSubjectEntity> __insertionAdapterOfWrongNotesSubjectEntity;

  private final EntityInsertionAdapter<WrongNotesPictureEntity> __insertionAdapterOfWrongNotesPictureEntity;

  // This runs the same insert as the adapter above, but with OR IGNORE. A row that breaks a
  // constraint is skipped instead of aborting the statement, and insertAndReturnId then gives -1
  // instead of a row id.
  private final EntityInsertionAdapter<WrongNotesPictureEntity> __insertionAdapterOfWrongNotesPictureEntity_1;

  private final EntityDeletionOrUpdateAdapter<WrongNotesEntity> __deletionAdapterOfWrongNotesEntity;

  private final EntityDeletionOrUpdateAdapter<WrongNotesSubjectEntity> __deletionAdapterOfWrongNotesSubjectEntity;

  // The update adapters reuse the insert binders for the SET values and add the id once more for
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<WrongNotesEntity> __updateAdapterOfWrongNotesEntity;

  private final EntityDeletionOrUpdateAdapter<WrongNotesSubjectEntity> __updateAdapterOfWrongNotesSubjectEntity;

  private final EntityDeletionOrUpdateAdapter<WrongNotesPictureEntity> __updateAdapterOfWrongNotesPictureEntity;

  // Shared statements are acquired and released around each use by execute, so one compiled
  // statement serves repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfShiftSubjectPositions;

  private final SharedSQLiteStatement __preparedStmtOfDeletePicture;

  // All SQL here is fixed when the instance is built. Every adapter and statement is bound to the
  // same RoomDatabase, which the transactions below also use.
  public WrongNotesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWrongNotesEntity = new EntityInsertionAdapter<WrongNotesEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL and any other id as given. OR ABORT fails the statement on
        // a constraint conflict, and the insert call then throws.
        return "INSERT OR ABORT INTO `wrong_notes` (`id`,`title`,`subject_id`,`difficulty`,`content`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesEntity value) {
        bindNote(stmt, value);
      }
    };
    this.__insertionAdapterOfWrongNotesSubjectEntity = new EntityInsertionAdapter<WrongNotesSubjectEntity>(__db) {
      @Override
      public String createQuery() {
        // The subject row is inserted with the same id handling: 0 becomes NULL.
        return "INSERT OR ABORT INTO `wrong_notes_subjects` (`id`,`name`,`iconType`,`position`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesSubjectEntity value) {
        bindSubject(stmt, value);
      }
    };
    this.__insertionAdapterOfWrongNotesPictureEntity = new EntityInsertionAdapter<WrongNotesPictureEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `wrong_notes_pictures` (`id`,`note_id`,`url`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesPictureEntity value) {
        bindPicture(stmt, value);
      }
    };
    this.__insertionAdapterOfWrongNotesPictureEntity_1 = new EntityInsertionAdapter<WrongNotesPictureEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, insertPicture can return -1 where insertPictures, which uses the ABORT
        // adapter, would throw for the same conflicting row.
        return "INSERT OR IGNORE INTO `wrong_notes_pictures` (`id`,`note_id`,`url`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesPictureEntity value) {
        bindPicture(stmt, value);
      }
    };
    this.__deletionAdapterOfWrongNotesEntity = new EntityDeletionOrUpdateAdapter<WrongNotesEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wrong_notes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesEntity value) {
        // Only the id is bound, so an entity carrying just the right id is enough to delete its
        // row; its other fields are never read.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfWrongNotesSubjectEntity = new EntityDeletionOrUpdateAdapter<WrongNotesSubjectEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wrong_notes_subjects` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesSubjectEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWrongNotesEntity = new EntityDeletionOrUpdateAdapter<WrongNotesEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes id as well. bindNote puts the id at parameter 1 and the binder below
        // puts it at 8, so for id 5 the row stays id 5.
        return "UPDATE OR ABORT `wrong_notes` SET `id` = ?,`title` = ?,`subject_id` = ?,`difficulty` = ?,`content` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesEntity value) {
        bindNote(stmt, value);
        // Parameter 8 is the WHERE id, placed after the seven SET values that bindNote fills.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__updateAdapterOfWrongNotesSubjectEntity = new EntityDeletionOrUpdateAdapter<WrongNotesSubjectEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `wrong_notes_subjects` SET `id` = ?,`name` = ?,`iconType` = ?,`position` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesSubjectEntity value) {
        bindSubject(stmt, value);
        // Parameter 6 is the WHERE id, placed after the five SET values from bindSubject.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfWrongNotesPictureEntity = new EntityDeletionOrUpdateAdapter<WrongNotesPictureEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE skips a conflicting picture update without an error, unlike the ABORT
        // updates for notes and subjects.
        return "UPDATE OR IGNORE `wrong_notes_pictures` SET `id` = ?,`note_id` = ?,`url` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongNotesPictureEntity value) {
        bindPicture(stmt, value);
        // Parameter 5 is the WHERE id, placed after the four SET values from bindPicture.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfShiftSubjectPositions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This closes the gap left at a position. For example, with positions 0 to 3 and an
        // argument of 1, positions 2 and 3 become 1 and 2, while 0 and 1 are untouched.
        return "UPDATE wrong_notes_subjects SET position = position - 1 WHERE position > ?";
      }
    };
    this.__preparedStmtOfDeletePicture = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM wrong_notes_pictures WHERE id = ?";
      }
    };
  }

  // The parameter order 1 to 7 matches the column lists of both the insert and the update query.
  // Difficulty is stored by its enum name and read back by valueOf in readNote, so the stored text
  // must stay a constant's name.
  private static void bindNote(SupportSQLiteStatement stmt, WrongNotesEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getTitle());
    stmt.bindLong(3, value.getSubjectId());
    stmt.bindString(4, value.getDifficulty().name());
    // A null content becomes a SQL NULL, which readNote turns back into null.
    if (value.getContent() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getContent());
    }
    stmt.bindLong(6, value.getCreatedAt());
    stmt.bindLong(7, value.getUpdatedAt());
  }

  private static void bindSubject(SupportSQLiteStatement stmt, WrongNotesSubjectEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getName());
    // iconType is stored by name as well, and readSubject parses it with valueOf.
    stmt.bindString(3, value.getIconType().name());
    stmt.bindLong(4, value.getPosition());
    stmt.bindLong(5, value.getCreatedAt());
  }

  // Parameters 1 to 4 follow the picture column order of both inserts and the update.
  private static void bindPicture(SupportSQLiteStatement stmt, WrongNotesPictureEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getNoteId());
    stmt.bindString(3, value.getUrl());
    stmt.bindLong(4, value.getCreatedAt());
  }

  // Passing true runs the callable as a write inside a transaction. If the insert throws,
  // endTransaction runs without setTransactionSuccessful and the change rolls back. On success the
  // result is the new row id.
  @Override
  public Object insertNote(final WrongNotesEntity note, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfWrongNotesEntity.insertAndReturnId(note);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateNote(final WrongNotesEntity note, final Continuation<? super Unit> continuation) {
    // handle wraps the note in a one-item list and goes through the shared update path.
    return handle(__updateAdapterOfWrongNotesEntity, note, continuation);
  }

  @Override
  public Object deleteNote(final WrongNotesEntity note, final Continuation<? super Unit> continuation) {
    return handle(__deletionAdapterOfWrongNotesEntity, note, continuation);
  }

  @Override
  public Object insertSubject(final WrongNotesSubjectEntity subject, final Continuation<? super Long> continuation) {
    // The subject insert follows the same pattern as insertNote: the new id is returned, and a
    // failure rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfWrongNotesSubjectEntity.insertAndReturnId(subject);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSubjects(final List<WrongNotesSubjectEntity> subjects,
      final Continuation<? super List<Long>> continuation) {
    // The ids come back in the order of the list. If one row aborts, the exception skips
    // setTransactionSuccessful, so none of the batch is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfWrongNotesSubjectEntity.insertAndReturnIdsList(subjects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSubjects(final List<WrongNotesSubjectEntity> subjects, final Continuation<? super Unit> continuation) {
    // All subjects are updated in one transaction, so a reordering of positions lands all at once
    // or not at all.
    return handleAll(__updateAdapterOfWrongNotesSubjectEntity, subjects, continuation);
  }

  @Override
  public Object deleteSubject(final WrongNotesSubjectEntity subject, final Continuation<? super Unit> continuation) {
    return handle(__deletionAdapterOfWrongNotesSubjectEntity, subject, continuation);
  }

  @Override
  public Object deleteSubjects(final List<WrongNotesSubjectEntity> subjects, final Continuation<? super Unit> continuation) {
    // The deletes run in one transaction, so either all the listed subjects go or none do.
    return handleAll(__deletionAdapterOfWrongNotesSubjectEntity, subjects, continuation);
  }

  @Override
  public Object insertPictures(final List<WrongNotesPictureEntity> pictures,
      final Continuation<? super List<Long>> continuation) {
    // Uses the ABORT adapter, so a conflicting picture fails the whole list; compare
    // insertPicture, which ignores conflicts.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfWrongNotesPictureEntity.insertAndReturnIdsList(pictures);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPicture(final WrongNotesPictureEntity picture, final Continuation<? super Long> continuation) {
    // Uses the OR IGNORE adapter: a conflicting picture returns -1 and leaves the table as it was.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfWrongNotesPictureEntity_1.insertAndReturnId(picture);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePicture(final WrongNotesPictureEntity picture, final Continuation<? super Unit> continuation) {
    return handle(__updateAdapterOfWrongNotesPictureEntity, picture, continuation);
  }

  // Routes a single entity through handleAll as a one-item list, so single and batch writes share
  // one transaction path.
  private <T> Object handle(final EntityDeletionOrUpdateAdapter<T> adapter, final T value,
      final Continuation<? super Unit> continuation) {
    return handleAll(adapter, Collections.singletonList(value), continuation);
  }

  // handleMultiple runs the adapter's statement once per item and returns an affected-row count,
  // which is dropped here. An empty list commits a transaction that changes nothing.
  private <T> Object handleAll(final EntityDeletionOrUpdateAdapter<T> adapter, final List<T> values,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          adapter.handleMultiple(values);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's own appendSubject body inside withTransaction, so every DAO call it makes
  // back into this instance commits or rolls back together.
  @Override
  public Object appendSubject(final WrongNotesSubjectEntity subject, final Continuation<? super Long> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WrongNotesDao.DefaultImpls.appendSubject(
        WrongNotesDaoImpl.this, subject, __cont), continuation);
  }

  @Override
  public Object deleteSubjectAndShift(final WrongNotesSubjectEntity subject, final Continuation<? super Unit> continuation) {
    // The interface's own deleteSubjectAndShift body runs in one suspending transaction, so all of
    // its steps are kept or undone as a unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WrongNotesDao.DefaultImpls.deleteSubjectAndShift(
        WrongNotesDaoImpl.this, subject, __cont), continuation);
  }

  @Override
  public Object insertNoteWithPicturesImpl(final WrongNotesEntity note, final List<WrongNotesPictureEntity> pictures,
      final Continuation<? super Long> continuation) {
    // The interface body for inserting a note with its pictures runs in one transaction, so a
    // failure leaves no partly saved note.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WrongNotesDao.DefaultImpls.insertNoteWithPicturesImpl(
        WrongNotesDaoImpl.this, note, pictures, __cont), continuation);
  }

  @Override
  public Object saveNoteWithPicturesImpl(final WrongNotesEntity note, final List<WrongNotesPictureEntity> pictures,
      final Continuation<? super Unit> continuation) {
    // Saving a note with its pictures goes through the interface's own body in a single
    // transaction, in the same way.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WrongNotesDao.DefaultImpls.saveNoteWithPicturesImpl(
        WrongNotesDaoImpl.this, note, pictures, __cont), continuation);
  }

  @Override
  public Object shiftSubjectPositions(final int deletedPosition, final Continuation<? super Unit> continuation) {
    // The int position is widened to long for binding. For example, an argument of 2 moves rows at
    // positions 3 and above down by one.
    return execute(__preparedStmtOfShiftSubjectPositions, deletedPosition, continuation);
  }

  @Override
  public Object deletePicture(final long id, final Continuation<? super Unit> continuation) {
    return execute(__preparedStmtOfDeletePicture, id, continuation);
  }

  // The statement is acquired and bound before the transaction starts. The finally block ends the
  // transaction first and then releases the statement, so the statement returns for reuse even
  // when executeUpdateDelete throws.
  private Object execute(final SharedSQLiteStatement statement, final long arg, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, arg);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object countSubjects(final Continuation<? super Integer> continuation) {
    // The query has no parameters, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM wrong_notes_subjects", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs this as a read outside a transaction. The cancellation signal lets a
    // cancelled coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Returns 0 if the cursor has no row or its value is NULL; otherwise it returns the
          // count itself.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          // The query object is released only after the cursor is closed, in the finally block, so
          // it is returned even if reading throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPicture(final long id, final Continuation<? super WrongNotesPictureEntity> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wrong_notes_pictures WHERE id = ?", 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WrongNotesPictureEntity>() {
      @Override
      public WrongNotesPictureEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Returns null when no picture has that id.
          return _cursor.moveToFirst() ? readPicture(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<WrongNoteWithPicturesAndSubject>> observeNotesBySubject(final long subjectId) {
    // Newest updatedAt first. The statement is bound once here and reused every time the LiveData
    // re-runs the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wrong_notes WHERE subject_id = ? ORDER BY updatedAt DESC", 1);
    _statement.bindLong(1, subjectId);
    // Passing true makes the tracker run the callable in a transaction, and NOTE_TABLES lets a
    // change to notes, subjects or pictures trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(NOTE_TABLES, true, new Callable<List<WrongNoteWithPicturesAndSubject>>() {
      @Override
      public List<WrongNoteWithPicturesAndSubject> call() throws Exception {
        // The note list and the per-note queries in withDetails run inside this one transaction,
        // so they all see the same state of the three tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getCount sizes the list up front, one slot per note.
            final List<WrongNoteWithPicturesAndSubject> _result = new ArrayList<WrongNoteWithPicturesAndSubject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(withDetails(readNote(_cursor)));
            }
            // This transaction only reads. It is marked successful before it ends, after every
            // note has gained its details.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement lives as long as the callable does, so it is released only when the
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<WrongNoteWithPicturesAndSubject> observeNoteWithDetails(final long noteId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wrong_notes WHERE id = ?", 1);
    _statement.bindLong(1, noteId);
    return __db.getInvalidationTracker().createLiveData(NOTE_TABLES, true, new Callable<WrongNoteWithPicturesAndSubject>() {
      @Override
      public WrongNoteWithPicturesAndSubject call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Gives null when the note no longer exists; for example, after deleteNote the
            // LiveData emits null.
            final WrongNoteWithPicturesAndSubject _result = _cursor.moveToFirst() ? withDetails(readNote(_cursor)) : null;
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<WrongNotesEntity> observeNote(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wrong_notes WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // Only wrong_notes is watched, with no transaction, so changes to pictures or subjects do not
    // refresh this plain note.
    return __db.getInvalidationTracker().createLiveData(new String[]{"wrong_notes"}, false, new Callable<WrongNotesEntity>() {
      @Override
      public WrongNotesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readNote(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SubjectWithNoteCount>> observeSubjectsWithNoteCount() {
    // LEFT JOIN keeps subjects that have no notes, and COUNT(n.id) counts only matched notes, so
    // such a subject gets a noteCount of 0. Subjects come out in descending position order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT s.*, COUNT(n.id) as noteCount FROM wrong_notes_subjects s LEFT JOIN wrong_notes n ON s.id = n.subject_id GROUP BY s.id ORDER BY s.position DESC", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"wrong_notes_subjects", "wrong_notes"}, false, new Callable<List<SubjectWithNoteCount>>() {
      @Override
      public List<SubjectWithNoteCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The noteCount column index is looked up once before the loop and used for every row.
          final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noteCount");
          final List<SubjectWithNoteCount> _result = new ArrayList<SubjectWithNoteCount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // readSubject finds the subject columns by name, so the extra noteCount column in each
            // row does not disturb it.
            _result.add(new SubjectWithNoteCount(readSubject(_cursor), _cursor.getInt(_cursorIndexOfNoteCount)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** The note with its pictures and its subject, read in the caller's transaction. */
  private WrongNoteWithPicturesAndSubject withDetails(WrongNotesEntity note) {
    // Each call runs two more queries. A list of 10 notes therefore costs 20 extra queries, all
    // inside the caller's transaction.
    final List<WrongNotesPictureEntity> _pictures = new ArrayList<WrongNotesPictureEntity>();
    final RoomSQLiteQuery _pictureQuery = RoomSQLiteQuery.acquire("SELECT * FROM `wrong_notes_pictures` WHERE `note_id` = ?", 1);
    _pictureQuery.bindLong(1, note.getId());
    final Cursor _pictureCursor = DBUtil.query(__db, _pictureQuery, false, null);
    try {
      // With no ORDER BY, pictures come back in whatever order SQLite returns the matching rows.
      while (_pictureCursor.moveToNext()) {
        _pictures.add(readPicture(_pictureCursor));
      }
    } finally {
      _pictureCursor.close();
      _pictureQuery.release();
    }
    WrongNotesSubjectEntity _subject = null;
    final RoomSQLiteQuery _subjectQuery = RoomSQLiteQuery.acquire("SELECT * FROM `wrong_notes_subjects` WHERE `id` = ?", 1);
    _subjectQuery.bindLong(1, note.getSubjectId());
    final Cursor _subjectCursor = DBUtil.query(__db, _subjectQuery, false, null);
    try {
      // The subject stays null when no subject row matches the note's subject_id.
      if (_subjectCursor.moveToFirst()) {
        _subject = readSubject(_subjectCursor);
      }
    } finally {
      _subjectCursor.close();
      _subjectQuery.release();
    }
    return new WrongNoteWithPicturesAndSubject(note, _pictures, _subject);
  }

  private static WrongNotesEntity readNote(Cursor cursor) {
    // Columns are found by name, so SELECT * works in any column order. getColumnIndexOrThrow
    // throws if a column is missing, and valueOf throws if the stored difficulty is not a
    // Difficulty constant.
    final int _content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    return new WrongNotesEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "subject_id")),
        Difficulty.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "difficulty"))),
        cursor.isNull(_content) ? null : cursor.getString(_content),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAt")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")));
  }

  private static WrongNotesSubjectEntity readSubject(Cursor cursor) {
    // As in readNote, each column is looked up by name, and an iconType text that is not a
    // WrongNoteSubjectIconType constant makes valueOf throw.
    return new WrongNotesSubjectEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
        WrongNoteSubjectIconType.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "iconType"))),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "position")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAt")));
  }

  private static WrongNotesPictureEntity readPicture(Cursor cursor) {
    // Maps one picture row by column name; the cursor must already be on a row.
    return new WrongNotesPictureEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "note_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAt")));
  }

  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }
}
