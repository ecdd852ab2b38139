/*
 * Rebuilds an object from a safe-parcel encoded Parcel by walking its field headers. It keeps only
 * the integer in field id 1 and passes it to the zzai constructor. newArray supplies arrays of
 * zzai for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzai;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the position where this object's data ends, so the loop reads only this object's
        // fields.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields with any other id are skipped. If field 1 appears twice the last value wins,
            // and if it never appears the value stays 0.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            value = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzai(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzai[size];
    }
}
