/*
 * Marks the object passed to a custom tabs service as a callback whose binder is the object
 * itself.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback ICustomTabsService.Stub.Proxy sends with newSession, as its local binder.
 */
public interface Callback extends IInterface {

    abstract class Stub extends Binder implements Callback {
        /**
         * Returning this lets a proxy write the stub into a parcel as a strong binder, so the
         * service receives the same instance in-process.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
