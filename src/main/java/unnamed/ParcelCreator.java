/*
 * Decodes a zzq from a Parcel written in SafeParcel format: the header gives the object's end
 * offset, tagged fields are read in any order until then, and missing fields keep their defaults
 * of false, null and 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        boolean startAdvertising = false;
        String deviamarkname = null;
        int appId = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    startAdvertising = SafeParcelReader.readBoolean(in, header);
                    break;
                case 2:
                    deviamarkname = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    appId = SafeParcelReader.readInt(in, header);

                    break;
                default:
                    // Unrecognized field ids are skipped by their encoded size, so extra fields do
                    // not stop decoding.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end; SafeParcelReader reports a parse failure
        // otherwise.
        SafeParcelReader.ensureAtEnd(in, end);
        return new zzq(startAdvertising, deviamarkname, appId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
