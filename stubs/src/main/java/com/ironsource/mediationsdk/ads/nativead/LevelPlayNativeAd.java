// Stand-in for the ironSource SDK's native ad: its two static calls reach its listener.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {

    public interface Listener {
        void onAdLoaded(LevelPlayNativeAd nativeAd, AdInfo adInfo);

        void onAdImpression(LevelPlayNativeAd nativeAd, AdInfo adInfo);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static void d(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
        nativeAd.listener.onAdLoaded(nativeAd, adInfo);
    }

    public static void f(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
        nativeAd.listener.onAdImpression(nativeAd, adInfo);
    }
}
