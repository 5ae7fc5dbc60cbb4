/*
 * Defines the single callback that receives update Bundles and may fail with RemoteException.
 */
package com.veltedex.qpatch;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A listener that is told of updates as a Bundle, in this process or across a Binder.
 */
public interface UpdateListener extends IInterface {

    void onUpdate(Bundle bundle) throws RemoteException;
}
