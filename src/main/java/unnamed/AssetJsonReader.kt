/*
 * Reads a text asset and parses it with Gson into a caller-chosen type: readJson takes the text
 * from readAssetText, logs it at debug level, then deserializes it. Both functions catch any
 * exception, print its stack trace and return null, so a missing file and malformed JSON both give
 * null.
 */
package unnamed

import android.content.res.AssetManager
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader

inline fun <reified T> AssetManager.readJson(file: String): T? {
    return try {
        val jsonString = readAssetText(file)
        if (jsonString != null) {
            Log.d(StringDecoder.encrypt(""), jsonString)
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the full reified type, such as List<Item>, so
            // Gson can build the element type as well as the outer type.
            val type = object : TypeToken<T>() {}.type
            gson.fromJson<T>(jsonString, type)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun AssetManager.readAssetText(file: String): String? {
    return try {
        val inputStream = open(file)
        inputStream.use {
            val reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()

            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // readLine drops line terminators, so each line gets "\n" appended again; CRLF
                // input therefore comes back with LF endings only.
                stringBuilder.append(line)
                stringBuilder.append("\n")
            }
            stringBuilder.toString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
