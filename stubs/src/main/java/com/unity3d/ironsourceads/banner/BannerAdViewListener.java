// Stand-in for the ironSource SDK's banner view listener.
package com.unity3d.ironsourceads.banner;

public interface BannerAdViewListener {
    void onBannerAdShown(BannerAdView bannerAdView);

    void onBannerAdClicked(BannerAdView bannerAdView);
}
