/*
 * Settings screen that shows the user's avatar, shows or hides the logout row by login state, and
 * opens the share, avatar, profile, account, privacy and language entries. Avatar loading and
 * updates go through avatarPresenter, which only setPresenter assigns and which getData and
 * onActivityResult call. The presenter replies through userInfoResult, doEditAvatarResult or
 * requestError. Changing the avatar runs a bottom sheet, then the image picker, then
 * onActivityResult, which encodes the picked file and sends it as JSON. The share sheet passes a
 * fixed page to the social share library, which reports back through shareListener.
 */
package com.pelrino.goood.module.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.UserBeanModel;
import com.pelrino.goood.mvp.presenter.EditAvatarPresenter;
import com.pelrino.goood.mvp.view.IEditAvatarView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.ImageUtils;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.RetrofitFactory;
import com.pelrino.goood.utils.ShareFileUtils;
import com.pelrino.goood.utils.SharedPreferencesUtil;
import com.pelrino.goood.utils.ToastUtils;
import com.pelrino.goood.utils.pictureselector.GlideEngine;
import com.pelrino.goood.utils.pictureselector.Path;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseMvpActivity<EditAvatarPresenter> implements IEditAvatarView {

    /**
     * Request code passed to the picker. onActivityResult compares against it to tell the picker's
     * result apart from others arriving through the same method.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.rl_login_out)
    RelativeLayout loginOut;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    /**
     * Kept as a field so requestError and doEditAvatarResult can reach the sheet after the click
     * handler has returned.
     */
    private BottomSheetDialog avatarDialog;
    /**
     * Read once in initView. When it is empty, the logout row is hidden and the profile entry
     * shows a login prompt.
     */
    private String userInfo;
    /**
     * Encoded image for the edit request; it is replaced each time a picture is picked.
     */
    private String avatar = "";
    private EditAvatarPresenter avatarPresenter;

    @Override
    public void initView() {
        userInfo = CommonUtils.getUserInfo();
        if (!TextUtils.isEmpty(userInfo)) {
            loginOut.setVisibility(View.VISIBLE);
        }else {
            loginOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData() {
        // With no user id, the default image URL is shown and no request is made. Otherwise the
        // presenter's reply arrives in userInfoResult.
        if (TextUtils.isEmpty(CommonUtils.getUserId())){
            ivAvatar.setImageURI(Contents.BASE_IMG_URL);
        } else {
            avatarPresenter.getUserInfo(CommonUtils.getUserId());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.rl_login_out, R.id.ll_back, R.id.tv_clear_cache, R.id.tv_share_app, R.id.tv_set_avatar,
                    R.id.tv_user_information, R.id.tv_account_safe,R.id.tv_privacy,R.id.tv_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_login_out:
                // removeAll clears every entry in the shared preferences store, not only the login
                // keys, and the screen then closes.
                SharedPreferencesUtil.getInstance().removeAll();
                loginOut.setVisibility(View.GONE);
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_clear_cache:
                ToastUtils.showToast(this);
                break;
            case R.id.tv_share_app:
                // Each tap builds a new sheet. setDialogBackground returns the bitmap used as the
                // blurred backdrop, and the dismiss listener recycles it; the isRecycled check
                // prevents recycling it twice.
                final BottomSheetDialog dialog = new BottomSheetDialog(this);
                final Bitmap blurBackground = ImageUtils.setDialogBackground(this, dialog);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (blurBackground != null && !blurBackground.isRecycled()) {
                            blurBackground.recycle();
                        }
                    }
                });
                View shareView = getLayoutInflater().inflate(R.layout.layout_share, null);
                LinearLayout ll_share_wechat = shareView.findViewById(R.id.ll_share_wechat);
                LinearLayout ll_share_wechat_circle = shareView.findViewById(R.id.ll_share_wechat_circle);
                LinearLayout ll_share_qq = shareView.findViewById(R.id.ll_share_qq);
                LinearLayout ll_share_qzone = shareView.findViewById(R.id.ll_share_qzone);
                LinearLayout ll_share_sina = shareView.findViewById(R.id.ll_share_sina);
                LinearLayout ll_share_douban = shareView.findViewById(R.id.ll_share_douban);
                LinearLayout ll_share_system = shareView.findViewById(R.id.ll_share_system);
                LinearLayout ll_share_copy = shareView.findViewById(R.id.ll_share_copy);
                TextView tv_share_cancel = shareView.findViewById(R.id.tv_share_cancel);

                // The system row goes through ShareFileUtils rather than the share library, so
                // shareListener never hears about it.
                ll_share_system.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareFileUtils.shareUrl(SettingActivity.this, "https://www.baidu.com", "分享app");
                    }
                });
                // The six platform rows all pass the same page to share and differ only in the
                // target platform.
                ll_share_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(SHARE_MEDIA.WEIXIN, "https://www.baidu.com");
                    }
                });
                ll_share_wechat_circle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(SHARE_MEDIA.WEIXIN_CIRCLE, "https://www.baidu.com");
                    }
                });
                ll_share_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(SHARE_MEDIA.QQ, "https://www.baidu.com");
                    }
                });
                ll_share_qzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(SHARE_MEDIA.QZONE, "https://www.baidu.com");
                    }
                });
                ll_share_sina.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(SHARE_MEDIA.SINA, "https://www.baidu.com");
                    }
                });
                ll_share_douban.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(SHARE_MEDIA.DOUBAN, "https://www.baidu.com");
                    }
                });

                ll_share_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page is copied to the clipboard with an empty label, and a short
                        // toast confirms it.
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        //设置内容到剪切板
                        cm.setPrimaryClip(ClipData.newPlainText("", "https://www.baidu.com"));
                        ToastUtils.showShort(SettingActivity.this,"已复制到剪切板");
                    }
                });
                //取消
                tv_share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(shareView);
                dialog.show();

                break;
            case R.id.tv_set_avatar:
                // Stored in the field rather than a local so the presenter callbacks can close it
                // later. Its blurred backdrop is recycled on dismiss, the same way as in the share
                // sheet.
                avatarDialog = new BottomSheetDialog(SettingActivity.this, R.style.SheetDialog);
                final Bitmap avatarBlurBackground = ImageUtils.setDialogBackground(SettingActivity.this, avatarDialog);
                avatarDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (avatarBlurBackground != null && !avatarBlurBackground.isRecycled()) {
                            avatarBlurBackground.recycle();
                        }
                    }
                });
                View avatarView = getLayoutInflater().inflate(R.layout.layout_set_avatar, null);
                TextView tv_select_img = avatarView.findViewById(R.id.tv_select_img);
                TextView tv_cancel = avatarView.findViewById(R.id.tv_cancel);

                avatarDialog.setContentView(avatarView);
                avatarDialog.show();

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        avatarDialog.dismiss();
                    }
                });
                // The sheet is made non-cancelable and closed before the picker opens. The picker
                // allows one image, cropped to a 1:1 ratio at 300 by 300 and compressed at quality
                // 70, and returns under REQUEST_CODE_CHOOSE.
                tv_select_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        avatarDialog.setCancelable(false);
                        avatarDialog.dismiss();

                        PictureSelector.create(SettingActivity.this).openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).isEnableCrop(true)
                                .isCompress(true).compressQuality(70).cropImageWideHigh(300, 300)
                                .withAspectRatio(1, 1).forResult(REQUEST_CODE_CHOOSE);
                    }
                });

                break;
            case R.id.tv_user_information:
                // Uses the userInfo captured in initView, so the login state is not re-read at tap
                // time.
                if (!TextUtils.isEmpty(userInfo)){
                    startActivity(new Intent(this, UserInformationActivity.class));
                }else {
                    ToastUtils.showShort(this,"请登录");
                }
                break;
            case R.id.tv_account_safe:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.tv_privacy:
                // WebH5ServiceActivity receives the page to show in the "link" extra.
                Intent intent = new Intent(this, WebH5ServiceActivity.class);
                intent.putExtra("link", "http://privacy.example/");
                startActivity(intent);
                break;
            case R.id.tv_language:
                startActivity(new Intent(this, SetLanguageActivity.class));
                break;
        }
    }

    /**
     * onStart does nothing. Success, failure (with the throwable's message appended) and cancel
     * each show a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(SettingActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(SettingActivity.this, "分享失败"+throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(SettingActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }

    };

    /**
     * An empty url falls back to the default page, and any other url is used as given. The title
     * and description are fixed text.
     */
    private void share(SHARE_MEDIA platform, String url) {
        //网页对象：网页链接；标题；描述
        String shareUrl = "https://www.baidu.com";
        if (!TextUtils.isEmpty(url)){
            shareUrl = url;
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("This is music title");//标题
        web.setDescription("my description");//描述

        new ShareAction(SettingActivity.this).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to the share library runs first, for every request and result code, before
        // the picker check below.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 必须加上下面这个回调，才能触发分享成功的回调
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful return under REQUEST_CODE_CHOOSE goes on. A cancelled pick or another
        // request code stops after the forwarding.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used; with maxSelectNum(1) there is at most one. Its file is
            // encoded to a string, then user_id and avatar are put in a map that Gson turns into
            // the JSON request body.
            if (localMedia != null && localMedia.size() > 0) {
                String imagePath = Path.filePath(localMedia.get(0), "头像选择");
                avatar = ImageUtils.getFileToByte(imagePath);
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", CommonUtils.getUserId());
                params.put("avatar", avatar);
                Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], imagePath = [" + imagePath + "], avatar = [" + avatar + "]");
                avatarPresenter.doEditAvatar(RetrofitFactory.getRequestBody(new Gson().toJson(params)));
            }
        }
    }

    /**
     * A value containing "http" anywhere is used as the full URL. Any other value is treated as a
     * server path and prefixed with BASE_URL; for example, "/a.png" becomes BASE_URL + "/a.png".
     */
    @Override
    public void doEditAvatarResult(EditUserInfoModel data) {
        String avatar = data.getUser_info().getAvatar();
        if (!avatar.contains("https") && !avatar.contains("http")) {
            ivAvatar.setImageURI(Contents.BASE_URL + avatar);
        }else {
            ivAvatar.setImageURI(avatar);
        }
        // avatarDialog was already dismissed when the picker opened. This only covers it still showing.
        if (avatarDialog != null && avatarDialog.isShowing()) {
            avatarDialog.dismiss();
        }
        ToastUtils.showShort(this,  LangUtils.str("Success", "修改成功"));
    }

    /**
     * Applies the same avatar URL rule as doEditAvatarResult. Phone and email are then written to
     * preferences, as "" when null or empty, so any value stored before is always overwritten.
     */
    @Override
    public void userInfoResult(UserBeanModel data) {
        String avatar = data.getAvatar();
        if (!avatar.contains("https") && !avatar.contains("http")) {
            ivAvatar.setImageURI(Contents.BASE_URL + avatar);
        }else {
            ivAvatar.setImageURI(avatar);
        }
        if(TextUtils.isEmpty(data.getUser_mobile())){
            SharedPreferencesUtil.getInstance().putString("phone", "");
        }else{
            SharedPreferencesUtil.getInstance().putString("phone", data.getUser_mobile());
        }
        if(TextUtils.isEmpty(data.getEmail())){
            SharedPreferencesUtil.getInstance().putString("email", "");
        }else{
            SharedPreferencesUtil.getInstance().putString("email", data.getEmail());
        }
    }

    /**
     * The argument serves only as a test. When it is null, a new EditAvatarPresenter is created
     * and attached to this view; when it is not null, avatarPresenter is left unchanged.
     */
    @Override
    public void setPresenter(EditAvatarPresenter presenter) {
        if (presenter == null) {
            avatarPresenter = new EditAvatarPresenter();
            avatarPresenter.attachView(this);
        }
    }

    /**
     * Logs and toasts the message. If the avatar sheet is still showing, it closes the sheet and
     * restores the cancelability that the picker launch turned off.
     */
    @Override
    public void requestError(String errorMsg) {
        Log.i(getClass().getSimpleName(), errorMsg);
        if (avatarDialog != null && avatarDialog.isShowing()) {
            avatarDialog.dismiss();
            avatarDialog.setCancelable(true);
        }
        ToastUtils.showShort(this, errorMsg);
    }
}
