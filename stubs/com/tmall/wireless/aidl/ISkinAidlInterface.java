package com.tmall.wireless.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the host's skin service interface (an AIDL interface): the service's binder is
 * turned into the interface when it lives in this process.
 */
public interface ISkinAidlInterface extends IInterface {
    boolean isValid() throws RemoteException;

    String getImgPath(String name) throws RemoteException;

    String getRes(String module, String key) throws RemoteException;

    abstract class Stub extends Binder implements ISkinAidlInterface {
        private static final String DESCRIPTOR = "com.tmall.wireless.aidl.ISkinAidlInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ISkinAidlInterface asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here. AIDL's generated asInterface wraps
            // such a binder in a proxy instead.
            return local instanceof ISkinAidlInterface ? (ISkinAidlInterface) local : null;
        }
    }
}
