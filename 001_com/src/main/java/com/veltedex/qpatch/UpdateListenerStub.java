/*
 * Implements the receiving side of a Binder interface with one call, onUpdate, which carries an
 * optional Bundle. asInterface turns an IBinder into an UpdateListener, returning the attached
 * local object when there is one and wrapping the binder in an UpdateProxy otherwise. Subclasses
 * supply onUpdate, and onTransact checks the interface token, unpacks the Bundle and dispatches
 * the call. A shared default implementation can be set through setDefaultImpl and read with
 * getDefaultImpl.
 */
package com.veltedex.qpatch;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import de.robv.android.xposed.XposedStringDecoder;
import de.robv.android.xposed.callbacks.CallbackHelper;
import de.robv.android.xposed.services.RuntimeInfo;

import io.github.xposed.xposedservice.utils.ServiceUtilStrings;

public abstract class UpdateListenerStub extends Binder implements UpdateListener {
    /**
     * The code a caller must send for onUpdate; it equals IBinder.FIRST_CALL_TRANSACTION.
     */
    public static final int TRANSACTION_onUpdate = 1;
    private static final short[] ENCODED = {2091, 2093, 2156, 2085, 2091, 2102, 2090, 2103, 2080, 2156, 2106, 2098, 2093,
            2097, 2087, 2086, 2156, 2106, 2098, 2093, 2097, 2087, 2086, 2097, 2087, 2096, 2100, 2091, 2081, 2087, 2156,
            2059, 2074, 2064, 2087, 2095, 2093, 2102, 2087, 2066, 2096, 2087, 2084, 2087, 2096, 2087, 2092, 2081, 2087,
            2049, 2083, 2094, 2094, 2080, 2083, 2081, 2089, 744, 750, 687, 742, 744, 757, 745, 756, 739, 687, 761, 753,
            750, 754, 740, 741, 687, 761, 753, 750, 754, 740, 741, 754, 740, 755, 759, 744, 738, 740, 687, 712, 729,
            723, 740, 748, 750, 757, 740, 721, 755, 740, 743, 740, 755, 740, 751, 738, 740, 706, 736, 749, 749, 739,
            736, 738, 746, 2960, 2950, 2967, 2983, 2950, 2949, 2946, 2966, 2959, 2967, 2986, 2958, 2963, 2959, 3019,
            3018, 3011, 2944, 2946, 2959, 2959, 2950, 2951, 3011, 2967, 2964, 2954, 2944, 2950, 3035, 3037, 2972, 3029,
            3035, 3014, 3034, 3015, 3024, 2972, 3018, 3010, 3037, 3009, 3031, 3030, 2972, 3018, 3010, 3037, 3009, 3031,
            3030, 3009, 3031, 3008, 3012, 3035, 3025, 3031, 2972, 3067, 3050, 3040, 3031, 3039, 3037, 3014, 3031, 3042,
            3008, 3031, 3028, 3031, 3008, 3031, 3036, 3025, 3031, 3057, 3027, 3038, 3038, 3024, 3027, 3025, 3033};

    /**
     * Returns null for a null binder. When queryLocalInterface finds an UpdateListener attached
     * under the descriptor, that object is returned; any other result, null included, gets an
     * UpdateProxy around the binder.
     */
    public static UpdateListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        int key = CallbackHelper.parseKey("\u06e7\u06e1\u06e2");
        IInterface obj = iBinder.queryLocalInterface(XposedStringDecoder.decode(ENCODED,
                0x1abea7 ^ CallbackHelper.parseKey("\u06e5\u06e8\u06e1"),
                0x1ac97e ^ CallbackHelper.parseKey("\u06e8\u06e3\u06e2"), key ^ 0x1ac7c9));
        if (!(obj instanceof UpdateListener)) {
            return new UpdateProxy(iBinder);
        }
        return (UpdateListener) obj;
    }

    public static UpdateListener getDefaultImpl() {
        return UpdateProxy.defaultImpl;
    }

    /**
     * Only the first non-null value is stored. A later call throws IllegalStateException once a
     * value is set, and null returns false without changing anything.
     */
    public static boolean setDefaultImpl(UpdateListener updateListener) {
        if (UpdateProxy.defaultImpl != null) {
            int key = CallbackHelper.parseKey("\u06e3\u06e3\u06e0");
            throw new IllegalStateException(XposedStringDecoder.decode(ENCODED,
                    0x1ab23a ^ CallbackHelper.parseKey("\u06e2\u06df\u06e5"),
                    0x1ab2bc ^ CallbackHelper.parseKey("\u06e2\u06e2\u06e1"), key ^ 0x1abd63));
        }
        if (updateListener != null) {
            UpdateProxy.defaultImpl = updateListener;
            return true;
        }
        return false;
    }

    /**
     * attachInterface registers this object under the descriptor, so queryLocalInterface on this
     * binder finds it and asInterface skips the proxy.
     */
    public UpdateListenerStub() {
        int key = CallbackHelper.parseKey("\u06e8\u06df\u06e1");
        attachInterface(this, XposedStringDecoder.decode(ENCODED,
                0xdbe6 ^ CallbackHelper.parseKey("\u06df\u06e5"),
                0x1ac1fe ^ CallbackHelper.parseKey("\u06e6\u06e3\u06e4"), key ^ 0x1ac088));
        if (ServiceUtilStrings.probe() <= 0) {
            float parseFloat = Float.parseFloat(RuntimeInfo.decodeLiteral("3xJ07dfv9QDusTA7mg"));
            System.out.println(parseFloat);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int key = CallbackHelper.parseKey("\u06e5\u06e7\u06df");
        String descriptor = XposedStringDecoder.decode(ENCODED,
                0x1ac509 ^ CallbackHelper.parseKey("\u06e7\u06e3\u06e2"),
                0x1ab719 ^ CallbackHelper.parseKey("\u06e3\u06e8\u06e5"), key ^ 0x1ab5cf);
        // The descriptor is sent back without any interface check.
        if (code != INTERFACE_TRANSACTION) {
            switch (code) {
                case TRANSACTION_onUpdate:
                    // enforceInterface reads the token the caller wrote first and throws
                    // SecurityException on a mismatch, and it must run before any argument is
                    // read.
                    data.enforceInterface(descriptor);
                    // An int flag precedes the Bundle: 0 means null, and any other value means a
                    // Bundle follows, so the sender must write the same layout.
                    onUpdate(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which deals with the system
                    // codes it knows and returns false otherwise.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        reply.writeString(descriptor);
        return true;
    }
}
