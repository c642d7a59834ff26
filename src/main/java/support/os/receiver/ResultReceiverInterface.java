/*
 * Receives result codes with optional Bundles over Binder. The stub registers itself under the
 * receiver descriptor when built, so asInterface-style lookups in the same process find the local
 * object. Incoming transaction 1 is unpacked and handed to the subclass's send, and the proxy only
 * holds a remote binder.
 */
package support.os.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
    abstract class ResultReceiverStub extends Binder implements ResultReceiverInterface {
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        public ResultReceiverStub() {
            // Registration in the constructor makes queryLocalInterface on this binder return the
            // stub itself.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1:
                    // Rejects a parcel that was not written for this descriptor before any data is
                    // read.
                    parcel.enforceInterface("android.support.v4.os.IResultReceiver");
                    // Read order must match the writer: the result code first, then a presence
                    // flag.
                    int i3 = parcel.readInt();
                    // A nonzero flag means a Bundle follows; zero gives a null Bundle.
                    Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    // Hands the result to the subclass.
                    send(i3, bundle);
                    return true;
                case INTERFACE_TRANSACTION:
                    // Answers the interface query by writing the descriptor into the reply.
                    parcel2.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public abstract void send(int resultCode, Bundle resultData);

        public static class ResultReceiverProxy implements ResultReceiverInterface {
            public IBinder remote;

            public ResultReceiverProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

    }
}
