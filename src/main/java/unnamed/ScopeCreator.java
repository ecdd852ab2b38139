/*
 * Rebuilds a Scope from a parcel by reading field headers until the end offset. Field 1 becomes
 * the version code and field 2 the scope string. Any other field's header is passed to
 * SafeParcelReader.o〇88hqhbf before the loop continues.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // A field absent from the parcel keeps its default, null or 0, when the Scope is built.
        String sScope = null;
        int iVersionCode = 0;
        int end = SafeParcelReader.OO880hqhbf(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.〇o〇hqhbf(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    iVersionCode = SafeParcelReader.O8O〇hqhbf(in, header);
                    break;
                case 2:
                    sScope = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.o〇88hqhbf(in, header);
                    break;
            }
        }
        SafeParcelReader.〇8o00〇hqhbf(in, end);
        return new Scope(iVersionCode, sScope);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
