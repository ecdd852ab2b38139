/*
 * Gives the UI access to daily idiom and poem records held by the DAO: a suspend lookup of one
 * date's poem, a re-pointable LiveData of that date's idioms, and writes run through the inherited
 * launch helper. Each write's error handler rethrows the failure as an IllegalStateException with
 * its text, on the main dispatcher.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DayLearnIdiomPoemDao

class IdiomDataViewModel constructor(
    private val dao: DayLearnIdiomPoemDao
) : BaseViewModel() {
    var idiomList: LiveData<List<DayLearnIdiomPoemEntity>> = MutableLiveData()
        private set
    var dayPoem: LiveData<DayLearnIdiomPoemEntity> = MutableLiveData()
        private set

    suspend fun findPoemByDate(date: Long) = dao.getPoemByDate(date)


    fun observeIdiomsByDate(
        date: Long,
        owner: LifecycleOwner,
        observer: Observer<List<DayLearnIdiomPoemEntity>>
    ) {
        // The owner is detached from the previous date's LiveData first, so the observer stops
        // receiving the old date's list after the field is reassigned.
        idiomList.removeObservers(owner)
        idiomList = dao.getIdiomsByDate(date)
        idiomList.observe(owner, observer)
    }

    fun insertNewData(data: DayLearnIdiomPoemEntity) = launch({
        dao.insert(data)
    }, error = {
        withContext(Dispatchers.Main) {
            throw IllegalStateException(it.toString())
        }
    })

    fun updateDateOfLearnTime(date: Long, duration: Long) = launch({
        // The DAO takes duration before date, the reverse of this method's parameters.
        dao.updateLearnTime(duration, date)
    }, error = {
        withContext(Dispatchers.Main) {
            throw IllegalStateException(it.toString())
        }
    })

    fun updatePoemAndIdiom(date: Long,
                           idiomCount: Long,
                           poemCount: Long) = launch({
        // The counts come first and the date last, unlike this method's own parameter order.
        dao.updatePoemAndIdiom(idiomCount, poemCount,date)
    }, error = {
        withContext(Dispatchers.Main) {
            throw IllegalStateException(it.toString())
        }
    })
}
