/*
 * Room database whose only entity is ExtraTodoEntity, reached through a companion-held instance
 * that getDatabase builds on first use and then reuses. Callers get the ExtraTodoDao2 from that
 * instance. The file name is produced by StringCrypto.encrypt.
 */
package com.torrerix.education.db.todo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.ExtraTodoEntity
import unnamed.ExtraTodoDao2
import unnamed.StringCrypto

@Database(entities = [ExtraTodoEntity::class], version = 1, exportSchema = false)
abstract class ExtraTodoDatabase(): RoomDatabase() {

    companion object {
        @Volatile
        private var instance: ExtraTodoDatabase? = null

        fun getDatabase(context: Context): ExtraTodoDatabase {
            var access = instance
            if (access == null) {
                synchronized(this) {
                    // fallbackToDestructiveMigration means any schema version change without a
                    // migration drops and recreates the tables, losing stored rows.
                    access = Room.databaseBuilder(context, ExtraTodoDatabase::class.java, StringCrypto.encrypt(""))
                        .fallbackToDestructiveMigration()
                        .build()
                    instance = access
                }
            }

            // access is non-null here, either read from the cache or just built inside the lock.
            return access!!
        }
    }

    abstract fun getTodoDao(): ExtraTodoDao2
}
