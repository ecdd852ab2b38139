/*
 * Plain SQLite helpers over the report table; callers pass in an open database, such as one from
 * LearningReportDataBase.
 */
package com.torrerix.education.database.LearningReport

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.torrerix.education.data.ReportData

/** Reads and writes the answered questions of [LearningReportDataBase]. */
object LearningReportDao {
    const val TABLE = "report"

    fun insertReportData(db: SQLiteDatabase, list: List<ReportData>) {
        // All rows are written in one transaction and committed once; an exception before
        // setTransactionSuccessful makes endTransaction roll them back.
        db.beginTransaction()
        try {
            list.forEach {
                db.insert(TABLE, null, ContentValues().apply {
                    put("question", it.question)
                    put("date", it.date)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns the answers oldest first by date; an empty table gives an empty list, and use closes
     * the cursor.
     */
    fun getReportData(db: SQLiteDatabase): List<ReportData> =
        db.query(TABLE, arrayOf("question", "date"), null, null, null, null, "date").use { cursor ->
            val list = mutableListOf<ReportData>()
            // Indices 0 and 1 follow the projection order: question, then date.
            while (cursor.moveToNext()) list.add(ReportData(cursor.getString(0), cursor.getLong(1)))
            list
        }
}
