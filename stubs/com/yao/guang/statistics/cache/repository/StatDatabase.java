// Stand-in for com.yao.guang.statistics.cache.repository.StatDatabase (the ad SDK's statistics database, not
// served): the Room database holding the Stat table, reached through the project's StatEventDao.
package com.yao.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatEventDao;

@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatEventDao statEventDao();
}
