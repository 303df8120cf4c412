/*
 * Asks the presenter for an advert picture, then opens MainActivity at once if the URL is empty or
 * the request fails, or two seconds after the picture is set. goMain checks isFinishing so a late
 * second call starts nothing more, and onDestroy drops the pending delay and detaches the
 * presenter.
 */
package com.pelrino.goood;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.presenter.SplashPresenter;
import com.pelrino.goood.mvp.view.ISplashView;

/**
 * Launcher: shows the advert picture named by the server, then opens MainActivity.
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {

    /**
     * Milliseconds the picture stays up before goMain.
     */
    private static final long AD_SHOW_TIME = 2000;

    private SplashPresenter splashPresenter;
    private SimpleDraweeView ivAdvert;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs from the base onCreate before getData, so splashPresenter exists when requestAd is
     * called.
     */
    @Override
    public void setPresenter(SplashPresenter presenter) {
        if (presenter == null) {
            splashPresenter = new SplashPresenter();
            splashPresenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        ivAdvert = findViewById(R.id.iv_advert);
    }

    @Override
    public void getData() {
        splashPresenter.requestAd();
    }

    @Override
    public void setAdPic(String url) {
        if (TextUtils.isEmpty(url)) {
            goMain();
            return;
        }
        ivAdvert.setImageURI(url);
        handler.postDelayed(this::goMain, AD_SHOW_TIME);
    }

    @Override
    public void requestError(String error) {
        goMain();
    }

    private void goMain() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delayed goMain so it can't fire after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        splashPresenter.detachView();
    }
}
