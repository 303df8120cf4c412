/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize). This is a share SERVICE that is not
 * rebuilt here: a plain stand-in that only records what the app shares (ShareAction.SHARES) and
 * answers the listener with onStart then onResult on the main thread. Nothing leaves the device.
 */
package com.umeng.socialize.bean;

/**
 * The share platforms the app offers.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    DOUBAN
}
