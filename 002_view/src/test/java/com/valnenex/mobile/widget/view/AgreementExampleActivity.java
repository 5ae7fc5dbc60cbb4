/*
 * Points DywSDK at a local server, then builds and shows the agreement dialog in onCreate, keeping
 * the answer in fields that the tests read.
 */
package com.valnenex.mobile.widget.view;

import android.app.Activity;
import android.os.Bundle;

import com.valnenex.game.sdk.DywSDK;

/**
 * The host's part: a game that points the SDK at its server on this machine and shows the
 * registration agreement. It prints the answer it gets.
 */
public class AgreementExampleActivity extends Activity {

    DywRegisterAgreementDialog dialog;
    /**
     * Boolean, not boolean, so that null means the callback never ran, as in the view-only test.
     */
    Boolean answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built and shown, since the test expects the loaded address to
        // start with this domain.
        DywSDK.getInstance().setDomain("http://localhost:8080");
        dialog = new DywRegisterAgreementDialog(this, 0, isAgree -> {
            answer = isAgree;
            System.out.println("agreement answered: " + isAgree);
        });
        dialog.show();
    }
}
