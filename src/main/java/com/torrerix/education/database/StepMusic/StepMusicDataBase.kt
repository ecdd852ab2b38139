/*
 * A SQLiteOpenHelper for step_music.db at version 1, naming its table through
 * StepMusicSheetDao.TABLE.
 */
package com.torrerix.education.database.StepMusic

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The music sheets kept for searching by name. */
class StepMusicDataBase(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // src_list holds a sheet's page images as JSON text; both columns are NOT NULL.
        db.execSQL(
            "CREATE TABLE ${StepMusicSheetDao.TABLE} (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                "src_list TEXT NOT NULL)"
        )
    }

    /**
     * Runs only if the version above is raised.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    private companion object {
        const val NAME = "step_music.db"
    }
}
