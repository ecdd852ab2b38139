// Stand-in for com.yao.guang.statistics.cache.repository.Stat (the ad SDK's statistics table row, not served):
// one cached statistics event with the fields the project's DAO (StatEventDaoImpl) binds and reads.
package com.yao.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_stat_event")
public class Stat {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
