/*
 * Stand-in for the interface of the Sunmi built-in printer service (woyou.aidlservice.jiuiv5),
 * which exists only on Sunmi devices (a system service, not a library any registry serves).
 * Written from the app's AidlUtil: only the printer calls it makes, in the AIDL shape (an
 * interface with a Binder Stub and a Proxy), so AidlUtil binds, prints text and prints bitmaps the
 * same way with or without a device. The transaction codes are this stand-in's own: a service built
 * on this Stub (a local or test service) answers them; a real Sunmi device's service is not
 * reached through them.
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    /** 0 left, 1 centre, 2 right, for what is printed next. */
    void setAlignment(int alignment) throws RemoteException;

    /** Prints text in the given font size (points); a trailing "\n" ends the line. */
    void printTextWithFont(String text, String typeface, float fontSize) throws RemoteException;

    /** Prints a bitmap at the current alignment. */
    void printBitmap(Bitmap bitmap) throws RemoteException;

    /** Feeds the paper by the given number of lines. */
    void lineWrap(int lines) throws RemoteException;

    /** Binder side of the service: a service returns an instance of a subclass from onBind. */
    abstract class Stub extends Binder implements IWoyouService {

        static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        static final int TRANSACTION_setAlignment = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_printTextWithFont = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_printBitmap = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_lineWrap = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder: the object itself in the same process, else a Proxy. */
        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IWoyouService) {
                return (IWoyouService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_setAlignment || code > TRANSACTION_lineWrap) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_setAlignment:
                    setAlignment(data.readInt());
                    break;
                case TRANSACTION_printTextWithFont:
                    printTextWithFont(data.readString(), data.readString(), data.readFloat());
                    break;
                case TRANSACTION_printBitmap:
                    printBitmap(data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null);
                    break;
                default:
                    lineWrap(data.readInt());
                    break;
            }
            reply.writeNoException();
            return true;
        }

        /** Client side for a service in another process. */
        private static final class Proxy implements IWoyouService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setAlignment(int alignment) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(alignment);
                send(TRANSACTION_setAlignment, data);
            }

            @Override
            public void printTextWithFont(String text, String typeface, float fontSize)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(text);
                data.writeString(typeface);
                data.writeFloat(fontSize);
                send(TRANSACTION_printTextWithFont, data);
            }

            @Override
            public void printBitmap(Bitmap bitmap) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (bitmap != null) {
                    data.writeInt(1);
                    bitmap.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                send(TRANSACTION_printBitmap, data);
            }

            @Override
            public void lineWrap(int lines) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(lines);
                send(TRANSACTION_lineWrap, data);
            }

            private void send(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
