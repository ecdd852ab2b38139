/*
 * Builds the wrong-notes tables in an in-memory Room database, so the notes DAO can run in a test.
 * dao() asks Room for a WrongNotesSchema. Room then instantiates WrongNotesSchema_Impl, found by
 * appending _Impl to the class name in the same package. When the database first opens, onCreate
 * makes the subjects, notes and pictures tables. onOpen then turns on foreign keys, keeps the
 * connection and starts the invalidation tracker over the three tables that
 * createInvalidationTracker names.
 */
package com.torrerix.education

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.robolectric.RuntimeEnvironment
import unnamed.WrongNotesDaoImpl

/**
 * The wrong-notes tables as Room makes them from the entities, for the notes DAO: the notes database's own
 * statements are hidden values (""), so it cannot open.
 */
abstract class WrongNotesSchema : RoomDatabase() {
    companion object {
        /**
         * Each call builds a new in-memory database, so every DAO starts from empty tables that
         * vanish when that database closes.
         */
        fun dao() = WrongNotesDaoImpl(
            Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WrongNotesSchema::class.java).build()
        )
    }
}

/**
 * Room looks this class up by its name, so renaming it or moving it out of this package stops
 * Room.inMemoryDatabaseBuilder from building the schema.
 */
class WrongNotesSchema_Impl : WrongNotesSchema() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE `wrong_notes_subjects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `iconType` TEXT NOT NULL, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
                        // With this unique index, a second subject with an existing name fails
                        // with a constraint error instead of being stored twice.
                        db.execSQL("CREATE UNIQUE INDEX `index_wrong_notes_subjects_name` ON `wrong_notes_subjects` (`name`)")
                        // Tables are created parent first: subjects, then notes, then pictures.
                        // Deleting a subject cascades to its notes, and from them to their
                        // pictures.
                        db.execSQL("CREATE TABLE `wrong_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subject_id` INTEGER NOT NULL, `difficulty` TEXT NOT NULL, `content` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`subject_id`) REFERENCES `wrong_notes_subjects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                        db.execSQL("CREATE TABLE `wrong_notes_pictures` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`note_id`) REFERENCES `wrong_notes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // SQLite keeps foreign keys off per connection, so without this the ON
                        // DELETE CASCADE rules above would never run.
                        db.execSQL("PRAGMA foreign_keys = ON")
                        mDatabase = db
                        // The tracker watches the tables listed in createInvalidationTracker,
                        // which must match the tables created in onCreate for observers to hear of
                        // changes.
                        internalInitInvalidationTracker(db)
                    }
                }).build()
        )

    override fun createInvalidationTracker() =
        InvalidationTracker(this, "wrong_notes_subjects", "wrong_notes", "wrong_notes_pictures")

    /**
     * Left empty, so clearing the database removes no rows.
     */
    override fun clearAllTables() {}
}
