/*
 * Checks, under Robolectric, how UpdateListenerStub and UpdateProxy work together: an update sent
 * through the proxy reaches the stub, including a null bundle; asInterface gives the stub itself,
 * a proxy or null; the static default implementation can be set only once and takes calls that
 * another binder leaves unhandled; and the interface transaction answers with the stub's
 * descriptor.
 */
package com.veltedex.qpatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateListenerStubTest {

    /**
     * Keeps every bundle it receives, in order, so a test can read back what arrived and whether
     * it came as null.
     */
    static class Recorder extends UpdateListenerStub {
        final List<Bundle> updates = new ArrayList<>();

        @Override
        public void onUpdate(Bundle bundle) {
            updates.add(bundle);
        }
    }

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    @Test
    public void proxyDeliversBundlesThroughTheParcel() throws Exception {
        Recorder stub = new Recorder();
        new UpdateProxy(stub).onUpdate(bundle("v"));
        // A null bundle must arrive as null rather than as an empty Bundle, which is why the
        // second entry is checked with assertNull.
        new UpdateProxy(stub).onUpdate(null);
        assertEquals(2, stub.updates.size());
        assertEquals("v", stub.updates.get(0).getString("k"));
        assertNull(stub.updates.get(1));
    }

    @Test
    public void asInterfaceGivesTheStubAProxyOrNull() {
        Recorder stub = new Recorder();
        assertSame(stub, UpdateListenerStub.asInterface(stub));
        // A plain Binder holds no local listener, so asInterface wraps it in an UpdateProxy.
        assertTrue(UpdateListenerStub.asInterface(new Binder()) instanceof UpdateProxy);
        assertNull(UpdateListenerStub.asInterface(null));
    }

    @Test
    public void defaultImplIsSetOnceAndTakesWhatIsNotTaken() throws Exception {
        Recorder fallback = new Recorder();
        try {
            // As asserted here, null is refused with false and sets nothing, the first non-null
            // value is taken with true, and any later non-null value throws IllegalStateException.
            assertFalse(UpdateListenerStub.setDefaultImpl(null));
            assertTrue(UpdateListenerStub.setDefaultImpl(fallback));
            assertSame(fallback, UpdateListenerStub.getDefaultImpl());
            assertThrows(IllegalStateException.class, () -> UpdateListenerStub.setDefaultImpl(new Recorder()));
            // A Binder with the descriptor "other" is not the listener, so, as this test expects,
            // the call falls through to the default implementation, which records "w".
            new UpdateProxy(new Binder("other")).onUpdate(bundle("w"));
            assertEquals("w", fallback.updates.get(0).getString("k"));
        } finally {
            // The default is held in the static UpdateProxy.defaultImpl and would outlive this
            // test; clearing it lets other tests, and reruns of this one, set it once more.
            UpdateProxy.defaultImpl = null;
        }
    }

    @Test
    public void interfaceTransactionAnswersTheDescriptor() throws Exception {
        Recorder stub = new Recorder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Binder.transact rewinds reply to position 0 once onTransact returns, so readString reads
        // the descriptor without a manual setDataPosition.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals(stub.getInterfaceDescriptor(), reply.readString());
        data.recycle();
        reply.recycle();
    }
}
