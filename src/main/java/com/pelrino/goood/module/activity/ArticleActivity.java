/*
 * Shows one article in an embedded AgentWeb WebView, with a bottom bar for comments, bookmarks and
 * sharing. start packs five values into Intent extras, and initView reads them back, builds the
 * final URL and user agent for the current language, and loads the page. User actions in
 * onViewClicked call ArticlePresenter, whose answers come back through the IArticleView callbacks
 * (commentNumResult, addCommentResult, hasFav, cancelFavSuccess, requestError), which update
 * shared fields such as commentNum, hasFav and favType. A panel made of rlExtView, flFragment and
 * the comment input area opens for comments or bookmarks, and hideExtFun closes it again. EventBus
 * messages from the panel fragments also close it and update bookmark state; registration happens
 * in onStart and unregistration in onDestroy.
 */
package com.pelrino.goood.module.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.coolindicator.sdk.CoolIndicator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.common.eventobj.CloseFavDialog;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.module.fragment.ArticleCommentFragment;
import com.pelrino.goood.module.fragment.ArticleFavFragment;
import com.pelrino.goood.mvp.model.AddArticleCommentModel;
import com.pelrino.goood.mvp.model.AddCommentModel;
import com.pelrino.goood.mvp.model.ArticleCommentModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FindJobModel;
import com.pelrino.goood.mvp.presenter.ArticlePresenter;
import com.pelrino.goood.mvp.view.IArticleView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.ImageUtils;
import com.pelrino.goood.utils.KeyboardHelper;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.RetrofitFactory;
import com.pelrino.goood.utils.ShareFileUtils;
import com.pelrino.goood.utils.ToastUtils;
import com.pelrino.goood.utils.UserManager;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view of ArticlePresenter: click handlers and lifecycle methods send requests to it,
 * and the result callbacks further down change the bar icons, counters and panels.
 */
public class ArticleActivity extends BaseMvpActivity<ArticlePresenter> implements IArticleView {
    private static final String TAG = "ArticleActivity";
    @BindView(R.id.indicator)
    CoolIndicator indicator;
    @BindView(R.id.ll_bottom)
    View bottomCommentInputArea;//底部评论输入区域
    @BindView(R.id.ll_bottom_comment)
    View bottomView;//평론, 收藏, 分享 부분
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;//评论量
    /**
     * Overlay that covers the page while a panel is open; tapping its empty area calls hideExtFun,
     * which is the only method that sets it back to GONE.
     */
    @BindView(R.id.rlExtView)
    View rlExtView;
    @BindView(R.id.et_send_comment)
    TextView etSendComment;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    /**
     * Container that holds either ArticleCommentFragment or ArticleFavFragment; every open uses
     * replace, so it never holds both at once.
     */
    @BindView(R.id.flFragment)
    View flFragment;
    /**
     * Image viewer shown when the page navigates to the upload-host prefix checked in the
     * WebViewClient; tapping it hides it again.
     */
    @BindView(R.id.sdvBigImage)
    SimpleDraweeView sdvBigImage;
    /**
     * Parent layout into which AgentWeb inserts its WebView with MATCH_PARENT in both directions.
     */
    @BindView(R.id.topHead)
    LinearLayout topHead;
    private ArticlePresenter articlePresenter;
    /**
     * Raw link from the intent; it may be a full http(s) URL or a bare value that initView turns
     * into a page URL.
     */
    private String url;
    /**
     * The exact URL that was loaded, including the lang parameter; the system share and the
     * platform shares reuse it.
     */
    private String shareUrl;//H5 링크
    private static final String PARAM_ARTICAL_LINK = "link";
    private AgentWeb agentWeb;//WebView관리자
    private List<FindJobModel.DataBean> mList;
    private int commentNum = 0;//평론량
    /**
     * Set each time a panel fragment is shown, and removed again by hideExtFun.
     */
    private Fragment lastShowFragment = null;//记录弹出的最后一个Fragment
    /**
     * hasFav and favType hold the bookmark state of this article; hasFav(), the close-dialog event
     * and cancelFavSuccess set them, and favType is sent back when a bookmark is cancelled.
     */
    private boolean hasFav = false;
    private String favType = "";
    /**
     * Configured AgentWeb that has not loaded anything yet; calling go() on it produces agentWeb,
     * so agentWeb stays null until initView has run.
     */
    private AgentWeb.PreAgentWeb preAgentWeb;
    private String articleId;//뉴스 아이디

    /**
     * Each showLoading call creates a new dialog here, and hideLoading dismisses only the one
     * stored last.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Optional share data from the intent; share() uses fixed fallback text when the title or
     * description is empty, and skips the thumbnail when the image URL is empty.
     */
    private String shareImageUrl;
    private String shareTitle;
    private String shareDes;
    /**
     * Intent extra keys; start writes these keys and initView reads them back, so both places must
     * use the same names.
     */
    private static final String PARAM_ARTICAL_ID = "article_id";
    private static final String PARAM_JOB_SHARE_TITLE = "shareTitle";
    private static final String PARAM_JOB_SHARE_DES = "shareDes";
    private static final String PARAM_JOB_SHARE_IMAGE = "shareImage";

    /**
     * Public entry point; it unpacks the bean, and callers outside this class can only get a bean
     * through genByShare.
     */
    public static void start(Context context, ArticleActivityStarterBean bean) {
        start(context, bean.articleLink, bean.articleId, bean.shareImageUrl, bean.shareTitle, bean.shareDes);
    }

    /**
     * Each field is put as an extra even when it is null; getStringExtra in initView then returns
     * null for it.
     */
    private static void start(Context context, String articleLink, String articleId, String imageUrl, String shareTitle, String shareDes) {
        Log.d(TAG, "start() called with: context = [" + context + "], articleLink = [" + articleLink + "], articleId = [" + articleId + "], imageUrl = [" + imageUrl + "], shareTitle = [" + shareTitle + "], shareDes = [" + shareDes + "]");
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra(PARAM_ARTICAL_LINK, articleLink);
        intent.putExtra(PARAM_ARTICAL_ID, articleId);
        intent.putExtra(PARAM_JOB_SHARE_IMAGE, imageUrl);
        intent.putExtra(PARAM_JOB_SHARE_TITLE, shareTitle);
        intent.putExtra(PARAM_JOB_SHARE_DES, shareDes);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_article;
    }

    /**
     * Registers on every start, but the check stops a second registration, because onStart can run
     * several times while unregistering only happens in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread, so it can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        switch (event.getType()) {
            case EventMsg.CLOSE_FAV_DIALOG:
                //더보기 Fragment Hide(关闭拓展View)
                articlePresenter.getArticleCommentNum(articleId);
                hideExtFun();
                if (event.getValue() != null) {
                    // Only a CloseFavDialog payload carries bookmark state; any other payload, or
                    // none, just closes the panel.
                    if (event.getValue() instanceof CloseFavDialog) {
                        CloseFavDialog value = (CloseFavDialog) event.getValue();
                        if (!TextUtils.isEmpty(value.msg)) {
                            // Any non-empty msg other than "added" counts as not bookmarked;
                            // favType is taken from the event in both cases, and an empty msg
                            // leaves both fields and the icon unchanged.
                            hasFav = "added".equals(value.msg);
                            favType = value.favTypeId;
                            if (hasFav) {
                                ivFav.setImageResource(R.drawable.ic_fav_success);
                            } else {
                                ivFav.setImageResource(R.drawable.ic_article_favorite);
                            }
                        }
                    }
                }
                break;
            case EventMsg.CLICK_COMMENT_REPLY:
                //팝업 入力对话框编辑
                String tag = (String) event.getValue();
                showCommentDialog(tag);
                break;
        }
    }

    /**
     * Asks for confirmation first; only Yes sends cancelFav with the stored favType, and the icon
     * changes later in cancelFavSuccess.
     */
    private void showCancelFavDialog() {
        new AlertDialog.Builder(this)
                .setTitle(LangUtils.str("Attention", "提示"))
                .setMessage(LangUtils.str("Are you sure to cancel the bookmark", "是否取消收藏"))
                .setPositiveButton(LangUtils.str("Yes", "是"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        articlePresenter.cancelFav(articleId, favType);
                    }
                })
                .setNegativeButton(LangUtils.str("No", "否"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens the overlay with only the input area, not the fragment container. The send listener is
     * set again on each call so that it captures the current tag, and empty text is ignored
     * without a message.
     */
    private void showCommentDialog(String tag) {
        rlExtView.setVisibility(View.VISIBLE);
        bottomCommentInputArea.setVisibility(View.VISIBLE);
        EditText editText = bottomCommentInputArea.findViewById(R.id.et_comment);
        TextView tvSend = bottomCommentInputArea.findViewById(R.id.tv_send);
        editText.setHint(LangUtils.str("Click to comment", "点击发表评论"));
        tvSend.setText(LangUtils.str("Send", "发送"));
        tvSend.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                articlePresenter.addComment(content, articleId, tag);
            }
        });
        // Called after the input area is made visible, so the keyboard opens for a field that is
        // on screen.
        KeyboardHelper.showKeyboard(editText, true);
    }

    /**
     * Reads the intent extras, sets the bottom bar for an empty URL, builds and configures the
     * WebView, loads the target page, and asks for bookmark state when a user id exists.
     */
    @Override
    public void initView() {
        url = getIntent().getStringExtra(PARAM_ARTICAL_LINK);
        articleId = getIntent().getStringExtra(PARAM_ARTICAL_ID);
        shareImageUrl = getIntent().getStringExtra(PARAM_JOB_SHARE_IMAGE);
        shareTitle = getIntent().getStringExtra(PARAM_JOB_SHARE_TITLE);
        shareDes = getIntent().getStringExtra(PARAM_JOB_SHARE_DES);
        // An empty string matches none of the patterns in changeBottomViewShow, so the bar starts
        // out visible.
        changeBottomViewShow("");
        preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(topHead, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.startsWith("https://oss.example/uploads")) {
                            sdvBigImage.setVisibility(View.VISIBLE);
                            sdvBigImage.setImageURI(url);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Newer overload: takes the URL from the request and applies the same
                        // prefix check as the String overload.
                        String url = request.getUrl().toString();
                        if (url.startsWith("https://oss.example/uploads")) {
                            sdvBigImage.setVisibility(View.VISIBLE);
                            sdvBigImage.setImageURI(url);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (indicator != null) {
                            indicator.start();
                        }
                        // Checks the bottom bar again for every page that starts loading, so
                        // following a link to a matching URL hides the bar.
                        changeBottomViewShow(url);
                    }

                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        if (indicator != null) {
                            indicator.complete();
                        }
                    }
                })
                .setWebChromeClient(new WebChromeClient())
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .additionalHttpHeader(Contents.BASE_URL, "Cookie", LangUtils.str("language=en_US","language=zh_CN"))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .createAgentWeb()
                .ready();

        // The settings are changed after the builder is ready but before go(), so the first
        // request already carries the extended user agent.
        WebSettings webSettings = preAgentWeb.get().getAgentWebSettings().getWebSettings();
        String userAgent = webSettings.getUserAgentString();
        // A value that starts with "http" is used as it is; any other value becomes
        // Contents.BASE_JOB_URL + value + ".htm", e.g. "123" becomes BASE_JOB_URL + "123.htm". url
        // must not be null at this point.
        String target = url.startsWith("http") ? url : Contents.BASE_JOB_URL + url + ".htm";
        if (LangUtils.isEng()) {
            webSettings.setUserAgentString(userAgent + " /exampleapp/android/english");
            // Chooses the separator by whether a query string already exists, e.g. "a.htm" becomes
            // "a.htm?lang=en" and "a.htm?x=1" becomes "a.htm?x=1&lang=en".
            target += (target.contains("?") ? "&" : "?") + "lang=en";
        } else {
            webSettings.setUserAgentString(userAgent + " /exampleapp/android/chinese");
            target += (target.contains("?") ? "&" : "?") + "lang=cn";
        }
        // The shared link keeps the lang parameter, so it opens in the same language that was
        // loaded here.
        shareUrl = target;
        agentWeb = preAgentWeb.go(target);
        mList = new ArrayList<>();
        // Bookmark state is only fetched when a user id exists; otherwise hasFav stays false and
        // the default icon remains.
        if (!TextUtils.isEmpty(CommonUtils.getUserId())) {
            //查询是否已收藏
            articlePresenter.hasFav(articleId);
        }
    }

    /**
     * Fetches the comment count; the answer arrives in commentNumResult, which also sets
     * commentNum for the comment button.
     */
    @Override
    public void getData() {
        //取评论量
        articlePresenter.getArticleCommentNum(articleId);
    }

    /**
     * A single handler for every bar, overlay and image click, dispatched by view id.
     */
    @OnClick({R.id.ll_back, R.id.et_send_comment, R.id.ll_share, R.id.fm_comment, R.id.ll_comment_favorite, R.id.rlExtView, R.id.sdvBigImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back first steps through WebView history; the activity finishes only when there
                // is no earlier page or when agentWeb does not exist yet.
                if (agentWeb != null) {
                    if (!agentWeb.back()) {
                        AppManager.getAppManager().finishActivity();
                    }
                } else {
                    AppManager.getAppManager().finishActivity();
                }
                break;
            case R.id.fm_comment://코멘트 진입
                if (commentNum == 0) {//코멘트 개수가 0일때, 진입 안 함
                    ToastUtils.showShort(this, LangUtils.str("No Comments", "暂无评论"));
                } else {
                    //弹出评论区域(Fragment)
                    rlExtView.setVisibility(View.VISIBLE);
                    flFragment.setVisibility(View.VISIBLE);
                    bottomCommentInputArea.setVisibility(View.VISIBLE);
                    EditText editText = bottomCommentInputArea.findViewById(R.id.et_comment);
                    TextView tvSend = bottomCommentInputArea.findViewById(R.id.tv_send);
                    editText.setHint(LangUtils.str("Click to comment", "点击发表评论"));
                    tvSend.setText(LangUtils.str("Send", "发送"));
                    tvSend.setOnClickListener(v -> {
                        // Unlike showCommentDialog, this send button checks for a login and shows
                        // a message for empty text; the tag passed here is always empty.
                        if (UserManager.isLogin()) {
                            String content = editText.getText().toString();
                            if (!TextUtils.isEmpty(content)) {
                                articlePresenter.addComment(content, articleId, "");
                            } else {
                                ToastUtils.showShort(this, LangUtils.str("Content is empty in", "内容为空"));
                            }
                        } else {
                            ToastUtils.showShort(this, LangUtils.str("Please log in", "请先登录"));
                        }
                    });
                    // The fragment receives the article id through its arguments bundle, and
                    // replace removes whichever panel fragment was there before.
                    ArticleCommentFragment articleCommentFragment = ArticleCommentFragment.newInstance();
                    lastShowFragment = articleCommentFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("articleId", articleId);
                    articleCommentFragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the commit run even after the activity state
                    // has been saved; the change may then be lost if the activity is restored.
                    getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, articleCommentFragment).commitAllowingStateLoss();
                }
                break;
            case R.id.et_send_comment:
                //底部输入框进入 評論
                if (!TextUtils.isEmpty(CommonUtils.getUserId())) {
                    showCommentDialog("");
                } else {
                    ToastUtils.showShort(this, LangUtils.str("Please log in", "请先登录"));
                }
                break;
            case R.id.ll_comment_favorite:
                //已收藏则询问是否取消，否则弹出收藏夹选择(Fragment)
                if (!TextUtils.isEmpty(CommonUtils.getUserId())) {
                    if (hasFav) {
                        showCancelFavDialog();
                    } else {
                        rlExtView.setVisibility(View.VISIBLE);
                        flFragment.setVisibility(View.VISIBLE);
                        // The bookmark panel hides the comment input area, which may still be
                        // visible from an earlier comment panel.
                        bottomCommentInputArea.setVisibility(View.GONE);
                        ArticleFavFragment favFragment = ArticleFavFragment.newInstance();
                        lastShowFragment = favFragment;
                        Bundle bundle = new Bundle();
                        bundle.putString("articleId", articleId);
                        favFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, favFragment).commitAllowingStateLoss();
                    }
                } else {
                    ToastUtils.showShort(this, LangUtils.str("Please log in", "请先登录"));
                }
                break;
            case R.id.ll_share:
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                // Blurred background bitmap for the dialog; it is recycled on dismiss to free its
                // memory, and the null check covers a null result.
                Bitmap finalBlurBg = ImageUtils.setDialogBackground(this, dialog);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (finalBlurBg != null && !finalBlurBg.isRecycled()) {
                            finalBlurBg.recycle();
                        }
                    }
                });
                View inflate = getLayoutInflater().inflate(R.layout.layout_share, null);
                LinearLayout llWechat = inflate.findViewById(R.id.ll_share_wechat);
                LinearLayout llWechatCircle = inflate.findViewById(R.id.ll_share_wechat_circle);
                LinearLayout llQQ = inflate.findViewById(R.id.ll_share_qq);
                LinearLayout llQZone = inflate.findViewById(R.id.ll_share_qzone);
                LinearLayout llSina = inflate.findViewById(R.id.ll_share_sina);
                LinearLayout llDouBan = inflate.findViewById(R.id.ll_share_douban);
                LinearLayout llCopy = inflate.findViewById(R.id.ll_share_copy);
                TextView tvCancel = inflate.findViewById(R.id.tv_share_cancel);
                LinearLayout systemShare = inflate.findViewById(R.id.ll_share_system);

                // System share passes shareUrl and a fixed title to ShareFileUtils.shareUrl.
                systemShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareFileUtils.shareUrl(ArticleActivity.this, shareUrl, "分享文章");
                    }
                });
                // Each platform row calls share() with its own SHARE_MEDIA constant; the shared
                // content is the same for all of them.
                llWechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.WEIXIN);
                    }
                });
                llWechatCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                llQQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.QQ);
                    }
                });
                llQZone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.QZONE);
                    }
                });
                llSina.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.SINA);
                    }
                });
                llDouBan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(SHARE_MEDIA.DOUBAN);
                    }
                });
                llCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the raw intent link (url), not the final shareUrl that carries
                        // the lang parameter.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("", url));
                        ToastUtils.showShort(ArticleActivity.this, "已复制到剪切板");
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(inflate);
                dialog.show();
                break;
            // A tap on the empty part of the overlay closes the panel, clears the input and
            // removes the fragment.
            case R.id.rlExtView:
                //拓展view的空白区域
                hideExtFun();
                break;
            // A tap on the large image only hides it; the WebView page underneath stays as it was.
            case R.id.sdvBigImage:
                sdvBigImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks for both storage permissions before every share; RxPermissions emits true only if all
     * are granted. Then it builds a web share of shareUrl with an optional thumbnail and fallback
     * title and description, and reports through shareListener.
     */
    private void share(SHARE_MEDIA shareMedia) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                UMWeb web = new UMWeb(shareUrl);
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    web.setThumb(new UMImage(this, shareImageUrl));
                }
                if (TextUtils.isEmpty(shareTitle)) {
                    web.setTitle("示例平台");
                } else {
                    web.setTitle(shareTitle);
                }
                if (TextUtils.isEmpty(shareDes)) {
                    web.setDescription("示例平台发布");
                } else {
                    web.setDescription(shareDes);
                }
                Log.e(TAG, "shareData: " + web);
                // Sending starts here and the outcome comes back through shareListener; some
                // platforms answer through onActivityResult, which is passed on further down.
                new ShareAction(ArticleActivity.this).setPlatform(shareMedia).withMedia(web).setCallback(shareListener).share();
            } else {
                ToastUtils.showShort(this, "请在设置中打开存储权限");
            }
        });
    }

    private void doFavArticle() {
        if (!TextUtils.isEmpty(CommonUtils.getUserId())) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", CommonUtils.getUserId());
            params.put("post_id", articleId);
            params.put("type_id", "");
            articlePresenter.doFavArticle(RetrofitFactory.getRequestBody(new Gson().toJson(params)));
        }
    }

    /**
     * Shows a spinner on start and hides it in every outcome (result, error, cancel); a failure
     * toast adds the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading("");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            hideLoading();
            Toast.makeText(ArticleActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideLoading();
            Toast.makeText(ArticleActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            hideLoading();
        }
    };

    /**
     * Hides the comment, bookmark and share bar when the URL contains any of the listed fragments,
     * e.g. "/company/" or "cn/job/", and shows it for every other URL. The match is a plain
     * substring test, so a query string containing such text also hides the bar.
     */
    private void changeBottomViewShow(String url) {
        if (url.contains("/company/") || url.contains("/community/") || url.contains("com/tag/") || url.contains("cn/tag/") || url.contains("com/job-") || url.contains("com/job/") || url.contains("cn/job-") || url.contains("cn/job/") || url.contains("/materials/") || url.contains("/category/") || url.contains("/country/") || url.contains("/type/")) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets key events first, so the hardware back key steps through WebView history
        // before the activity handles it.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The WebView is paused before super.onPause, and in onResume it resumes before
        // super.onResume; both skip the call while agentWeb is null.
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the WebView is torn down.
        EventBus.getDefault().unregister(this);
        // Clears the WebView disk cache only when the AgentWeb builder was created, then destroys
        // the WebView if it was loaded.
        if (preAgentWeb != null) {
            AgentWebConfig.clearDiskCache(this);//清理WebView缓存数据
            if (agentWeb != null) {
                agentWeb.getWebLifeCycle().onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void articleCommentResult(List<ArticleCommentModel> list) {
        //목록 데이터
    }

    @Override
    public void commentNumResult(AddArticleCommentModel addArticleCommentModel) {
        //코멘트 개수 처리
        if (addArticleCommentModel.getCode() == 200) {
            // Parses the count text as an int, so a non-numeric value throws
            // NumberFormatException. commentNum also decides whether the comment panel can open at
            // all.
            commentNum = Integer.parseInt(addArticleCommentModel.getNum());
            // A count of zero, or a code other than 200, hides the badge; any other count shows
            // the server text as it is.
            if (commentNum != 0) {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(addArticleCommentModel.getNum());
            } else {
                tvCommentNum.setVisibility(View.GONE);
            }
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void addCommentResult(AddCommentModel addCommentModel) {
        // Status 1 means success: fetch the count again, show a toast and close the panel.
        if (addCommentModel.getStatus() == 1) {
            articlePresenter.getArticleCommentNum(articleId);
            ToastUtils.showShort(this, LangUtils.str("Send Success", "评论成功"));
            hideExtFun();
        } else {
            String content = addCommentModel.getMessage();
            // For the rate-limit message, English mode shows an English hint while Chinese mode
            // keeps the server text; every other message is shown unchanged.
            if (content.contains("您提交的评论速度过快")) {
                ToastUtils.showLong(this, LangUtils.str("Please comment later", content));
            } else {
                ToastUtils.showLong(this, content);
            }
            // The panel closes on failure too, and hideExtFun clears the typed text, so a rejected
            // comment has to be typed again.
            hideExtFun();
        }
    }

    @Override
    public void doFavArticleResult(CommonResultModel commonResultModel) {
        // Status is compared as the string "1"; any other value counts as failure, and a null
        // status would throw.
        if (commonResultModel.getStatus().equals("1")) {
            ToastUtils.showShort(this, LangUtils.str("Saved", "收藏成功"));
        } else {
            ToastUtils.showShort(this, LangUtils.str("Failed", "收藏失败"));
        }
    }

    /**
     * Callback for the bookmark query started in initView; it stores the state and the folder type
     * used later by cancelFav.
     */
    @Override
    public void hasFav(boolean hasFav, String favType) {
        this.hasFav = hasFav;
        this.favType = favType;
        if (hasFav) {
            ivFav.setImageResource(R.drawable.ic_fav_success);
        } else {
            ivFav.setImageResource(R.drawable.ic_article_favorite);
        }
    }

    @Override
    public void cancelFavSuccess() {
        ToastUtils.showShort(this, LangUtils.str("Canceled", "取消成功"));
        ivFav.setImageResource(R.drawable.ic_article_favorite);
        hasFav = false;
        favType = "";
    }

    @Override
    public void setPresenter(ArticlePresenter presenter) {
        // Builds a new ArticlePresenter and attaches this view only when passed null; a non-null
        // argument leaves articlePresenter unchanged.
        if (presenter == null) {
            articlePresenter = new ArticlePresenter();
            articlePresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String msg) {
        // String.valueOf turns a null message into the text "null", so Log.e receives text in any
        // case.
        Log.e(TAG, String.valueOf(msg));
        ToastUtils.showShort(this, msg);
    }

    /**
     * Holder for the five start arguments; its private constructors mean genByShare is the only
     * way to build one outside this class, and start reads its private fields directly.
     */
    public static class ArticleActivityStarterBean {
        private String articleLink;
        private String articleId;
        private String shareImageUrl;
        private String shareTitle;
        private String shareDes;

        private ArticleActivityStarterBean() {
        }

        public static ArticleActivityStarterBean genByShare(String articleLink, String articleId, String shareImageUrl, String shareTitle, String shareDes) {
            return new ArticleActivityStarterBean(articleLink, articleId, shareImageUrl, shareTitle, shareDes);
        }

        private ArticleActivityStarterBean(String articleLink, String articleId, String shareImageUrl, String shareTitle, String shareDes) {
            this.articleLink = articleLink;
            this.articleId = articleId;
            this.shareImageUrl = shareImageUrl;
            this.shareTitle = shareTitle;
            this.shareDes = shareDes;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so that platform callbacks can reach
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates a fresh spinner dialog each time; shareListener passes an empty message.
     */
    void showLoading(String msg) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
    }

    /**
     * Dismisses only the last dialog that showLoading created, and does nothing when none exists.
     */
    void hideLoading() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 收起软键盘, 隐藏拓展面板, 清空fragment
     */
    private void hideExtFun() {
        // Clears the input text and hides the keyboard first, so the next panel opens with an
        // empty field.
        if (bottomCommentInputArea != null) {
            EditText editText = bottomCommentInputArea.findViewById(R.id.et_comment);
            if (editText != null) {
                editText.setText("");
                KeyboardHelper.hideKeyboard(editText);
            }
        }
        if (lastShowFragment != null) {
            // Removes the last panel fragment from flFragment with the same state-loss-tolerant
            // commit used to add it.
            getSupportFragmentManager().beginTransaction().remove(lastShowFragment).commitAllowingStateLoss();
        }
        if (flFragment.getVisibility() == View.VISIBLE) {
            flFragment.setVisibility(View.GONE);
        }
        // The overlay is hidden every time, even when only the input area was open.
        rlExtView.setVisibility(View.GONE);
    }
}
