/*
 * A Room data-access object for ExtraTodoEntity rows. Three statement adapters built in the
 * constructor bind an entity's eight fields, or just its id, for insert, delete and update.
 * insertTodo, deleteTodo and updateTodo run one adapter each inside its own transaction as a
 * suspending call. getOverlapping and observeOverlapping run a two-argument query once or as
 * LiveData, getAllTodos observes an unfiltered query, and all three turn cursor rows back into
 * entities field by field. Every SQL string and column name comes from ys.decode.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.ExtraTodoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExtraTodoDao implements ExtraTodoDao2 {
    /**
     * Shared by all adapters and queries; the anonymous Callables reach it through accessDatabase.
     */
    private final RoomDatabase database;
    /**
     * Binds only the id, so a row is deleted by key alone.
     */
    private final EntityDeletionOrUpdateAdapter<ExtraTodoEntity> deletionAdapter;
    /**
     * Binds all eight columns of an entity to a new row.
     */
    private final EntityInsertionAdapter<ExtraTodoEntity> insertionAdapter;
    /**
     * Binds all eight columns and then the id again as the row key.
     */
    private final EntityDeletionOrUpdateAdapter<ExtraTodoEntity> updateAdapter;

    /**
     * No type converters are needed, because every field maps to a SQLite long or text value
     * directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The static accessors below let the anonymous Callables reach the private fields through
     * ExtraTodoDao.this.
     */
    public static EntityDeletionOrUpdateAdapter accessUpdateAdapter(ExtraTodoDao extraTodoDao) {
        return extraTodoDao.updateAdapter;
    }

    public static RoomDatabase accessDatabase(ExtraTodoDao extraTodoDao) {
        return extraTodoDao.database;
    }

    public static EntityInsertionAdapter accessInsertionAdapter(ExtraTodoDao extraTodoDao) {
        return extraTodoDao.insertionAdapter;
    }

    public static EntityDeletionOrUpdateAdapter accessDeletionAdapter(ExtraTodoDao extraTodoDao) {
        return extraTodoDao.deletionAdapter;
    }

    /**
     * All three adapters are bound to the same database as this DAO, so their statements run in
     * that database's transactions.
     */
    public ExtraTodoDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ExtraTodoEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ExtraTodoEntity extraTodoEntity) {
                // Placeholder order is fixed as id, title, place, startMillis, endMillis,
                // description, createdAt, updatedAt. createQuery's SQL must list its columns in
                // this same order.
                supportSQLiteStatement.bindLong(1, extraTodoEntity.getId());
                // The three text fields may be null and are then bound as SQL NULL. The long
                // fields are bound as they are.
                if (extraTodoEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, extraTodoEntity.getTitle());
                }
                if (extraTodoEntity.getPlace() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, extraTodoEntity.getPlace());
                }
                supportSQLiteStatement.bindLong(4, extraTodoEntity.getStartMillis());
                supportSQLiteStatement.bindLong(5, extraTodoEntity.getEndMillis());
                if (extraTodoEntity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, extraTodoEntity.getDescription());
                }
                supportSQLiteStatement.bindLong(7, extraTodoEntity.getCreatedAt());
                supportSQLiteStatement.bindLong(8, extraTodoEntity.getUpdatedAt());
            }

            @Override
            public String createQuery() {
                // This SQL needs exactly eight placeholders, one for each bind call above.
                return ys.decode("");
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ExtraTodoEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ExtraTodoEntity extraTodoEntity) {
                // Only position 1 is bound, so the delete statement needs a single placeholder,
                // the row key.
                supportSQLiteStatement.bindLong(1, extraTodoEntity.getId());
            }

            @Override
            public String createQuery() {
                return ys.decode("");
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExtraTodoEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ExtraTodoEntity extraTodoEntity) {
                // Positions 1 to 8 match the insertion adapter one for one, so the update SQL must
                // set the columns in that same order.
                supportSQLiteStatement.bindLong(1, extraTodoEntity.getId());
                if (extraTodoEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, extraTodoEntity.getTitle());
                }
                if (extraTodoEntity.getPlace() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, extraTodoEntity.getPlace());
                }
                supportSQLiteStatement.bindLong(4, extraTodoEntity.getStartMillis());
                supportSQLiteStatement.bindLong(5, extraTodoEntity.getEndMillis());
                if (extraTodoEntity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, extraTodoEntity.getDescription());
                }
                supportSQLiteStatement.bindLong(7, extraTodoEntity.getCreatedAt());
                supportSQLiteStatement.bindLong(8, extraTodoEntity.getUpdatedAt());
                // WHERE clause key
                supportSQLiteStatement.bindLong(9, extraTodoEntity.getId());
            }

            @Override
            public String createQuery() {
                // This SQL needs nine placeholders: eight column values and then the key.
                return ys.decode("");
            }
        };
    }

    @Override
    public Object insertTodo(final ExtraTodoEntity extraTodoEntity, Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the Callable in a transaction context. The explicit
        // begin/end pair then wraps the single insert.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ExtraTodoDao.accessDatabase(ExtraTodoDao.this).beginTransaction();
                try {
                    ExtraTodoDao.accessInsertionAdapter(ExtraTodoDao.this).insert(extraTodoEntity);
                    // Marking success before the finally block is what makes endTransaction
                    // commit. If insert throws, this line is skipped and the transaction is rolled
                    // back.
                    ExtraTodoDao.accessDatabase(ExtraTodoDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExtraTodoDao.accessDatabase(ExtraTodoDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTodo(final ExtraTodoEntity extraTodoEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ExtraTodoDao.accessDatabase(ExtraTodoDao.this).beginTransaction();
                try {
                    // handle's return value, the count of affected rows, is dropped, so deleting
                    // an entity with no matching row still completes normally.
                    ExtraTodoDao.accessDeletionAdapter(ExtraTodoDao.this).handle(extraTodoEntity);
                    ExtraTodoDao.accessDatabase(ExtraTodoDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExtraTodoDao.accessDatabase(ExtraTodoDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTodo(final ExtraTodoEntity extraTodoEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ExtraTodoDao.accessDatabase(ExtraTodoDao.this).beginTransaction();
                try {
                    // As with delete, a missing row is not reported. The update simply changes
                    // zero rows.
                    ExtraTodoDao.accessUpdateAdapter(ExtraTodoDao.this).handle(extraTodoEntity);
                    ExtraTodoDao.accessDatabase(ExtraTodoDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExtraTodoDao.accessDatabase(ExtraTodoDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getOverlapping(final long dayStart, final long dayEnd, Continuation<? super List<ExtraTodoEntity>> continuation) {
        // The first decoded string is discarded. Only the second one, passed to acquire, is run as
        // the query.
        ys.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ys.decode(""), 2);
        // The bind order is reversed relative to the parameters: getOverlapping(100, 200) binds
        // 200 at position 1 and 100 at position 2, so the SQL must expect the day end first.
        statement.bindLong(1, dayEnd);
        statement.bindLong(2, dayStart);
        // The false argument runs the read outside a transaction. The cancellation signal lets the
        // query stop if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ExtraTodoEntity>>() {
            @Override
            public List<ExtraTodoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(ExtraTodoDao.accessDatabase(ExtraTodoDao.this), statement, false, null);
                try {
                    // Each column index is looked up once by name before the loop, and the lookup
                    // throws if a column is absent from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    // The list is presized to the row count; a cursor of 3 rows gives a capacity
                    // of 3.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns are read through isNull checks, so a NULL title, place or
                        // description becomes null rather than a string. The arguments follow the
                        // same eight-field order used for binding.
                        arrayList.add(new ExtraTodoEntity(cursor.getLong(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.getLong(columnIndexOrThrow7), cursor.getLong(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    // The statement is one-shot here, so it is released right after the single
                    // query, together with the cursor.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same query and bindings as getOverlapping, but returned as LiveData. The invalidation
     * tracker re-runs the Callable when the named table changes.
     */
    @Override
    public LiveData<List<ExtraTodoEntity>> observeOverlapping(final long dayStart, final long dayEnd) {
        ys.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ys.decode(""), 2);
        statement.bindLong(1, dayEnd);
        statement.bindLong(2, dayStart);
        // The String array holds the table names the tracker watches for changes.
        return this.database.getInvalidationTracker().createLiveData(new String[]{ys.decode("")}, false, new Callable<List<ExtraTodoEntity>>() {
            @Override
            public List<ExtraTodoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(ExtraTodoDao.accessDatabase(ExtraTodoDao.this), statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ExtraTodoEntity(cursor.getLong(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.getLong(columnIndexOrThrow7), cursor.getLong(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here. The statement must stay alive because the
                    // LiveData reuses it on every re-run.
                    cursor.close();
                }
            }

            // The shared statement is released only when the Callable itself is finalized, after
            // no further re-runs can happen.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Observes a query with zero arguments. The statement is acquired with no bind calls and
     * reused on each refresh, like observeOverlapping.
     */
    @Override
    public LiveData<List<ExtraTodoEntity>> getAllTodos() {
        ys.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ys.decode(""), 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{ys.decode("")}, false, new Callable<List<ExtraTodoEntity>>() {
            @Override
            public List<ExtraTodoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(ExtraTodoDao.accessDatabase(ExtraTodoDao.this), statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, ys.decode(""));
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ExtraTodoEntity(cursor.getLong(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.getLong(columnIndexOrThrow7), cursor.getLong(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed after each run, but the statement is left open for
                    // later re-runs.
                    cursor.close();
                }
            }

            // Releases the statement that the LiveData reused across runs, once the Callable is no
            // longer needed.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }
}
