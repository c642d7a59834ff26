/*
 * Exercises the Binder stubs directly. It checks how MediaSessionStub.asInterface wraps a binder,
 * and how ResultReceiverStub.onTransact unpacks a parcel into send or answers the interface query.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.media.session.MediaSessionInterface;
import support.media.session.MediaSessionInterface.MediaSessionStub;
import support.os.receiver.ResultReceiverInterface.ResultReceiverStub;

@RunWith(RobolectricTestRunner.class)
public class BinderStubsTest {

    /**
     * The initial code of -1 records that send was never called. The last test relies on this.
     */
    static class Receiver extends ResultReceiverStub {
        int code = -1;
        Bundle data;

        @Override
        public void send(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
        }
    }

    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() {
        assertNull(MediaSessionStub.asInterface(null));

        // After attachInterface with the IMediaSession descriptor, asInterface has to find this
        // object locally and return it, not a proxy.
        MediaSessionStub local = new MediaSessionStub() {
            @Override
            public IBinder asBinder() { return this; }
        };
        local.attachInterface(local, "android.support.v4.media.session.IMediaSession");
        assertSame(local, MediaSessionStub.asInterface(local));

        // A bare Binder has no local interface for that descriptor, so asInterface wraps it in a
        // proxy whose asBinder gives back the same Binder.
        Binder remote = new Binder();
        MediaSessionInterface proxy = MediaSessionStub.asInterface(remote);
        assertTrue(proxy instanceof MediaSessionStub.MediaSessionProxy);
        assertSame(remote, proxy.asBinder());
    }

    /**
     * Lays out a send call in the order onTransact reads it: the descriptor token, the result
     * code, then a flag of 1 or 0 for whether a Bundle follows. Rewinding to position 0 lets
     * onTransact read it from the start.
     */
    private static Parcel result(int code, Bundle bundle) {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        p.writeInt(code);
        p.writeInt(bundle != null ? 1 : 0);
        if (bundle != null) bundle.writeToParcel(p, 0);
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void sendCodeReachesSendWithTheBundleOrNull() throws Exception {
        Receiver receiver = new Receiver();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Transaction code 1 is the one that reaches send. A flag of 1 makes the Bundle be read
        // back, and a flag of 0 gives null data.
        assertTrue(receiver.onTransact(1, result(7, bundle), Parcel.obtain(), 0));
        assertEquals(7, receiver.code);
        assertEquals("v", receiver.data.getString("k"));

        assertTrue(receiver.onTransact(1, result(3, null), Parcel.obtain(), 0));
        assertEquals(3, receiver.code);
        assertNull(receiver.data);
    }

    @Test
    public void interfaceCodeRepliesWithDescriptorAndOtherCodesFallThrough() throws Exception {
        Receiver receiver = new Receiver();
        Parcel reply = Parcel.obtain();
        // 1598968902 is IBinder.INTERFACE_TRANSACTION. The reply must carry the IResultReceiver
        // descriptor.
        assertTrue(receiver.onTransact(1598968902, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals("android.support.v4.os.IResultReceiver", reply.readString());

        // An unknown code returns false and leaves code at -1, showing that send was not reached.
        assertEquals(false, receiver.onTransact(42, Parcel.obtain(), Parcel.obtain(), 0));
        assertEquals(-1, receiver.code);
    }
}
