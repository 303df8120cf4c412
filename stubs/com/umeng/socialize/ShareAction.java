/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize). This is a share SERVICE that is not
 * rebuilt here: a plain stand-in that only records what the app shares (ShareAction.SHARES) and
 * answers the listener with onStart then onResult on the main thread. Nothing leaves the device.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One share: a platform, a web link and a listener.
 */
public class ShareAction {

    /** Every share made, oldest first. */
    public static final List<Share> SHARES = Collections.synchronizedList(new ArrayList<Share>());

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Records the share in SHARES at once, then calls the listener's onStart and onResult on the
     * main thread.
     */
    public void share() {
        final SHARE_MEDIA shared = platform;
        SHARES.add(web == null
                ? new Share(shared, null, null, null, null)
                : new Share(shared, web.getUrl(), web.getTitle(), web.getDescription(), web.getThumb()));
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(shared);
                callback.onResult(shared);
            }
        });
    }

    /**
     * What one share sent.
     */
    public static final class Share {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String title;
        public final String description;
        public final UMImage thumb;

        Share(SHARE_MEDIA platform, String url, String title, String description, UMImage thumb) {
            this.platform = platform;
            this.url = url;
            this.title = title;
            this.description = description;
            this.thumb = thumb;
        }

        @Override
        public String toString() {
            return "Share{" + platform + ", " + url + ", " + title + ", " + description + "}";
        }
    }
}
