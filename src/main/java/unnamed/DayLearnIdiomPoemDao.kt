/*
 * A Room DAO. Its suspend functions are called from coroutines, and getIdiomsByDate returns
 * LiveData, which Room updates when the table changes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import com.torrerix.education.data.DayLearnIdiomPoemEntity

/** The daily learning records ([DayLearnIdiomPoemDaoImpl]): a day's record, the records seen from a day, and their updates. */
@Dao
interface DayLearnIdiomPoemDao {

    suspend fun insert(entity: DayLearnIdiomPoemEntity)

    suspend fun updatePoemAndIdiom(idiomCount: Long, poemCount: Long, date: Long)

    suspend fun updateLearnTime(duration: Long, date: Long)

    /**
     * Returns null when no record exists for that date.
     */
    suspend fun getPoemByDate(date: Long): DayLearnIdiomPoemEntity?

    fun getIdiomsByDate(date: Long): LiveData<List<DayLearnIdiomPoemEntity>>
}
