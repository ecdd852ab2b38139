/*
 * Serves two binder calls on the receiving side: code 1 returns a certificate parcelable and code
 * 2 returns an int version, each after a no-exception header. asInterface returns the same-process
 * CertData when queryLocalInterface finds one, and otherwise wraps the binder in a CertDataProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base stub implementation for CertData.
 */
public abstract class CertDataStub extends BinderBase implements CertData {

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertData asInterface(IBinder binder) {
        CertData result;
        IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (!(local instanceof CertData)) {
            result = new CertDataProxy(binder);
        } else {
            result = ((CertData) local);
        }
        return result;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                ParcelableData certificate = this.getCertificate();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, certificate);
                break;
            case 2:
                int version = this.getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                break;
            // Unknown codes return false to mark the transaction as unhandled, while handled codes
            // break out and reach the true below.
            default:
                return false;
        }
        return true;
    }
}
