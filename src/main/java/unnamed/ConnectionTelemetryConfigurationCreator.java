/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel in the SafeParcelable layout, where
 * each field starts with a header holding its id and length. createFromParcel reads fields in
 * whatever order they appear until the object's end offset, then passes all six values to the
 * constructor. newArray serves Parcelable's typed array creation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute end offset of this object's data, which
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: false, zero or null.
        boolean flag2 = false;
        boolean flag3 = false;
        int value5 = 0;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] array4 = null;
        int[] array6 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated field id overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    flag3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    array4 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    value5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    array6 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their recorded length, so parcels carrying extra
                    // fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end offset, which catches a field that
        // overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, flag2, flag3, array4, value5, array6);
    }

    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
