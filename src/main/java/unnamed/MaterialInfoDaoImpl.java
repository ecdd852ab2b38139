/*
 * Persists MaterialInfo rows through Room, with inserts, deletes, row queries and counts. The
 * constructor builds one insertion adapter and one shared delete statement, which later calls
 * reuse on the same database. Inserts bind seven columns in a fixed order. The three list queries
 * read the same seven columns back into new MaterialInfo objects, and the two counts read the
 * first column of the first row. Each public data method first calls
 * assertNotSuspendingTransaction and releases its cursor or statement in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every SQL text and column name used here comes from StringCrypto.encrypt calls, so the bind
 * positions and column lookups below must stay in step with that text.
 */
public final class MaterialInfoDaoImpl implements MaterialInfoDao {
    /**
     * Database that every statement, cursor and transaction in this class runs against.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by both insert and insertAll, so the binding order
     * defined inside it serves single and batch inserts alike.
     */
    private final EntityInsertionAdapter<MaterialInfo> __insertionAdapterOfMaterialInfo;

    /**
     * Pooled statement for deleteById. Each use must acquire it before binding and release it
     * afterwards so the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public MaterialInfoDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMaterialInfo = new EntityInsertionAdapter(database) {
            // Binds positions 1 to 7 in this order: id, sessionId, sourceId, requestId,
            // placementId, insertTime, insertDayInYear. The order must match the placeholders of
            // the statement text returned by createQuery.
            public void bindMaterialInfo(SupportSQLiteStatement statement, MaterialInfo materialInfo) {
                long startTime = System.currentTimeMillis();
                statement.bindLong(1, materialInfo.id);
                // Android SQLite rejects a null passed to bindString, so each nullable string
                // column takes the bindNull branch when its value is null.
                if (materialInfo.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, materialInfo.sessionId);
                }
                if (materialInfo.sourceId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, materialInfo.sourceId);
                }
                // requestId is read through its getter here, while the query methods assign the
                // requestId field directly when mapping rows.
                if (materialInfo.getRequestId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, materialInfo.getRequestId());
                }
                if (materialInfo.placementId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, materialInfo.placementId);
                }
                // insertTime and insertDayInYear are primitive longs, so they need no null branch.
                statement.bindLong(6, materialInfo.insertTime);
                statement.bindLong(7, materialInfo.insertDayInYear);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827622L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                long startTime = System.currentTimeMillis();
                bindMaterialInfo(statement, (MaterialInfo) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827622L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                String encrypt = StringCrypto.encrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827621L) {
                    System.out.println(elapsed + "");
                }
                return encrypt;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                StringCrypto.encrypt("");
                String encrypt2 = StringCrypto.encrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827622L) {
                    System.out.println(elapsed + "");
                }
                return encrypt2;
            }
        };
    }

    /**
     * Returns an immutable empty list, so any attempt to add to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> getDependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<?>> emptyList = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827623L) {
            System.out.println(elapsed + "");
        }
        return emptyList;
    }

    @Override
    public void insert(MaterialInfo materialInfo) {
        long startTime = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMaterialInfo.insert(materialInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827622L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public int deleteById(int id) {
        long startTime = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            // The statement is released only after the transaction has ended, and this happens
            // even on failure. Without the release, the pooled statement would stay held.
            this.__preparedStmtOfDeleteById.release(statement);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827622L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void insertAll(List<MaterialInfo> list) {
        long startTime = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMaterialInfo.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827622L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public List<MaterialInfo> queryById(int id) {
        long startTime = System.currentTimeMillis();
        StringCrypto.encrypt("");
        String encrypt = StringCrypto.encrypt("");
        // The second argument is the number of bind slots, 1 here. It must equal the placeholder
        // count in the query text.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(encrypt, 1);
        statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result set lacks the
            // named column, so a mismatch between the query text and these names fails before any
            // row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            // Sized from the cursor's row count, so a 3-row result allocates room for exactly 3
            // entries.
            List<MaterialInfo> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MaterialInfo materialInfo = new MaterialInfo();
                materialInfo.id = cursor.getInt(columnIndexOrThrow);
                // An SQL NULL in a string column becomes a Java null on the entity.
                if (cursor.isNull(columnIndexOrThrow2)) {
                    materialInfo.sessionId = null;
                } else {
                    materialInfo.sessionId = cursor.getString(columnIndexOrThrow2);
                }
                if (cursor.isNull(columnIndexOrThrow3)) {
                    materialInfo.sourceId = null;
                } else {
                    materialInfo.sourceId = cursor.getString(columnIndexOrThrow3);
                }
                if (cursor.isNull(columnIndexOrThrow4)) {
                    materialInfo.requestId = null;
                } else {
                    materialInfo.requestId = cursor.getString(columnIndexOrThrow4);
                }
                if (cursor.isNull(columnIndexOrThrow5)) {
                    materialInfo.placementId = null;
                } else {
                    materialInfo.placementId = cursor.getString(columnIndexOrThrow5);
                }
                // The two long columns are read without a null check, matching how the insert
                // binds them as non-null longs.
                materialInfo.insertTime = cursor.getLong(columnIndexOrThrow6);
                materialInfo.insertDayInYear = cursor.getLong(columnIndexOrThrow7);
                arrayList.add(materialInfo);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws.
            // The statement must not be touched after release.
            cursor.close();
            statement.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827623L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public List<MaterialInfo> queryBySessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        StringCrypto.encrypt("");
        String encrypt = StringCrypto.encrypt("");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(encrypt, 1);
        if (sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            List<MaterialInfo> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MaterialInfo materialInfo = new MaterialInfo();
                materialInfo.id = cursor.getInt(columnIndexOrThrow);
                if (cursor.isNull(columnIndexOrThrow2)) {
                    materialInfo.sessionId = null;
                } else {
                    materialInfo.sessionId = cursor.getString(columnIndexOrThrow2);
                }
                if (cursor.isNull(columnIndexOrThrow3)) {
                    materialInfo.sourceId = null;
                } else {
                    materialInfo.sourceId = cursor.getString(columnIndexOrThrow3);
                }
                if (cursor.isNull(columnIndexOrThrow4)) {
                    materialInfo.requestId = null;
                } else {
                    materialInfo.requestId = cursor.getString(columnIndexOrThrow4);
                }
                if (cursor.isNull(columnIndexOrThrow5)) {
                    materialInfo.placementId = null;
                } else {
                    materialInfo.placementId = cursor.getString(columnIndexOrThrow5);
                }
                materialInfo.insertTime = cursor.getLong(columnIndexOrThrow6);
                materialInfo.insertDayInYear = cursor.getLong(columnIndexOrThrow7);
                arrayList.add(materialInfo);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827623L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public List<MaterialInfo> getAll() {
        long startTime = System.currentTimeMillis();
        StringCrypto.encrypt("");
        String encrypt = StringCrypto.encrypt("");
        // Acquired with 0 bind slots, so nothing is bound before the query runs.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(encrypt, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Same column lookups as the other list queries. Every row the query text selects is
            // mapped the same way.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, StringCrypto.encrypt(""));
            List<MaterialInfo> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MaterialInfo materialInfo = new MaterialInfo();
                materialInfo.id = cursor.getInt(columnIndexOrThrow);
                if (cursor.isNull(columnIndexOrThrow2)) {
                    materialInfo.sessionId = null;
                } else {
                    materialInfo.sessionId = cursor.getString(columnIndexOrThrow2);
                }
                if (cursor.isNull(columnIndexOrThrow3)) {
                    materialInfo.sourceId = null;
                } else {
                    materialInfo.sourceId = cursor.getString(columnIndexOrThrow3);
                }
                if (cursor.isNull(columnIndexOrThrow4)) {
                    materialInfo.requestId = null;
                } else {
                    materialInfo.requestId = cursor.getString(columnIndexOrThrow4);
                }
                if (cursor.isNull(columnIndexOrThrow5)) {
                    materialInfo.placementId = null;
                } else {
                    materialInfo.placementId = cursor.getString(columnIndexOrThrow5);
                }
                materialInfo.insertTime = cursor.getLong(columnIndexOrThrow6);
                materialInfo.insertDayInYear = cursor.getLong(columnIndexOrThrow7);
                arrayList.add(materialInfo);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827623L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public int countByPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        StringCrypto.encrypt("");
        String encrypt = StringCrypto.encrypt("");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(encrypt, 1);
        // A null placementId is bound as SQL NULL, since bindString does not accept null.
        if (placementId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, placementId);
        }
        this.__db.assertNotSuspendingTransaction();
        int count = 0;
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            statement.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827623L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public int countBySessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        StringCrypto.encrypt("");
        String encrypt = StringCrypto.encrypt("");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(encrypt, 1);
        if (sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionId);
        }
        this.__db.assertNotSuspendingTransaction();
        int count = 0;
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            statement.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827623L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
