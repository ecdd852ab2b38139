/*
 * A SQLiteOpenHelper for learning_report.db at version 1; the table name comes from
 * LearningReportDao.TABLE, so the helper and the DAO agree.
 */
package com.torrerix.education.database.LearningReport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The questions answered in exams, with the time of each answer, for the learning report. */
class LearningReportDataBase(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    /**
     * Runs once, when the file is first created; the DAO reads only question and date, not _id.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ${LearningReportDao.TABLE} (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "question TEXT NOT NULL, date INTEGER NOT NULL)"
        )
    }

    /**
     * Runs only if the version above is raised.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    private companion object {
        const val NAME = "learning_report.db"
    }
}
