// Stand-in for the Google Mobile Ads SDK's AdSize (com.google.android.gms.ads), written from this
// project's callers only: the two sizes that AdHelper and NativeAdLoader ask for, in dp.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
