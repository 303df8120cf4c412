/*
 * Displays a web page in an AgentWeb container and lets the user share its link. initView takes
 * the link from the launching intent, adds a language cookie for Contents.BASE_URL, tags the
 * WebView's user agent and the link's query with the current language, and loads it; the page
 * title is captured as it arrives. Taps on uploaded-image links open the image in a full-screen
 * image view instead of navigating, and tapping that view hides it. The share button opens a
 * bottom sheet whose rows pass the same link to the share SDK, the system share sheet or the
 * clipboard, with results reported by toasts.
 */
package com.pelrino.goood.module.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.base.BaseActivity;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.ImageUtils;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.ShareFileUtils;
import com.pelrino.goood.utils.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebH5ServiceActivity extends BaseActivity {
    @BindView(R.id.ll_web_container)
    LinearLayout webContainer;
    @BindView(R.id.sdvBigImage)
    SimpleDraweeView sdvBigImage;

    /**
     * Null until initView loads the page; onDestroy skips the WebView cleanup while it is null.
     */
    private AgentWeb mAgentWeb;
    /**
     * Latest page title from the chrome client; while it is empty, share falls back to a fixed
     * title.
     */
    private String mTitle;
    /**
     * Holds the link as passed in, then with the lang parameter appended; sharing and copying both
     * use this final form.
     */
    private String url;
    /**
     * Intent extra that carries the link to open.
     */
    public static final String LINK_KEY = "link";
    public static final String LOAD_TYPE_KEY = "LOAD_TYPE";

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        intent.getIntExtra(LOAD_TYPE_KEY, 0);
        url = intent.getStringExtra(LINK_KEY);
        // The builder puts a full-size WebView inside webContainer, shows the default progress
        // bar, and adds a Cookie header with one of the two language settings picked by
        // LangUtils.str to requests for Contents.BASE_URL.
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 。
                .useDefaultIndicator()// 使用默认进度条
                .additionalHttpHeader(Contents.BASE_URL, "Cookie", LangUtils.str("language=en_US", "language=zh_CN"))
                .setWebViewClient(new WebViewClient() {

                    // This string overload serves older API levels and the WebResourceRequest
                    // overload below serves newer ones; both apply the same rule. Returning true
                    // cancels the WebView's navigation and shows the image in sdvBigImage instead,
                    // while any other link loads as usual.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // 上传图片的链接在大图控件中显示
                        if (url.startsWith("https://oss.sample.example/uploads")) {
                            sdvBigImage.setVisibility(View.VISIBLE);
                            sdvBigImage.setImageURI(url);
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        if (url.startsWith("https://oss.sample.example/uploads")) {
                            sdvBigImage.setVisibility(View.VISIBLE);
                            sdvBigImage.setImageURI(url);
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                    }

                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Kept for share titles; a page that reports no title leaves the previous
                        // value in place.
                        mTitle = title;
                    }
                })
                .createAgentWeb()
                .ready();

        // The default user agent is read first so the language tag is appended to it rather than
        // replacing it.
        String userAgentString = preAgentWeb.get().getAgentWebSettings().getWebSettings().getUserAgentString();
        WebSettings webSettings = preAgentWeb.get().getAgentWebSettings().getWebSettings();
        // Both branches append a language tag to the user agent and a lang query parameter to the
        // link: "page" becomes "page?lang=en" and "page?id=3" becomes "page?id=3&lang=en", or
        // lang=cn in the other branch.
        if (LangUtils.isEng()) {
            webSettings.setUserAgentString(userAgentString + " /sample/android/english");
            // 拼接参数
            url += (url.contains("?") ? "&" : "?") + "lang=en";
        } else {
            webSettings.setUserAgentString(userAgentString + " /sample/android/chinese");
            url += (url.contains("?") ? "&" : "?") + "lang=cn";
        }
        // go starts the load and returns the AgentWeb instance that onDestroy later uses for
        // cleanup.
        mAgentWeb = preAgentWeb.go(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView's scripts and native resources would outlive the screen.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_service_h5;
    }

    /**
     * One handler serves back, share and the full-screen image, chosen by view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_share, R.id.sdvBigImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_share:
                final BottomSheetDialog dialog = new BottomSheetDialog(this);
                // setDialogBackground returns the bitmap it used as the sheet's backdrop, which
                // may be null; the dismiss listener recycles it to free its memory once the sheet
                // closes, skipping one that is already recycled.
                final Bitmap finalBlurBg = ImageUtils.setDialogBackground(this, dialog);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (finalBlurBg != null && !finalBlurBg.isRecycled()) {
                            finalBlurBg.recycle();
                        }
                    }
                });
                // Inflated with no parent, since the sheet takes the view through setContentView
                // below.
                View contentView = getLayoutInflater().inflate(R.layout.layout_share, null);
                LinearLayout llShareWechat = contentView.findViewById(R.id.ll_share_wechat);
                LinearLayout llShareWechatCircle = contentView.findViewById(R.id.ll_share_wechat_circle);
                LinearLayout llShareQQ = contentView.findViewById(R.id.ll_share_qq);
                LinearLayout llShareQzone = contentView.findViewById(R.id.ll_share_qzone);
                LinearLayout llShareSina = contentView.findViewById(R.id.ll_share_sina);
                LinearLayout llShareDouban = contentView.findViewById(R.id.ll_share_douban);
                LinearLayout llShareCopy = contentView.findViewById(R.id.ll_share_copy);
                TextView tvShareCancel = contentView.findViewById(R.id.tv_share_cancel);
                LinearLayout llShareSystem = contentView.findViewById(R.id.ll_share_system);
                // Each row acts on the current url; picking a row does not close the sheet, while
                // the cancel text does.
                llShareSystem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareFileUtils.shareUrl(WebH5ServiceActivity.this, url, "分享");
                    }
                });
                llShareWechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.WEIXIN, url);
                    }
                });
                llShareWechatCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.WEIXIN_CIRCLE, url);
                    }
                });
                llShareQQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.QQ, url);
                    }
                });
                llShareQzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.QZONE, url);
                    }
                });
                llShareSina.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.SINA, url);
                    }
                });
                llShareDouban.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.DOUBAN, url);
                    }
                });
                llShareCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clip gets an empty label; pasting uses only the url text.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("", url));
                        ToastUtils.showShort(WebH5ServiceActivity.this, "已复制到剪切板");
                    }
                });
                tvShareCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(contentView);
                dialog.show();
                break;
            case R.id.sdvBigImage:
                // Hiding the image view brings the page back into view.
                sdvBigImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Callback shared by every share started in share(): the start event is ignored, and each
     * other outcome shows a long toast, the error one with the exception's message appended.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WebH5ServiceActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebH5ServiceActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebH5ServiceActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Builds a web-link share. An empty link falls back to a fixed site address, the title is the
     * page title or else a fixed app name, and the description is set to a single space.
     */
    private void share(SHARE_MEDIA shareMedia, String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) shareUrl = "https://www.sample.example/";
        UMWeb web = new UMWeb(shareUrl);
        if (TextUtils.isEmpty(mTitle)) {
            web.setTitle("示例应用");
        } else {
            web.setTitle(mTitle);
        }
        // decodeResource returns null when the drawable cannot be decoded, and the share then goes
        // out without a thumbnail.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.pic_share);
        if (icon != null) web.setThumb(new UMImage(this, icon));
        web.setDescription(" ");
        new ShareAction(this)
                .setPlatform(shareMedia)//传入平台
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so the share SDK can complete shares that
        // came back through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
