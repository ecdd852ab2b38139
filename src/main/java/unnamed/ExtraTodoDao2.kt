/*
 * Room access to extra_todo: suspend insert, update and delete, plus overlap queries that run once
 * or as LiveData, which Room re-emits on table changes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.torrerix.education.data.ExtraTodoEntity

@Dao
interface ExtraTodoDao2 {

    @Insert
    suspend fun insertTodo(todo: ExtraTodoEntity)

    @Update
    suspend fun updateTodo(todo: ExtraTodoEntity)

    @Delete
    suspend fun deleteTodo(todo: ExtraTodoEntity)

    @Query("""
        SELECT * FROM extra_todo
        WHERE start_millis <= :dayEnd AND end_millis >= :dayStart
        ORDER BY end_millis DESC
    """)
    suspend fun getOverlapping(dayStart: Long, dayEnd: Long): List<ExtraTodoEntity>

    @Query("SELECT * FROM extra_todo ORDER BY end_millis DESC")
    fun getAllTodos(): LiveData<List<ExtraTodoEntity>>

    @Query("""
        SELECT * FROM extra_todo
        WHERE start_millis <= :dayEnd AND end_millis >= :dayStart
        ORDER BY end_millis DESC
    """)
    fun observeOverlapping(dayStart: Long, dayEnd: Long): LiveData<List<ExtraTodoEntity>>
}
