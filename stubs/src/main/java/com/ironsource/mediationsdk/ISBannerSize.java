// Stand-in for the ironSource SDK's demand-only banner sizes in dp.
package com.ironsource.mediationsdk;

/**
 * SMART is always 320x50 here, whereas the ironSource SDK picks 728x90 on tablets.
 */
public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);
    public static final ISBannerSize LARGE = new ISBannerSize(320, 90);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(300, 250);
    public static final ISBannerSize SMART = new ISBannerSize(320, 50);

    public final int width;
    public final int height;

    private ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
