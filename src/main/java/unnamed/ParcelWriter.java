/*
 * Serializes values into an Android Parcel as tagged fields, each led by an int header whose low
 * 16 bits hold the caller's field id. Fixed-width values go through writeHeader, which puts their
 * byte size in the high 16 bits. Variable-length values go through beginVariableData, which writes
 * an all-ones size half plus a zero placeholder int. After the payload, finishVariableData
 * back-patches that placeholder with the byte count. A whole object is wrapped by
 * beginObjectHeader and finishObjectHeader, with the returned start position passed back. The
 * class keeps no state of its own; everything rides on the Parcel's current data position, so the
 * order of calls is the order of fields in the stream.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.RecentlyNonNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Static-only helper. Each field writer appends one field, or nothing, at the parcel's current
 * data position.
 */
public class ParcelWriter {
    public static void writeInt(@RecentlyNonNull Parcel parcel, int id, int value) {
        // Size 4 goes in the high half of the header: id 3 gives 3 | 4<<16 = 262147, followed by
        // the 4-byte value.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(@RecentlyNonNull Parcel parcel, int id, long value) {
        // Longs declare size 8, so id 3 gives 3 | 8<<16 = 524291, followed by 8 value bytes.
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeByte(@RecentlyNonNull Parcel parcel, int id, byte value) {
        // The byte is sign-extended to an int and fills a full 4-byte slot, so -1 is written as
        // 0xFFFFFFFF.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeShort(@RecentlyNonNull Parcel parcel, int id, short value) {
        // A short is widened the same way, with sign extension, into a 4-byte int.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeChar(@RecentlyNonNull Parcel parcel, int id, char value) {
        // A char widens without sign extension, so it is written as an int in the range 0 to
        // 65535.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeFloat(@RecentlyNonNull Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeDouble(@RecentlyNonNull Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeString(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull String value, boolean writeNull) {
        // This is the null pattern shared by every nullable writer here. With writeNull true, only
        // a header with size 0 is written and no payload. With writeNull false, nothing is written
        // and the field is absent from the stream.
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        // From here on, id holds the data start position returned by beginVariableData, not the
        // field id. finishVariableData needs that exact value to find the size slot 4 bytes before
        // it.
        id = beginVariableData(parcel, id);
        parcel.writeString(value);
        // Must run only after every payload byte is written, or the stored size will not cover
        // them.
        finishVariableData(parcel, id);
    }

    public static void writeStringArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Parcel's own array encoding goes inside the sized region; the outer slot records only
        // the total byte count.
        parcel.writeStringArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeIntArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull int[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        parcel.writeIntArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeBigDecimalArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull BigDecimal[] values, boolean writeNull) {
        int i = 0;
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // The element count is written first, and then each element takes a byte array followed by
        // an int.
        int j = values.length;
        parcel.writeInt(j);
        while (i < j) {
            // The unscaled value goes in as two's-complement big-endian bytes and the scale goes
            // after it. For example, 12.34 has unscaled 1234 and scale 2, written as bytes 0x04
            // 0xD2 and then the int 2. A null element throws NullPointerException.
            parcel.writeByteArray(values[i].unscaledValue().toByteArray());
            parcel.writeInt(values[i].scale());
            i++;
        }
        finishVariableData(parcel, id);
    }

    public static void writeBigDecimal(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull BigDecimal value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Same unscaled-bytes-then-scale encoding as the array form, but with no count in front.
        parcel.writeByteArray(value.unscaledValue().toByteArray());
        parcel.writeInt(value.scale());
        finishVariableData(parcel, id);
    }

    public static void writeBigIntegerArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull BigInteger[] values, boolean writeNull) {
        int i = 0;
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.length;
        // The count is followed by each element's minimal two's-complement bytes, each written
        // through writeByteArray.
        parcel.writeInt(j);
        while (i < j) {
            parcel.writeByteArray(values[i].toByteArray());
            i++;
        }
        finishVariableData(parcel, id);
    }

    public static void writeBigInteger(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull BigInteger value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // toByteArray gives the minimal two's-complement form, so -1 becomes the single byte 0xFF.
        parcel.writeByteArray(value.toByteArray());
        finishVariableData(parcel, id);
    }

    public static void writeBundle(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        parcel.writeBundle(value);
        finishVariableData(parcel, id);
    }

    public static void writeBooleanObject(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Boolean value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        // A non-null Boolean produces the same 4-byte 1 or 0 slot as writeBoolean. Only a null
        // with writeNull differs, as a size-0 header.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static void writeDoubleObject(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Double value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        // A non-null Double is written exactly like writeDouble: size 8 and then the value.
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value.doubleValue());
    }

    public static void writeFloatObject(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Float value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        // A non-null Float is written like writeFloat, with size 4.
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value.floatValue());
    }

    public static void writeIntegerObject(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Integer value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        // A non-null Integer is written like writeInt, with size 4.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value.intValue());
    }

    public static void writeLongObject(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        // A non-null Long is written like writeLong, with size 8.
        writeHeader(parcel, id, 8);
        parcel.writeLong(value.longValue());
    }

    public static void writeIBinderSparseArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseArray<IBinder> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // The count is followed by key and binder pairs in index order. SparseArray indices run in
        // ascending key order.
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            parcel.writeInt(values.keyAt(i));
            parcel.writeStrongBinder(values.valueAt(i));
        }
        finishVariableData(parcel, id);
    }

    public static void writeSparseBooleanArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseBooleanArray values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Delegates to Parcel's own sparse boolean encoding inside the sized region.
        parcel.writeSparseBooleanArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeSparseIntArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseIntArray values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Here i is the count and j is the index, the reverse of the neighbouring methods.
        int i = values.size();
        parcel.writeInt(i);
        // Each pair takes 8 bytes. The single entry {5→7} gives the payload 1, 5, 7, which is 12
        // bytes recorded in the size slot.
        for (int j = 0; j < i; j++) {
            parcel.writeInt(values.keyAt(j));
            parcel.writeInt(values.valueAt(j));
        }
        finishVariableData(parcel, id);
    }

    public static void writeSparseLongArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseLongArray values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int i = values.size();
        parcel.writeInt(i);
        for (int j = 0; j < i; j++) {
            parcel.writeInt(values.keyAt(j));
            // Each pair takes 12 bytes: an int key and then a long value.
            parcel.writeLong(values.valueAt(j));
        }
        finishVariableData(parcel, id);
    }

    public static void writeStringSparseArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseArray<String> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            parcel.writeInt(values.keyAt(i));
            // Each value goes through Parcel.writeString, which handles a null string itself.
            parcel.writeString(values.valueAt(i));
        }
        finishVariableData(parcel, id);
    }

    public static void writeByteArraySparseArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseArray<byte[]> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            parcel.writeInt(values.keyAt(i));
            // Each value goes through Parcel.writeByteArray, which carries its own length.
            parcel.writeByteArray(values.valueAt(i));
        }
        finishVariableData(parcel, id);
    }

    public static void writeDoubleSparseArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseArray<Double> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            parcel.writeInt(values.keyAt(i));
            // The Double is unboxed, so a null value throws NullPointerException before the size
            // is patched.
            parcel.writeDouble(values.valueAt(i).doubleValue());
        }
        finishVariableData(parcel, id);
    }

    public static void writeFloatSparseArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseArray<Float> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            parcel.writeInt(values.keyAt(i));
            // The Float is unboxed, so a null value throws NullPointerException.
            parcel.writeFloat(values.valueAt(i).floatValue());
        }
        finishVariableData(parcel, id);
    }

    public static void writeParcelSparseArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseArray<Parcel> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            parcel.writeInt(values.keyAt(i));
            // A nested parcel is copied raw behind its byte length. A null entry writes just a 0,
            // and so does an empty parcel.
            Parcel item = values.valueAt(i);
            if (item != null) {
                parcel.writeInt(item.dataSize());
                // appendFrom copies from offset 0 up to dataSize, whatever the item's current data
                // position is.
                parcel.appendFrom(item, 0, item.dataSize());
            } else {
                parcel.writeInt(0);
            }
        }
        finishVariableData(parcel, id);
    }

    public static <T extends Parcelable> void writeTypedSparseArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull SparseArray<T> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            parcel.writeInt(values.keyAt(i));
            Parcelable parcelable = values.valueAt(i);
            // A null entry becomes a single 0 int. Non-null entries get a size and then a payload
            // through writeParcelableWithSize, always with flags 0.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, 0);
            }
        }
        finishVariableData(parcel, id);
    }

    public static void writeIBinderList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<IBinder> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Uses Parcel's binder list encoding inside the sized region.
        parcel.writeBinderList(values);
        finishVariableData(parcel, id);
    }

    public static void writeList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Parcel.writeList writes each element with its generic value encoding, so each element
        // type must be one Parcel can write.
        parcel.writeList(values);
        finishVariableData(parcel, id);
    }

    public static void writeFloatList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<Float> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        // Each float takes 4 bytes, so three elements record a size of 4 + 12 = 16 bytes.
        for (int i = 0; i < j; i++) parcel.writeFloat(values.get(i).floatValue());
        finishVariableData(parcel, id);
    }

    public static void writeLongList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<Long> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        // Each long takes 8 bytes after the 4-byte count.
        for (int i = 0; i < j; i++) parcel.writeLong(values.get(i).longValue());
        finishVariableData(parcel, id);
    }

    public static void writeIntegerList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<Integer> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        // Elements are unboxed, so a null element throws NullPointerException.
        for (int i = 0; i < j; i++) parcel.writeInt(values.get(i).intValue());
        finishVariableData(parcel, id);
    }

    public static void writeParcelList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<Parcel> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            // Same raw copy with a length prefix as writeParcelSparseArray, without keys.
            Parcel item = values.get(i);
            if (item != null) {
                parcel.writeInt(item.dataSize());
                parcel.appendFrom(item, 0, item.dataSize());
            } else {
                parcel.writeInt(0);
            }
        }
        finishVariableData(parcel, id);
    }

    public static <T extends Parcelable> void writeTypedList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<T> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            Parcelable parcelable = values.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // List elements always use flags 0, unlike writeTypedArray, which passes the
                // caller's flags through.
                writeParcelableWithSize(parcel, parcelable, 0);
            }
        }
        finishVariableData(parcel, id);
    }

    public static void writeStringList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<String> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Uses Parcel's string list encoding inside the sized region.
        parcel.writeStringList(values);
        finishVariableData(parcel, id);
    }

    public static void writeBooleanList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<Boolean> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        // Each Boolean becomes a 4-byte 1 or 0 int. writeBooleanArray instead uses Parcel's own
        // array format.
        for (int i = 0; i < j; i++) parcel.writeInt(values.get(i).booleanValue() ? 1 : 0);
        finishVariableData(parcel, id);
    }

    public static void writeDoubleList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<Double> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.size();
        parcel.writeInt(j);
        // Each double takes 8 bytes after the 4-byte count.
        for (int i = 0; i < j; i++) parcel.writeDouble(values.get(i).doubleValue());
        finishVariableData(parcel, id);
    }

    public static void writeParcel(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Parcel value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // All of value's bytes are copied with no inner length; the outer size slot alone bounds
        // them.
        parcel.appendFrom(value, 0, value.dataSize());
        finishVariableData(parcel, id);
    }

    public static void writeParcelable(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // writeToParcel writes straight into the sized region, and the caller's flags pass through
        // unchanged.
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, id);
    }

    public static void writePendingIntent(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull PendingIntent value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Delegates the PendingIntent's encoding to the platform helper, inside the sized region.
        PendingIntent.writePendingIntentOrNullToParcel(value, parcel);
        finishVariableData(parcel, id);
    }

    public static void writeIBinder(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // The binder is written as a strong binder reference inside the sized region.
        parcel.writeStrongBinder(value);
        finishVariableData(parcel, id);
    }

    public static void writeBoolean(@RecentlyNonNull Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // Written as a 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeByteArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull byte[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Parcel.writeByteArray puts its own length before the bytes, inside the sized region.
        parcel.writeByteArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeFloatArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull float[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        parcel.writeFloatArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeBooleanArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull boolean[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        parcel.writeBooleanArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeDoubleArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull double[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        parcel.writeDoubleArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeLongArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull long[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        parcel.writeLongArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeIBinderArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull IBinder[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Uses Parcel's binder array encoding inside the sized region.
        parcel.writeBinderArray(values);
        finishVariableData(parcel, id);
    }

    public static void writeParcelArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Parcel[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.length;
        // The count comes first. Each entry is a byte length plus a raw copy, or just 0 for null,
        // as in writeParcelList.
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            Parcel item = values[i];
            if (item != null) {
                parcel.writeInt(item.dataSize());
                parcel.appendFrom(item, 0, item.dataSize());
            } else {
                parcel.writeInt(0);
            }
        }
        finishVariableData(parcel, id);
    }

    public static <T extends Parcelable> void writeTypedArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull T[] values, int flags, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.length;
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            Parcelable parcelable = values[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Unlike the list and sparse-array variants, the caller's flags reach each
                // element's writeToParcel.
                writeParcelableWithSize(parcel, parcelable, flags);
            }
        }
        finishVariableData(parcel, id);
    }

    // Packs the field id into the low 16 bits and the data size into the high 16 bits.
    private static void writeHeader(Parcel parcel, int id, int size) {
        // Shift binds tighter than OR, so this is id | (size << 16). The id must stay below 65536
        // to keep out of the size half. For example, id 2 with size 8 gives 0x00080002, which is
        // 524290.
        parcel.writeInt(id | size << 16);
    }

    public static void writeByteArrayArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull byte[][] values, boolean writeNull) {
        int i = 0;
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        int j = values.length;
        // The count is followed by each inner array through writeByteArray, which handles a null
        // inner array itself.
        parcel.writeInt(j);
        while (i < j) {
            parcel.writeByteArray(values[i]);
            i++;
        }
        finishVariableData(parcel, id);
    }

    public static void writeCharArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull char[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableData(parcel, id);
        // Uses Parcel's char array encoding inside the sized region.
        parcel.writeCharArray(values);
        finishVariableData(parcel, id);
    }

    // Writes a header whose size is filled in later and returns the position where the data starts.
    private static int beginVariableData(Parcel parcel, int id) {
        // -65536 is 0xFFFF0000, so the size half is all ones instead of a size, and the real
        // length goes in the next int. For example, id 3 gives 0xFFFF0003.
        parcel.writeInt(-65536 | id);
        // This placeholder is overwritten by finishVariableData. If that is never called, it stays
        // 0.
        parcel.writeInt(0);
        // The returned position lies just past the placeholder. With the header at 100, the
        // placeholder sits at 104 and 108 is returned.
        return parcel.dataPosition();
    }

    // Starts the header that wraps a whole object; close it with finishObjectHeader.
    public static int beginObjectHeader(@RecentlyNonNull Parcel parcel) {
        // The object wrapper is just a variable-data field under a fixed id. Keep the returned
        // position and pass it to finishObjectHeader after all field writes.
        return beginVariableData(parcel, 20293);
    }

    public static void finishObjectHeader(@RecentlyNonNull Parcel parcel, int start) {
        // Nested begin and finish pairs work because each caller holds its own start. The outer
        // pair closes last, and its size includes the inner headers.
        finishVariableData(parcel, start);
    }

    // Writes a non-null marker followed by the parcelable's size and data.
    private static <T extends Parcelable> void writeParcelableWithSize(Parcel parcel, T parcelable, int flags) {
        // i marks the slot that will end up holding the payload size.
        int i = parcel.dataPosition();
        // This 1 only reserves the slot and is overwritten below, so the stream ends up as a size
        // int followed by the data.
        parcel.writeInt(1);
        int j = parcel.dataPosition();
        // j and the position after this call bound exactly the bytes that writeToParcel produced.
        parcelable.writeToParcel(parcel, flags);
        // The flags parameter is reused to hold the end position. For example, with i = 200, j =
        // 204 and 24 payload bytes, it becomes 228.
        flags = parcel.dataPosition();
        parcel.setDataPosition(i);
        // Stores 228 - 204 = 24 in the reserved slot, and the next line moves back to 228 so later
        // writes append after the data.
        parcel.writeInt(flags - j);
        parcel.setDataPosition(flags);
    }

    // Goes back to the size slot before the data and stores the number of bytes written.
    private static void finishVariableData(Parcel parcel, int start) {
        // i is the end of the payload. With start 108 and 20 payload bytes, i is 128.
        int i = parcel.dataPosition();
        // start - 4 is the placeholder written by beginVariableData, 104 in that example, where
        // the 20 is stored.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(i - start);
        // Restoring the end position is needed, or the next write would land just after the size
        // slot and overwrite the payload.
        parcel.setDataPosition(i);
    }

    /**
     * Private constructor so the class cannot be instantiated; every member is static.
     */
    private ParcelWriter() {}
}
