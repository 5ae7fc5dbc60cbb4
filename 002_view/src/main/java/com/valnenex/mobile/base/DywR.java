/*
 * Gathers the module's R ids under one class by kind, so SDK code names its agreement layout, view
 * ids and drawable through DywR.
 */
package com.valnenex.mobile.base;

import com.valnenex.mobile.R;

/**
 * The SDK's resource ids, as aapt makes them in R.
 */
public final class DywR {

    /**
     * Each field holds the same int as its R field, so DywR.layout.x and R.layout.x name the same
     * resource.
     */
    public static final class layout {
        public static final int dyw_register_agreement = R.layout.dyw_register_agreement;
    }

    /**
     * The views the agreement tests find: the web view with its progress, the error layout and its
     * text, the cancel/confirm bar, and the title bar's left button and title.
     */
    public static final class id {
        public static final int dyw_web_load_progress = R.id.dyw_web_load_progress;
        public static final int dyw_game_error_layout = R.id.dyw_game_error_layout;
        public static final int dyw_error_desc = R.id.dyw_error_desc;
        public static final int dyw_webview_register_agreement = R.id.dyw_webview_register_agreement;
        public static final int dyw_agreement_register_layout = R.id.dyw_agreement_register_layout;
        public static final int dyw_agreement_register_cancel = R.id.dyw_agreement_register_cancel;
        public static final int dyw_agreement_register_confirm = R.id.dyw_agreement_register_confirm;
        public static final int dyw_title_bar_button_left_tv = R.id.dyw_title_bar_button_left_tv;
        public static final int dyw_title_bar_button_left_iv = R.id.dyw_title_bar_button_left_iv;
        public static final int dyw_title_bar_title = R.id.dyw_title_bar_title;
    }

    public static final class drawable {
        public static final int dyw_register_auto_selector = R.drawable.dyw_register_auto_selector;
    }
}
