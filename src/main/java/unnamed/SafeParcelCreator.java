/*
 * Rebuilds a zzs from a SafeParcel-encoded Parcel: it reads the object header to find where the
 * object's data ends, then walks field headers up to that position. It keeps fields 1 to 4 and
 * skips the rest.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzs;

/** Creator that reads a zzs from its SafeParcel-encoded fields. */
public final class SafeParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the end position of this object's data, used as the loop bound and in
    // the final check, not as a field value.
    int validatedParcel = SafeParcelReader.validateObjectHeader(parcel);
    String account = null;
    IBinder binder = null;
    boolean firstFlag = false;
    boolean secondFlag = false;
    while (parcel.dataPosition() < validatedParcel) {
      int fieldId = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldId)) {
        case 1:
          account = SafeParcelReader.createString(parcel, fieldId);
          break;
        case 2:
          binder = SafeParcelReader.readIBinder(parcel, fieldId);
          break;
        case 3:
          firstFlag = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        case 4:
          secondFlag = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        default:
          // Unknown ids are skipped by their recorded length, so parcels with extra fields still
          // parse; absent fields keep the defaults above.
          SafeParcelReader.skipUnknownField(parcel, fieldId);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validatedParcel);
    return new zzs(account, binder, firstFlag, secondFlag);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzs[size];
  }
}
