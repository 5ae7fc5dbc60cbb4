/*
 * Subclasses fill three hooks that run in a fixed order: bindLayout and then initView once, in
 * onCreate, and then updata at every onStart, always with the same view.
 */
package com.valnenex.mobile.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A full-screen dialog with no title. Its view is bound once, on create; updata runs each time it
 * is shown, so each showing starts afresh.
 */
public abstract class DywFullScreenDialog extends Dialog {

    private final Activity activity;
    private View dialogView;

    public DywFullScreenDialog(Activity activity) {
        // This theme makes the window cover the whole screen, with no title bar and no status bar.
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract View bindLayout(LayoutInflater inflater, Bundle savedInstanceState);

    protected abstract void initView(View dialogView);

    protected abstract void updata(View dialogView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Kept in a field so that onStart hands updata the same view; onCreate runs before the
        // first onStart, so the field is set by then.
        dialogView = bindLayout(getLayoutInflater(), savedInstanceState);
        setContentView(dialogView);
        initView(dialogView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs at every show, after onCreate on the first one.
        updata(dialogView);
    }
}
