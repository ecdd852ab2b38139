/*
 * Rebuilds a ConnectionResult from a parcel in the SafeParcel format. It reads fields by numeric
 * id until the object's end offset, skips ids it does not know, and then passes the collected
 * values to the constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object's data ends, and the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        // Any field missing from the parcel keeps these defaults: 0 for ints and null for the
        // others.
        int versionCode = 0;
        int statusCode = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    // Skipping unknown ids lets parcels written with extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                case 4:
                    message = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 1:
                    // Id 1 is the last case, so control falls out of the switch and back to the
                    // loop.
                    versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        // The returned array's slots are all null.
        return new ConnectionResult[size];
    }
}
