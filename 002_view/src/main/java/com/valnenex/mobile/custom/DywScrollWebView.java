/*
 * Passes each scroll of the WebView to one listener, then sorts the new position as end or top by
 * comparing the visible height with the scaled content height.
 */
package com.valnenex.mobile.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells its listener of each scroll, and when the top or the end of the page is
 * reached.
 */
public class DywScrollWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageTop();

        void onPageEnd();
    }

    /**
     * There is only one listener; setting another replaces it, and null silences every callback.
     */
    private OnScrollChangeListener listener;

    public DywScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(l, t, oldl, oldt);
        // getContentHeight is in CSS pixels and getScale turns it into view pixels; with a height
        // of 800 and content of 1000 at scale 1.5, the end is reached once t >= 700. The end check
        // comes first, so a page shorter than the view reports the end at t = 0 and never the top.
        if (getHeight() + t >= getContentHeight() * getScale()) {
            listener.onPageEnd();
        } else if (t == 0) {
            listener.onPageTop();
        }
    }
}
