// Stand-in for the ironSource SDK's banner loader: no ad server, the view is made here.
package com.unity3d.ironsourceads.banner;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class BannerAdLoader {
    public static void loadAd(BannerAdRequest request, BannerAdLoaderListener listener) {
        IronSourceError error = IronSource.loadError(request.context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onBannerAdLoadFailed(error);
            } else {
                listener.onBannerAdLoaded(new BannerAdView(request));
            }
        });
    }
}
