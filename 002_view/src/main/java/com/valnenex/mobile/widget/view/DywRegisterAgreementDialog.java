/*
 * Shows the registration user agreement in a full-screen dialog whose web view loads a signed
 * protocol address built in the constructor. When a stored flag turns on agreement mode, the
 * reader must scroll to the end of a fully loaded page. The web view's end-of-page event then
 * disables the agree button and starts a five-second countdown, after which the button is enabled
 * again. The callback reports true only from that agree button, and false from cancel or back, and
 * it fires only in agreement mode; otherwise back just closes the dialog. Closing the dialog
 * cancels the countdown.
 */
package com.valnenex.mobile.widget.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnenex.game.sdk.DywSDK;
import com.valnenex.game.sdk.utils.DywHttpUtils;
import com.valnenex.mobile.base.CommonFunctionUtils;
import com.valnenex.mobile.base.DywFullScreenDialog;
import com.valnenex.mobile.base.DywR;
import com.valnenex.mobile.custom.DywScrollWebView;
import com.valnenex.mobile.utils.ImageUtils;
import com.valnenex.sdk.net.model.PhoneModel;
import com.valnenex.sdk.net.utilss.MD5;
import com.valnenex.statistics.util.DywRUtil;
import com.valnenex.statistics.util.NetUtils;
import com.valnenex.statistics.util.ToastUtils;

/**
 * 注册用户协议窗口
 */
public class DywRegisterAgreementDialog extends DywFullScreenDialog implements DywScrollWebView.OnScrollChangeListener {

    private TextView tvBack;
    private ImageView ivBack;
    private DywScrollWebView webView;
    private LinearLayout agreeModelLayout;
    private TextView cancel;
    private TextView confirm;
    private AgreementCallback callback;
    /**
     * True when the stored REGISTER_PROTOCOL_STATE flag asks for explicit consent; it is read
     * again on each updata call and gates the callback, the agree buttons and the countdown.
     */
    private boolean isAgreeModel = false;
    /**
     * Set once the page reports it has finished loading, so scrolling to the end of a half-loaded
     * page cannot start the countdown.
     */
    private boolean isPageFinished = false;
    /**
     * Marks that the countdown has been started, not that it has ended; it blocks a second start
     * and lets the agree click go through once the button is enabled again.
     */
    private boolean isCount = false;
    private String REGISTER_AGREEMENT_URL;

    /**
     * 初始化用户协议窗口
     */
    public DywRegisterAgreementDialog(Activity ctx, int themeResId, AgreementCallback callback) {
        super(ctx);
        // The empty-string prefix turns the meta-data integer into text for the query.
        String gameId = "" + DywHttpUtils.getIntFromMateData(ctx, "DYW_GAME_ID");
        String gameVersion = CommonFunctionUtils.getDywGameVersion(getActivity());
        // The sign is the MD5 of the game id and version joined with no separator; for example, id
        // 12 and version 1.0 hash the text 121.0.
        String sign = MD5.getMD5String(gameId + gameVersion);
        String networkState = NetUtils.getNetworkStateName(ctx);
        String model = PhoneModel.getBase();
        // The model string brings its own leading '&', so the address stays well formed.
        REGISTER_AGREEMENT_URL = DywSDK.getInstance().getDomain() + "/user_protocol.php?gameid=" + gameId + "&gameversion="
                + gameVersion + "&sign=" + sign + "&network=" + networkState + model;
        this.callback = callback;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View bindLayout(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(DywR.layout.dyw_register_agreement, null);
    }

    @Override
    protected void initView(View dialogView) {
        ProgressBar load_progress = dialogView.findViewById(DywR.id.dyw_web_load_progress);
        View dyw_game_error_layout = dialogView.findViewById(DywR.id.dyw_game_error_layout);
        webView = dialogView.findViewById(DywR.id.dyw_webview_register_agreement);
        agreeModelLayout = dialogView.findViewById(DywR.id.dyw_agreement_register_layout);
        cancel = dialogView.findViewById(DywR.id.dyw_agreement_register_cancel);
        confirm = dialogView.findViewById(DywR.id.dyw_agreement_register_confirm);

        tvBack = dialogView.findViewById(DywR.id.dyw_title_bar_button_left_tv);
        ivBack = dialogView.findViewById(DywR.id.dyw_title_bar_button_left_iv);
        TextView title = dialogView.findViewById(DywR.id.dyw_title_bar_title);
        title.setText(DywRUtil.getString(getActivity(), "dyw_register_agreement_title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色透明
        webView.requestFocus();
        webView.setVerticalScrollBarEnabled(true);
        // Registers this dialog for the web view's scroll events; onPageEnd is the event that
        // drives the countdown.
        webView.setOnScrollChangeListener(this);
        initWebView(dyw_game_error_layout, webView, load_progress, true);
    }

    @Override
    protected void updata(final View dialogView) {
        // Reset so that each refresh makes the reader scroll to the end again before agreeing.
        isCount = false;
        isAgreeModel = ImageUtils.getStringKeyForBoolValue(getActivity(), "REGISTER_PROTOCOL_STATE");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backing out counts as a refusal only in agreement mode; otherwise the dialog
                // just closes with no callback.
                if (isAgreeModel && callback != null) {
                    callback.callback(false);
                }
                dismiss();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgreeModel && null != callback) {
                    callback.callback(false);
                }
                dismiss();
            }
        });
        if (isAgreeModel && callback != null) {
            ToastUtils.show(getActivity(), "请将本协议查阅完毕并下拉到最底部", 4000);
            agreeModelLayout.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.callback(false);
                    dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until the end of the page has been reached, the button only repeats the
                    // hint. After that it stays disabled until the countdown finishes, so a click
                    // landing in the else branch means the wait is over.
                    if (!isCount) {
                        ToastUtils.show(getActivity(), "请将本协议查阅完毕并下拉到最底部", 4000);
                    } else {
                        callback.callback(true);
                        dismiss();
                    }

                }
            });
        }
        webView.loadUrl(REGISTER_AGREEMENT_URL);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(final View errorView, final WebView webView, final ProgressBar progressBar, final boolean showProgress) {
        // The error view is hidden first, even when the web view is missing and the method returns
        // early.
        errorView.setVisibility(View.GONE);
        if (webView == null) {
            return;
        }
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
        // Downloads are handed to the system as a view intent for their address instead of being
        // fetched inside the web view.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                webView.getContext().startActivity(intent);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // The default client answer is false, so links keep loading inside this web view.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error swaps the web view for the error view and shows the platform's
                // description text.
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                ((TextView) errorView.findViewById(DywR.id.dyw_error_desc)).setText(description);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                isPageFinished = true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress from 0 to 99 keeps the bar visible; 100 or more hides it.
                if (newProgress >= 0 && newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

        });
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onPageTop() {

    }

    /**
     * Five-second countdown that ticks once a second; it is started only from onPageEnd and
     * cancelled in dismiss.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are floored to whole seconds and raised by one before
            // becoming text, because the arithmetic runs before the string join; 4999 ms gives 4 +
            // 1 = 5, shown as 同意(5s).
            String time = millisUntilFinished / 1000 + 1 + "";
            String text = String.format("同意(%1$ss)", time);
            confirm.setText(text);
        }

        @Override
        public void onFinish() {
            // Enabling the button again and restoring its style and label is what lets the agree
            // click reach the callback.
            confirm.setEnabled(true);
            confirm.setBackgroundResource(DywR.drawable.dyw_register_auto_selector);
            confirm.setText(DywRUtil.getString(getActivity(), "dyw_register_agree"));
        }
    };

    @Override
    public void dismiss() {
        // Cancelling stops pending ticks from writing to the button after the dialog has closed.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void onPageEnd() {
        // All four conditions must hold: a finished page, agreement mode, no countdown already
        // started, and a callback to report to. Repeated end-of-page events during the countdown
        // are ignored.
        if (isPageFinished && isAgreeModel && !isCount && callback != null) {
            confirm.setEnabled(false);
            ToastUtils.show(getActivity(), "请等待倒计时结束", 2000);
            isCount = true;
            timer.start();
        }
    }

    /**
     * Receives the reader's decision: true from the agree button after the countdown, false from
     * cancel or back, and only while in agreement mode.
     */
    public interface AgreementCallback {
        void callback(boolean isAgree);
    }
}
