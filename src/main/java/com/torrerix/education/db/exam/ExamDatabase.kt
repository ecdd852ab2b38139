/*
 * Room database holding the exam, note and answer tables, exposing one DAO for answers and one for
 * exams, opened through a lazily created instance cached in the companion.
 */
package com.torrerix.education.db.exam

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ZhuangYuanAnswerTable
import unnamed.AnswerDao
import unnamed.StringCrypto

@Database(
    entities = [
        ExamTableData::class,
        ExamTableNoteData::class,
        ZhuangYuanAnswerTable::class
    ], version = 3, exportSchema = false
)
abstract class ExamDatabase : RoomDatabase() {

    abstract fun getZhuangYuanAnswerDao(): AnswerDao

    abstract fun getExamDao(): ExamDao

    companion object {

        @Volatile
        private var instance: ExamDatabase? = null

        fun getDatabase(context: Context): ExamDatabase {
            instance?.let { return it }

            return synchronized(this) {

                val dbName = StringCrypto.decode("")

                // With fallbackToDestructiveMigration, opening a file from an older schema version
                // with no migration to version 3 drops and recreates the tables, losing stored
                // data.
                val db = Room.databaseBuilder(
                    context,
                    ExamDatabase::class.java,
                    dbName
                ).fallbackToDestructiveMigration().build()

                instance = db

                db
            }
        }

    }

}
