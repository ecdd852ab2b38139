/*
 * One shared MutableLiveData holds the latest record, and liveData() returns that same object.
 * format uses Locale.US, so the decimal separator is always a point.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.tool.data.VoiceRecordInfo
import java.util.Locale

/** The latest noise record for whoever shows it, and dB values as text. */
object DecibelFormatter {
    val liveData = MutableLiveData<VoiceRecordInfo>()

    fun liveData(): MutableLiveData<VoiceRecordInfo> = liveData

    /** A dB value with one decimal. */
    fun format(db: Double): String = String.format(Locale.US, "%.1f dB", db)

    /** How loud a dB value is, from 1 (quiet, under 40 dB) to 5 (very loud, 100 dB and more). */
    fun levelOf(db: Double): String = when {
        // Bounds are checked top down and each is exclusive: 59.9 gives "2" and exactly 60 gives
        // "3". NaN fails every comparison and gives "5".
        db < 40 -> "1"
        db < 60 -> "2"
        db < 80 -> "3"
        db < 100 -> "4"
        else -> "5"
    }
}
