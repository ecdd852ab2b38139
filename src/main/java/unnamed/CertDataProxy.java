/*
 * Client-side binder proxy for the ICertData interface. Each method passes a request parcel from
 * obtainData to transact under its own code and reads the reply: code 1 yields a binder wrapped as
 * ParcelableData, code 2 an int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BaseBinderProxy implements CertData {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final ParcelableData getCertificate() throws RemoteException {
        Parcel parcel = transact(1, obtainData());
        ParcelableData parcelable = ParcelableData.Stub.asInterface(parcel.readStrongBinder());
        // The reply is recycled only after its value has been read out of it.
        parcel.recycle();
        return parcelable;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel = transact(2, obtainData());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
}
