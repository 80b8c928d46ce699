// Stand-in for the ironSource SDK's banner loader listener.
package com.unity3d.ironsourceads.banner;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerAdLoaderListener {
    void onBannerAdLoaded(BannerAdView bannerAdView);

    void onBannerAdLoadFailed(IronSourceError error);
}
