/*
 * Rebuilds a Feature from a safe-parcel encoded Parcel. The object header gives the end offset,
 * each field header's id picks which value to read, and reading stops at that end. Ids 1, 2 and 3
 * fill name, version and longVersion; any field that is absent keeps null, 0 or -1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longVersion = -1L;
        String name = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Fields with any other id are skipped over, so their presence does not
                        // stop parsing.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        longVersion = SafeParcelReader.readLong(parcel, header);
                    }
                } else {
                    version = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                name = SafeParcelReader.createString(parcel, header);
            }
        }
        // Checks that parsing stopped exactly at end before the Feature is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, version, longVersion);
    }
    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }
}
