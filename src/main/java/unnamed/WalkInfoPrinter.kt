/*
 * Entry point that gets a DateInfoWalk from DateUtils3 and prints it.
 */
package unnamed

import android.os.Build

import androidx.annotation.RequiresApi

import com.torrerix.component.data.DateInfoWalk

@RequiresApi(Build.VERSION_CODES.O)
fun main() {
    val dateInfoWalk: DateInfoWalk = DateUtils3.getDateInfo()

    println(dateInfoWalk)
}
