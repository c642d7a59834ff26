/*
 * Gives a typed handle to a media session binder. asInterface returns null for a null binder, the
 * local object when the binder lives in this process under the session descriptor, and otherwise a
 * proxy. The proxy only keeps the remote binder and returns it from asBinder; it adds no calls of
 * its own.
 */
package support.media.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MediaSessionInterface extends IInterface {
    abstract class MediaSessionStub extends Binder implements MediaSessionInterface {
        public static MediaSessionInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iInterface != null && iInterface instanceof MediaSessionInterface) {
                return (MediaSessionInterface) iInterface;
            }
            // A binder from another process has no local interface, so it is wrapped in a proxy.
            return new MediaSessionProxy(obj);
        }

        public static class MediaSessionProxy implements MediaSessionInterface {
            public IBinder remote;

            public MediaSessionProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
