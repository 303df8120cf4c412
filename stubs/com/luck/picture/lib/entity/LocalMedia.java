/*
 * Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), which no registry here
 * serves: only the members the app calls, done on the system image picker.
 */
package com.luck.picture.lib.entity;

/**
 * One picked picture: the file copied from the picker, and the cropped and compressed files
 * made from it when those options were on.
 */
public class LocalMedia {

    private String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    /**
     * The picked picture, copied as it is into the app's cache dir.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The cropped picture (PNG), set when isCut is true.
     */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /**
     * The compressed picture (JPEG), set when isCompressed is true.
     */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
