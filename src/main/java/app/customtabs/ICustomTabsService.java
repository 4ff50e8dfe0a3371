/*
 * Declares a binder interface for a custom-tabs service with two calls, warmup and newSession, and
 * a Proxy that sends each call as a Parcel transaction on a remote IBinder. Each proxy method
 * writes the interface token and its argument, transacts with a fixed code, rethrows any remote
 * failure, and reads an int reply where nonzero means true.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean newSession(Callback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static final int defaultFlags = 0;

        public static class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 selects warmup on the receiving side; the trailing 0 makes the call
                    // synchronous, so reply is filled when transact returns.
                    this.remote.transact(2, data, reply, 0);
                    // Reading the exception first makes a failure reported by the remote side
                    // throw here instead of being read as the boolean result.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels come from Parcel.obtain's pool, so they are recycled on every
                    // path, including when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(Callback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback is sent as its local binder stub
                    data.writeStrongBinder((Callback.Stub) callback);
                    // Code 3 selects newSession, distinct from warmup's code 2.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
