// Stand-in for the mediation SDK's base class of a banner adapter, with the entry its host calls.
package com.torvolia.banner.unitgroup.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class CustomBannerAdapter {

    public interface LoadListener {
        void onAdCacheLoaded();

        void onAdLoadError(String errorCode, String errorMsg);
    }

    public interface ImpressionEventListener {
        void onBannerAdShow();

        void onBannerAdClicked();
    }

    protected LoadListener mLoadListener;
    protected ImpressionEventListener mImpressionEventListener;

    public void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                             LoadListener loadListener, ImpressionEventListener impressionEventListener) {
        mLoadListener = loadListener;
        mImpressionEventListener = impressionEventListener;
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    protected void notifyATLoadFail(String errorCode, String errorMsg) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(errorCode, errorMsg);
        }
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract View getBannerView();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract void destory();
}
