/*
 * Binder interface with a client-side proxy for one remote call that sends three strings and
 * receives a string id. asInterface returns the local implementation when the binder lives in this
 * process and wraps the binder in Proxy otherwise.
 */
package unnamed;

public interface IOpenId extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IOpenId {

        public static IOpenId asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Uses the same descriptor that Proxy writes as its interface token, so both must
            // match the service side.
            android.os.IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((iin != null) && (iin instanceof IOpenId))) {
                return ((IOpenId) iin);
            }
            return new IOpenId.Stub.Proxy(obj);
        }

        public static class Proxy implements IOpenId {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public String queryId(String appCode, String resKey, String appSecret) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(appCode);
                    _data.writeString(resKey);
                    _data.writeString(appSecret);
                    // Transaction code 1 with flags 0 makes a blocking call, and the service reads
                    // the arguments in the order they were written.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
