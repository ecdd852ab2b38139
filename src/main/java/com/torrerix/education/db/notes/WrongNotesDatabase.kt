/*
 * Declares the Room database that holds the note, picture and subject tables, and shares one
 * instance of it across callers. Callers get the DAO by calling notesDao() on the instance that
 * getDatabase returns.
 */
package com.torrerix.education.db.notes

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import unnamed.StringCrypto

@Database(
    entities = [
        WrongNotesEntity::class,
        WrongNotesPictureEntity::class,
        WrongNotesSubjectEntity::class
    ],
    version = 5,
    exportSchema = false
)
abstract class WrongNotesDatabase : RoomDatabase() {

    abstract fun notesDao(): WrongNotesDao

    companion object {

        @Volatile
        private var INSTANCE: WrongNotesDatabase? = null

        fun getDatabase(context: Context): WrongNotesDatabase {
            return INSTANCE ?: synchronized(this) {
                // The database file name comes from StringCrypto.decode. When the version changes
                // and no migration is given, fallbackToDestructiveMigration drops and recreates
                // the tables, discarding the stored notes.
                Room.databaseBuilder(
                    context,
                    WrongNotesDatabase::class.java,
                    StringCrypto.decode("")
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
