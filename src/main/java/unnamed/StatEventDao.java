/*
 * Room DAO for the table_stat_event upload cycle. Rows start pending with is_upload 0, are read in
 * batches, flagged is_upload 1 by session_id, then set to uploaded 1 and deleted. The reset
 * queries return rows that are flagged but not yet uploaded to pending.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计事件表的 Data Access Object，供 Room 生成具体实现。
 */
@Dao
public interface StatEventDao {

   /**
    * Returns at most 200 pending rows, in no guaranteed order.
    */
   @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
   List<Stat> getPendingStats();

   @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
   int countPending();

   @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
   void markUploading(List<String> stats);

   @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
   void resetPendingUploads();

   @Query("UPDATE table_stat_event SET is_upload = 0 WHERE session_id IN (:stats) AND is_upload = 1 AND uploaded = 0")
   void resetUploadFlags(List<String> stats);

   @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
   void markUploaded(List<String> stats);

   @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
   void deleteUploaded();

   /**
    * On a key conflict, REPLACE overwrites the existing row instead of failing.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insertStat(Stat stat);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insertStats(List<Stat> stats);
}
