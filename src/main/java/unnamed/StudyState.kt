/*
 * A singleton of LiveData holders and two plain counters that several screens read and write.
 * instance returns the object itself, for callers written against a getter. The holders are
 * created without a value, so observers see nothing until a screen sets one.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.IdiomStudy

/** The idiom study's shared state: counters, the idioms still to learn and the study pace, watched by its screens. */
object StudyState {
    val instance: StudyState get() = this

    val countLiveData = MutableLiveData<Int>()
    val stepLiveData = MutableLiveData<Int>()
    val progressLiveData = MutableLiveData<Int>()
    val selectedLiveData = MutableLiveData<Int>()
    val resultLiveData = MutableLiveData<Int>()
    val studyListLiveData = MutableLiveData<MutableList<IdiomStudy>>()

    /** How many idioms the list had when it was loaded. */
    var selectedPosition = 0

    /** How many idioms to learn each day. */
    var studyIndex = 0
}
