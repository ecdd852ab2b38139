/*
 * Defines a binder interface with one call, getAccount, and an abstract stub that serves it on the
 * receiving side. asInterface converts an IBinder for callers, and dispatchTransaction maps
 * incoming transaction code 2 onto getAccount, so a subclass only has to supply the account.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

/**
 * A generic interface to access an account.
 */
public interface AccountAccessor extends IInterface {

    /**
     * Base stub implementation for AccountAccessor.
     */
    public abstract class AccountAccessorStub extends BinderBase implements AccountAccessor {

        public AccountAccessorStub() {
            // The descriptor passed here is the same string that asInterface looks up, and the two
            // must stay identical.
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        /**
         * Prefers the same-process object found by queryLocalInterface, so local calls skip
         * parceling; any other binder is wrapped in an AccountAccessorProxy.
         */
        @RecentlyNonNull
        public static AccountAccessor asInterface(@RecentlyNonNull IBinder binder) {
            AccountAccessor result;
            if (binder != null) {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (local instanceof AccountAccessor) {
                    result = ((AccountAccessor) local);
                } else {
                    result = new AccountAccessorProxy(binder);
                }
                return result;
            }
            // A null binder yields null rather than a proxy.
            result = null;
            return result;
        }

        @Override
        public final boolean dispatchTransaction(int code, @RecentlyNonNull Parcel data,
                @RecentlyNonNull Parcel reply, int flags) throws RemoteException {
            boolean handled = false;
            if (code == 2) {
                Account account = this.getAccount();
                // The no-exception header is written first because the reading side checks it
                // before it reads the account.
                reply.writeNoException();
                ParcelUtils.writeAccount(reply, account);
                handled = true;
            }
            // Codes other than 2 return false and leave the transaction unhandled.
            return handled;
        }
    }

    /**
     * Get the account associated with the accessor.
     * @return The account associated with the accessor.
     * @throws RemoteException if the remote call fails.
     */
    @RecentlyNonNull
    public abstract Account getAccount() throws RemoteException;
}
