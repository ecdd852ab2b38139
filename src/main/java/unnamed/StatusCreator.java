/*
 * Rebuilds a Status from a Parcel in the SafeParcel layout and creates typed Status arrays.
 * createFromParcel reads a header that bounds the object, then loops over tagged fields until it
 * reaches that bound.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {


                        /**
                         * 读取Status
                         *
                         * @param out Parcel
                         */
                        public final Object createFromParcel(Parcel out) {
                            // end marks the parcel position where this object's data stops. Both
                            // the loop and the final check depend on it.
                            int end = SafeParcelReader.validateObjectHeader(out);
                            // Fields absent from the parcel keep these defaults: zero for the ints
                            // and null for the rest.
                            int version = 0;
                            int statusCode = 0;
                            String statusMessage = null;
                            PendingIntent resolution = null;
                            ConnectionResult connectionResult = null;
                            while (out.dataPosition() < end) {
                                int header = SafeParcelReader.readHeader(out);
                                // The id from each header picks the target field, so fields may
                                // come in any order, and a repeated id keeps its last value.
                                switch (SafeParcelReader.getFieldId(header)) {
                                    case 1:
                                        statusCode = SafeParcelReader.readInt(out, header);
                                        break;
                                    case 2:
                                        statusMessage = SafeParcelReader.createString(out, header);
                                        break;
                                    case 3:
                                        resolution = SafeParcelReader.createParcelable(out, header, PendingIntent.CREATOR);
                                        break;
                                    case 4:
                                        connectionResult = SafeParcelReader.createParcelable(out, header, ConnectionResult.CREATOR);
                                        break;
                                    // Unknown ids are skipped over, so unrecognised fields do not
                                    // stop parsing.
                                    default:
                                        SafeParcelReader.skipUnknownField(out, header);
                                        break;
                                    // A switch matches by value, so placing this label after
                                    // default is harmless. As the last label it also needs no
                                    // break.
                                    case 1000:
                                        version = SafeParcelReader.readInt(out, header);

                                }
                            }

                            // Checks that reading stopped at end before the Status is built.
                            SafeParcelReader.ensureAtEnd(out, end);
                            return new Status(version, statusCode, statusMessage, resolution, connectionResult);
                        }


                        /**
                         * Returns a Status array of the requested size with every slot null.
                         */
                        public final Object[] newArray(int size) {
                            return new Status[size];
                        }


}
