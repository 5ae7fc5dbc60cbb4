/*
 * Marshals each onUpdate call into a Parcel and sends it to the remote binder without waiting for
 * a reply.
 */
package com.veltedex.qpatch;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's side of an {@link UpdateListener} reached through a binder that is not local. It
 * writes the transaction as {@link UpdateListenerStub#onTransact} reads it.
 */
public class UpdateProxy implements UpdateListener {

    /**
     * Gets the Bundle when a transaction is not taken. Set through UpdateListenerStub.setDefaultImpl.
     */
    public static UpdateListener defaultImpl;

    private final IBinder remote;

    public UpdateProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onUpdate(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The binder names its own descriptor, so none is written out here.
            data.writeInterfaceToken(remote.getInterfaceDescriptor());
            // The leading int tells the reader whether a Bundle follows: 1 and then its contents,
            // or 0 for null.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // With FLAG_ONEWAY the call returns without a reply, which is why no reply Parcel is
            // passed.
            if (!remote.transact(UpdateListenerStub.TRANSACTION_onUpdate, data, null, IBinder.FLAG_ONEWAY)
                    && defaultImpl != null) {
                defaultImpl.onUpdate(bundle);
            }
        } finally {
            // Recycled in finally so the pooled Parcel goes back even when transact throws
            // RemoteException.
            data.recycle();
        }
    }
}
