/*
 * Stores and reads Stat records through Room. One insertion adapter binds a Stat's seven fields to
 * its insert statement, and two shared prepared statements run fixed bulk writes. The list-based
 * update methods build their SQL at call time from a prefix, one placeholder per session id and a
 * suffix. Every write first asserts that no suspending transaction is active, then runs inside a
 * transaction on the shared RoomDatabase. Reads map cursor columns back into new Stat objects,
 * turning stored integers into booleans.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatEventDaoImpl implements StatEventDao {
    /**
     * Serves both insertStat and insertStats; its SQL comes from createQuery, and bindStat fills
     * the placeholders for each entity.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStatEvent;

    /**
     * Acquired and released around each deleteUploaded call, so the compiled statement can be
     * reused between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;

    /**
     * Used by resetPendingUploads with the same acquire and release pairing as the delete
     * statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetPendingUploads;

    public StatEventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStatEvent = new EntityInsertionAdapter(__db) {
            public void bindStat(SupportSQLiteStatement statement, Stat entity) {
                long start = System.currentTimeMillis();
                // Bind positions 1 to 7 must match the placeholder order in the insert SQL; id
                // goes first as a long.
                statement.bindLong(1, entity.id);
                // Nullable text fields are bound with bindNull, because Android's bindString
                // rejects a null value.
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                if (entity.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.eventName);
                }
                if (entity.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.content);
                }
                statement.bindLong(5, entity.statCacheTime);
                int _tmp;
                // Booleans are stored as integers: true binds 1 and false binds 0. getPendingStats
                // reads any nonzero value back as true.
                _tmp = entity.uploadEnable ? 1 : 0;
                statement.bindLong(6, _tmp);
                int _tmp_1;
                _tmp_1 = entity.uploadSuccess ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158837633L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                long start = System.currentTimeMillis();
                bindStat(statement, (Stat) entity);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158837633L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                String query = StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158837633L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        }
        ;
        this.__preparedStmtOfDeleteUploaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                String query;
                query = StringDecoder.decode("");
                query = StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158837634L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        }
        ;
        this.__preparedStmtOfResetPendingUploads = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                String query;
                query = StringDecoder.decode("");
                query = StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158837634L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        }
        ;
    }

    private final RoomDatabase __db;

    /**
     * Collections.emptyList returns an immutable list, so callers that try to add to it get
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        long start = System.currentTimeMillis();
        List result = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158837634L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void insertStat(Stat event) {
        long start = System.currentTimeMillis();
        // Throws if the calling thread is inside a suspending transaction, before any transaction
        // is begun here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the insert back.
        try {
            this.__insertionAdapterOfStatEvent.insert(event);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void insertStats(List<Stat> events) {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in under one transaction: a failure on any item rolls back every
            // row. An empty list commits with nothing inserted.
            this.__insertionAdapterOfStatEvent.insert(events);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long start = System.currentTimeMillis();
        String query;
        query = StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // Zero bind arguments, because this query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The two extra arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // fails at once if the result lacks a column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Presized to the cursor's row count, so adding items does not make the list grow.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item = new Stat();
                // id is read with getInt although bindStat writes it with bindLong.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                // Any nonzero integer becomes true: a stored 1 gives true and 0 gives false,
                // mirroring bindStat.
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws, so neither
            // leaks.
            _cursor.close();
            _statement.release();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void markUploading(List<String> sessionIds) {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        // Adds one "?" per session id, separated by commas; for example, three ids give "?,?,?"
        // between the prefix and suffix.
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        // Compiled on every call rather than shared, because the number of placeholders changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite bind positions start at 1; advancing once per id keeps each value lined up with
        // its placeholder, and null ids are bound as NULL.
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execution runs inside the transaction; a failure there skips
        // setTransactionSuccessful and rolls the update back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void markUploaded(List<String> sessionIds) {
        // Same steps as markUploading (placeholders, 1-based binding, transactional execution),
        // with the SQL built from its own StringDecoder calls.
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void resetUploadFlags(List<String> sessionIds) {
        // Same steps as markUploading, building its statement from its own prefix and suffix
        // around one placeholder per id.
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void resetPendingUploads() {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns for reuse even when execution fails.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfResetPendingUploads.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfResetPendingUploads.release(_stmt);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, transaction and release order as resetPendingUploads, using the delete
        // statement instead.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUploaded.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteUploaded.release(_stmt);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public int countPending() {
        long start = System.currentTimeMillis();
        String query;
        query = StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            // Reads the first column of the first row; if the cursor has no rows, the count is 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837634L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
