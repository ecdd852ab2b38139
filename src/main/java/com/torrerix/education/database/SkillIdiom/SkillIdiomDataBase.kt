/*
 * A SQLiteOpenHelper for skill_idiom.db at version 1; it shares the table name with SkillIdiomDao.
 */
package com.torrerix.education.database.SkillIdiom

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The mistakes made in the answer sets and idiom games. */
class SkillIdiomDataBase(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Every column is NOT NULL, so a mistake needs all six values; options holds the JSON text
        // that SkillIdiomDao writes.
        db.execSQL(
            "CREATE TABLE ${SkillIdiomDao.TABLE} (_id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT NOT NULL, " +
                "question TEXT NOT NULL, options TEXT NOT NULL, answer TEXT NOT NULL, date INTEGER NOT NULL, " +
                "level INTEGER NOT NULL)"
        )
    }

    /**
     * Runs only if the version above is raised.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    private companion object {
        const val NAME = "skill_idiom.db"
    }
}
