/*
 * Persists food lists and per-item notes in an MMKV store obtained from MmkvManager. Three lists
 * (eaten, want-to-eat and want-to-visit) are each read as one string and split on a delimiter into
 * items. When a list changes, it is joined and written back whole. Every key and delimiter comes
 * from StringDecoder.encrypt. Ratings and free-text notes are stored under a key made of a prefix
 * concatenated with the item name.
 */
package unnamed

import android.content.Context

// Each list is kept as a single delimited string, newest entry first.
object FootprintStore {

    fun getEatenList(context: Context): List<String> {
        val mmkv = MmkvManager.getInstance(context)
        // The !! throws if the store hands back null despite the non-null default.
        val eatenAreaEncode = mmkv.getString(StringDecoder.encrypt(""), "")!!
        return eatenAreaEncode.split(StringDecoder.encrypt(""))
    }

    fun addEaten(context: Context, haveEaten: String) {
        val mmkv = MmkvManager.getInstance(context)
        val haveEatenListStr = mmkv.getString(StringDecoder.encrypt(""), "")!!
        val haveEatenList = haveEatenListStr.split(StringDecoder.encrypt("")).toMutableList()
        // Duplicates are skipped, so stored [b, c] plus a gives [a, b, c], while adding b again
        // leaves [b, c] unchanged and still rewrites the same string.
        if (!haveEatenList.contains(haveEaten)) {
            haveEatenList.add(0, haveEaten)
        }
        // The whole joined list replaces the previous value, and a fresh getInstance call is made
        // here rather than reusing mmkv.
        MmkvManager.getInstance(context).putString(StringDecoder.encrypt(""), haveEatenList.joinToString(StringDecoder.encrypt("")))
    }

    fun removeEaten(context: Context, haveEaten: String) {
        val mmkv = MmkvManager.getInstance(context)
        val haveEatenListStr = mmkv.getString(StringDecoder.encrypt(""), "")!!
        val haveEatenList = haveEatenListStr.split(StringDecoder.encrypt("")).toMutableList()
        if (haveEatenList.contains(haveEaten)) {
            // remove drops only the first match, and addEaten never inserts a duplicate. Removing
            // an absent item writes the list back unchanged.
            haveEatenList.remove(haveEaten)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.encrypt(""), haveEatenList.joinToString(StringDecoder.encrypt("")))
    }

    fun getWantList(context: Context): List<String> {
        val mmkv = MmkvManager.getInstance(context)
        val wantEncode = mmkv.getString(StringDecoder.encrypt(""), "")!!
        return wantEncode.split(StringDecoder.encrypt(""))
    }

    /**
     * This follows the same read, prepend-if-absent and write-back sequence as addEaten, applied
     * to the want-to-eat list.
     */
    fun addWantToEat(context: Context, wantToEat: String) {
        val mmkv = MmkvManager.getInstance(context)
        val wantEncode = mmkv.getString(StringDecoder.encrypt(""), "")!!
        val wantList = wantEncode.split(StringDecoder.encrypt("")).toMutableList()
        if (!wantList.contains(wantToEat)) {
            wantList.add(0, wantToEat)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.encrypt(""), wantList.joinToString(StringDecoder.encrypt("")))
    }

    /**
     * Mirrors removeEaten: the first match is dropped and the list is rewritten even when nothing
     * was removed.
     */
    fun removeWantToEat(context: Context, wantToEat: String) {
        val mmkv = MmkvManager.getInstance(context)
        val wantEncode = mmkv.getString(StringDecoder.encrypt(""), "")!!
        val wantList = wantEncode.split(StringDecoder.encrypt("")).toMutableList()
        if (wantList.contains(wantToEat)) {
            wantList.remove(wantToEat)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.encrypt(""), wantList.joinToString(StringDecoder.encrypt("")))
    }

    fun getVisitList(context: Context): List<String> {
        val mmkv = MmkvManager.getInstance(context)
        val eatenEncode = mmkv.getString(StringDecoder.encrypt(""), "")!!
        return eatenEncode.split(StringDecoder.encrypt(""))
    }

    /**
     * This uses the same prepend-if-absent sequence as addEaten, even though its locals are named
     * after eaten.
     */
    fun addWantToVisit(context: Context, wantToVisit: String) {
        val mmkv = MmkvManager.getInstance(context)
        val eatenEncode = mmkv.getString(StringDecoder.encrypt(""), "")!!
        val eatenList = eatenEncode.split(StringDecoder.encrypt("")).toMutableList()
        if (!eatenList.contains(wantToVisit)) {
            eatenList.add(0, wantToVisit)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.encrypt(""), eatenList.joinToString(StringDecoder.encrypt("")))
    }

    /**
     * Same remove-then-rewrite sequence as removeEaten.
     */
    fun removeWantToVisit(context: Context, wantToVisit: String) {
        val mmkv = MmkvManager.getInstance(context)
        val eatenEncode = mmkv.getString(StringDecoder.encrypt(""), "")!!
        val eatenList = eatenEncode.split(StringDecoder.encrypt("")).toMutableList()
        if (eatenList.contains(wantToVisit)) {
            eatenList.remove(wantToVisit)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.encrypt(""), eatenList.joinToString(StringDecoder.encrypt("")))
    }

    fun getFootRating(footName: String, context: Context): Float {
        val mmkv = MmkvManager.getInstance(context)
        // The key is the encoded prefix followed by footName, so each name gets its own float, and
        // an unrated name reads as 0f.
        return mmkv.getFloat(StringDecoder.encrypt("") + footName, 0f)
    }

    fun setFootRating(footName: String, context: Context, ratingValue: Float) {
        val mmkv = MmkvManager.getInstance(context)
        // Writes under the same prefix-plus-name key that getFootRating reads, so names must match
        // exactly, including case.
        mmkv.putFloat(StringDecoder.encrypt("") + footName, ratingValue)
    }

    fun getFootSense(footName: String, context: Context): String {
        val mmkv = MmkvManager.getInstance(context)
        // Notes use an encoded prefix plus footName. A missing entry comes back as the empty
        // default, and the !! throws only if the store returns null.
        return mmkv.getString(StringDecoder.encrypt("") + footName, "")!!
    }

    fun setFootSense(footName: String, context: Context, sense: String) {
        val mmkv = MmkvManager.getInstance(context)
        // Overwrites any earlier note stored for the same footName.
        mmkv.putString(StringDecoder.encrypt("") + footName, sense)
    }

}
