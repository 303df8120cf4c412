/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize). This is a share SERVICE that is not
 * rebuilt here: a plain stand-in that only records what the app shares (ShareAction.SHARES) and
 * answers the listener with onStart then onResult on the main thread. Nothing leaves the device.
 */
package com.umeng.socialize.media;

/**
 * A web link to share, with title, description and thumbnail.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "UMWeb{url=" + url + ", title=" + title + ", description=" + description
                + ", thumb=" + thumb + "}";
    }
}
