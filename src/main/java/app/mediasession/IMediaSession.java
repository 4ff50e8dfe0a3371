/*
 * Adapts an IBinder to IMediaSession, using the local object when the binder lives in this process
 * and a Proxy wrapper otherwise.
 */
package app.mediasession;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMediaSession extends IInterface {

    abstract class Stub extends Binder implements IMediaSession {
        public static IMediaSession asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            // A missing local interface, or one of another type, means the binder is treated as
            // remote; the Proxy only stores it and returns it from asBinder.
            if (iin == null || !(iin instanceof IMediaSession)) {
                return new Proxy(obj);
            }
            return (IMediaSession) iin;
        }

        public static class Proxy implements IMediaSession {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
