/*
 * Checks the three outcomes of IMediaSession.Stub.asInterface. It returns null for null and the
 * object itself when a matching local interface is attached. Any other binder is wrapped in a
 * Proxy.
 */
package app.mediasession;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMediaSessionTest {

    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() {
        assertNull(IMediaSession.Stub.asInterface(null));

        // asBinder returns this so the stub is its own binder.
        IMediaSession.Stub local = new IMediaSession.Stub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // Attaching the stub under the IMediaSession descriptor lets queryLocalInterface find it.
        // Without this step asInterface would wrap it in a Proxy.
        local.attachInterface(local, "android.support.v4.media.session.IMediaSession");
        assertSame(local, IMediaSession.Stub.asInterface(local));

        // A plain Binder has no attached interface, so it gets a Proxy that keeps it as its
        // remote.
        Binder remote = new Binder();
        IMediaSession proxy = IMediaSession.Stub.asInterface(remote);
        assertTrue(proxy instanceof IMediaSession.Stub.Proxy);
        assertSame(remote, proxy.asBinder());
    }
}
