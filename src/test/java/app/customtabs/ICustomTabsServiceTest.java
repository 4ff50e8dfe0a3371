/*
 * Robolectric tests of the ICustomTabsService proxy against a hand-made Binder that plays the
 * service side. The binder checks the interface token and records the transaction code and
 * argument. It then replies with a boolean flag or a written exception, which the proxy must turn
 * back into a return value or a throw.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {

    /** The service side: checks the token, keeps what it was sent and answers with a flag or an exception. */
    static class Service extends Binder {
        /**
         * Last transaction code seen; warmup uses 2 and newSession uses 3.
         */
        int code;
        long flags;
        /**
         * The binder read for any code other than 2.
         */
        IBinder callback;
        /**
         * When set, it is written as the reply's exception instead of the flag.
         */
        RuntimeException failure;
        boolean answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the proxy wrote a different token, which fails the test.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            this.code = code;
            // Code 2 carries a long, and every other code is read as a binder, which fits
            // newSession.
            if (code == 2) {
                this.flags = data.readLong();
            } else {
                callback = data.readStrongBinder();
            }
            if (failure != null) {
                // writeException encodes the exception so the proxy's readException rethrows one
                // of the same type.
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                // The boolean goes over as int 1 or 0.
                reply.writeInt(answer ? 1 : 0);
            }
            // Returning true reports the transaction as handled.
            return true;
        }
    }

    @Test
    public void proxyWritesTokenCodeAndArgumentAndReturnsTheReplyFlag() throws Exception {
        Service service = new Service();
        // The proxy wraps a local binder, so transact reaches onTransact directly on the test
        // thread.
        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(service);
        service.answer = true;
        assertTrue(proxy.warmup(42L));
        assertEquals(2, service.code);
        assertEquals(42L, service.flags);

        Callback.Stub callback = new Callback.Stub() {
        };
        service.answer = false;
        // answer false is sent as 0, so newSession returns false. The callback arrives as the same
        // object because a local binder passes unchanged in-process.
        assertFalse(proxy.newSession(callback));
        assertEquals(3, service.code);
        assertSame(callback, service.callback);
    }

    @Test
    public void serviceSideExceptionIsThrownByTheProxy() {
        Service service = new Service();
        service.failure = new SecurityException("refused");
        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(service);
        // The SecurityException written by the service surfaces from warmup with its type kept.
        assertThrows(SecurityException.class, () -> proxy.warmup(0L));
    }
}
