/*
 * A Room database built once per process by getInstance, in the file day_learn_idiom_poem.
 */
package com.torrerix.education.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.DayLearnIdiomPoemDao;

/** The days' learning records (minutes, idioms and poems learned), one row a day, kept with Room. */
public abstract class DayLearnIdiomPoemDatabase extends RoomDatabase {
    /**
     * Marked volatile so that a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile DayLearnIdiomPoemDatabase instance;

    public static DayLearnIdiomPoemDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DayLearnIdiomPoemDatabase.class) {
                if (instance == null) {
                    // The application context avoids holding an activity. On a version change with
                    // no migration, Room drops and recreates the tables, and the stored rows are
                    // lost.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DayLearnIdiomPoemDatabase.class,
                            "day_learn_idiom_poem").fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }

    public abstract DayLearnIdiomPoemDao getDao();
}
