/*
 * Drives the agreement dialog through AgreementExampleActivity: each test writes the
 * REGISTER_PROTOCOL_STATE flag that picks view-only mode (false) or agreement mode (true),
 * launches the activity, and then acts on the dialog's views by DywR id. It checks the loaded
 * address, which views show, the toasts, the countdown on the confirm button and the answer that
 * is passed back.
 */
package com.valnenex.mobile.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valnenex.mobile.base.DywR;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DywRegisterAgreementDialogTest {

    /**
     * The toast text expected both when agreement mode opens and when confirm is tapped before the
     * end of the page.
     */
    private static final String READ_TO_THE_END = "请将本协议查阅完毕并下拉到最底部";

    private static AgreementExampleActivity launch(boolean agreementMode) {
        // commit writes at once, so the flag is in place before the activity and its dialog are
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("dyw_sdk", 0).edit()
                .putBoolean("REGISTER_PROTOCOL_STATE", agreementMode).commit();
        // setup runs create, start and resume, so the dialog is already showing when this returns.
        return Robolectric.buildActivity(AgreementExampleActivity.class).setup().get();
    }

    private static <T extends View> T view(AgreementExampleActivity activity, int id) {
        // The dialog's own window, not the activity's, holds these views.
        return activity.dialog.findViewById(id);
    }

    private static void idle(Duration duration) {
        // The main looper runs posted and delayed tasks only when its clock moves; idleFor runs
        // every task due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void loadsTheAgreementAddress() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        // newInstance takes no type name, so the field that getTypeName reads is set directly.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        AgreementExampleActivity activity = launch(false);
        // The shadow records the address instead of loading anything, so the test can read the
        // exact URL that was built.
        String url = shadowOf((WebView) view(activity, DywR.id.dyw_webview_register_agreement)).getLastLoadedUrl();
        // sign: MD5 of "1001" + "1.0"
        assertEquals("http://localhost:8080/user_protocol.php?gameid=1001&gameversion=1.0"
                + "&sign=187f4cf81fa35e879e8d05def51bdedf&network=WIFI&brand=" + Build.BRAND + "&model=" + Build.MODEL, url);
    }

    @Test
    public void viewOnlyModeClosesWithoutAnAnswer() {
        // In view-only mode the cancel/confirm bar is gone, and the left title button only closes,
        // so the callback never runs.
        AgreementExampleActivity activity = launch(false);
        assertEquals(View.GONE, view(activity, DywR.id.dyw_agreement_register_layout).getVisibility());
        view(activity, DywR.id.dyw_title_bar_button_left_tv).performClick();
        assertFalse(activity.dialog.isShowing());
        assertNull(activity.answer);
    }

    @Test
    public void agreementModeAnswersCancelAsFalse() {
        AgreementExampleActivity activity = launch(true);
        assertEquals(View.VISIBLE, view(activity, DywR.id.dyw_agreement_register_layout).getVisibility());
        // Agreement mode shows the read-to-the-end toast as soon as it opens.
        assertEquals(READ_TO_THE_END, ShadowToast.getTextOfLatestToast());
        view(activity, DywR.id.dyw_agreement_register_cancel).performClick();
        assertEquals(Boolean.FALSE, activity.answer);
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void confirmWaitsForTheEndOfThePageAndTheCountdown() {
        AgreementExampleActivity activity = launch(true);
        WebView webView = view(activity, DywR.id.dyw_webview_register_agreement);
        TextView confirm = view(activity, DywR.id.dyw_agreement_register_confirm);
        // Clears the opening toast, so the next assert sees only the toast from the early tap.
        ShadowToast.reset();
        confirm.performClick();
        assertEquals(READ_TO_THE_END, ShadowToast.getTextOfLatestToast());
        assertNull(activity.answer);

        // No real page loads here, so the page-finished callback is called by hand; as the asserts
        // that follow show, the scroll after it counts as reaching the end and starts the
        // countdown, disabled button and waiting toast included.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://localhost:8080");
        webView.scrollTo(0, 100);
        assertFalse(confirm.isEnabled());
        assertEquals("请等待倒计时结束", ShadowToast.getTextOfLatestToast());
        // Idling for zero time runs only the tick already due, which shows 5s.
        idle(Duration.ZERO);
        assertEquals("同意(5s)", confirm.getText().toString());
        // Each second takes one off, so four seconds bring the label from 5s down to 1s.
        idle(Duration.ofSeconds(4));
        assertEquals("同意(1s)", confirm.getText().toString());
        // The last second ends the countdown: the button is enabled again and the label loses its
        // count.
        idle(Duration.ofSeconds(1));
        assertTrue(confirm.isEnabled());
        assertEquals("同意", confirm.getText().toString());

        // Once enabled, confirm answers true and closes the dialog.
        confirm.performClick();
        assertEquals(Boolean.TRUE, activity.answer);
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void aLoadErrorShowsTheErrorView() {
        AgreementExampleActivity activity = launch(false);
        WebView webView = view(activity, DywR.id.dyw_webview_register_agreement);
        // An error code with a description is passed as if the connection to the local server was
        // refused; the error layout then shows, the web view is hidden, and the description is
        // shown word for word.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_CONNECTION_REFUSED", "http://localhost:8080");
        assertEquals(View.VISIBLE, view(activity, DywR.id.dyw_game_error_layout).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("net::ERR_CONNECTION_REFUSED", ((TextView) view(activity, DywR.id.dyw_error_desc)).getText().toString());
    }
}
