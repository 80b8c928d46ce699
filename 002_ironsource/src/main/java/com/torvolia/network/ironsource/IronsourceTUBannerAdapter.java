/*
 * Loads an ironSource banner for one instance id along one of two paths, chosen by whether the
 * server extras carry a payload. With a payload, BannerAdLoader returns a BannerAdView. Without
 * one, an ISDemandOnlyBannerLayout is built on an Activity and loaded by instance id. Every load
 * first passes the init manager's in-use check and SDK initialisation, and the adapter forwards
 * load, show and click events to mLoadListener and mImpressionEventListener. getBannerView returns
 * the view from the active path and sets bannerFetched on the demand-only path; destory reads that
 * flag. getBidRequestInfo hands token collection to the init manager.
 */
package com.torvolia.network.ironsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.core.api.TUSDK;
import com.unity3d.ironsourceads.AdSize;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener;
import com.unity3d.ironsourceads.banner.BannerAdRequest;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.banner.BannerAdViewListener;

import java.util.Map;

public class IronsourceTUBannerAdapter extends CustomBannerAdapter {

    private final String logTag = getClass().getSimpleName();
    /**
     * Read by every callback and by destory. Both loadCustomNetworkAd and getBidRequestInfo
     * overwrite it.
     */
    String instanceId = "";
    /**
     * A non-empty value selects the BannerAdLoader path, both when loading and in getBannerView.
     */
    String payload;

    ISDemandOnlyBannerLayout demandOnlyBannerLayout;
    BannerAdView bannerAdView;
    /**
     * Set only by getBannerView on the demand-only path.
     */
    protected boolean bannerFetched = false;


    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtra, final Map<String, Object> localExtra) {
        String appKey = TUInitMediation.getStringFromMap(serverExtra, "app_key");
        instanceId = TUInitMediation.getStringFromMap(serverExtra, "instance_id");
        payload = TUInitMediation.getStringFromMap(serverExtra, "payload");
        // Both keys are needed by either path, so loading stops before the in-use check or SDK
        // init.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(instanceId)) {
            notifyATLoadFail("", "Ironsource app_key or instance_id is empty.");
            return;
        }

        // Fails before SDK init while this instance id is in use.
        if (IronsourceTUInitManager.getInstance().isInstanceInUse(instanceId)) {
            notifyATLoadFail("", "Ironsource banner(" + instanceId + ") has been load.");
            return;
        }

        if (TUSDK.isNetworkLogDebug()) {
            IntegrationHelper.validateIntegration(context);
        }

        // Everything after initialisation runs in onSuccess, so no view exists until init reports
        // success.
        IronsourceTUInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {

                try {

                    // With a payload the ad is loaded through BannerAdLoader, otherwise through the demand-only banner layout
                    if (!TextUtils.isEmpty(payload)) {
                        String size = TUInitMediation.getStringFromMap(serverExtra, "size");
                        AdSize adSize = AdSize.banner();
                        // A size string outside these cases keeps AdSize.banner(). "smart" has no
                        // case here, unlike on the demand-only path.
                        switch (size) {
                            case "320x90":
                                adSize = AdSize.large();
                                break;
                            case "320x50":
                                adSize = AdSize.banner();
                                break;
                            case "728x90":
                                adSize = AdSize.leaderboard();
                                break;
                            case "300x250":
                                adSize = AdSize.mediumRectangle();
                                break;
                        }
                        BannerAdLoader.loadAd(
                                new BannerAdRequest.Builder(context, instanceId, payload, adSize).build(),
                                new BannerAdLoaderListener() {
                                    @Override
                                    public void onBannerAdLoadFailed(@NonNull IronSourceError ironSourceError) {
                                        // The instance is released before the failure is
                                        // reported, as on the demand-only path and in destory.
                                        IronsourceTUInitManager.getInstance().releaseInstance(instanceId);
                                        notifyATLoadFail(ironSourceError.getErrorCode() + "", ironSourceError.getErrorMessage());
                                    }

                                    @Override
                                    public void onBannerAdLoaded(@NonNull BannerAdView bannerAdView) {
                                        // Stored before onAdCacheLoaded is reported, so
                                        // getBannerView already has the view when the load
                                        // listener reacts.
                                        IronsourceTUBannerAdapter.this.bannerAdView = bannerAdView;
                                        // The view listener is attached before the load is
                                        // signalled, so show and click events are routed from the
                                        // first display.
                                        bannerAdView.setListener(new BannerAdViewListener() {
                                            @Override
                                            public void onBannerAdShown(@NonNull BannerAdView bannerAdView) {
                                                if (mImpressionEventListener != null) {
                                                    mImpressionEventListener.onBannerAdShow();
                                                }
                                            }

                                            @Override
                                            public void onBannerAdClicked(@NonNull BannerAdView bannerAdView) {
                                                if (mImpressionEventListener != null) {
                                                    mImpressionEventListener.onBannerAdClicked();
                                                }
                                            }
                                        });

                                        if (mLoadListener != null) {
                                            mLoadListener.onAdCacheLoaded();
                                        }
                                    }
                                });
                        // Ends the bidding path so the demand-only code below does not also run.
                        return;
                    }

                    // Only the demand-only path needs an Activity, because both
                    // createBannerForDemandOnly and loadISDemandOnlyBanner take one.
                    if (!(context instanceof Activity)) {
                        notifyATLoadFail("", "Ironsource activity must be activity.");
                        return;
                    }

                    String size = TUInitMediation.getStringFromMap(serverExtra, "size");
                    ISBannerSize adSize = ISBannerSize.BANNER;

                    // "728x90" has no case here and falls back to BANNER, while "smart" maps to
                    // SMART.
                    switch (size) {
                        case "320x90":
                            adSize = ISBannerSize.LARGE;
                            break;
                        case "320x50":
                            adSize = ISBannerSize.BANNER;
                            break;
                        case "smart":
                            adSize = ISBannerSize.SMART;
                            break;
                        case "300x250":
                            adSize = ISBannerSize.RECTANGLE;
                            break;
                    }

                    demandOnlyBannerLayout = IronSource.createBannerForDemandOnly((Activity) context, adSize);
                    demandOnlyBannerLayout.setBannerDemandOnlyListener(new ISDemandOnlyBannerListener() {
                        @Override
                        public void onBannerAdLoaded(String s) {
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }

                        @Override
                        public void onBannerAdLoadFailed(String s, IronSourceError ironSourceError) {
                            // Releasing the instance lets a later load of the same id pass the
                            // in-use check.
                            IronsourceTUInitManager.getInstance().releaseInstance(instanceId);
                            notifyATLoadFail(ironSourceError.getErrorCode() + "", ironSourceError.getErrorMessage());
                        }

                        @Override
                        public void onBannerAdShown(String s) {
                            if (mImpressionEventListener != null) {
                                mImpressionEventListener.onBannerAdShow();
                            }
                        }

                        @Override
                        public void onBannerAdClicked(String s) {
                            if (mImpressionEventListener != null) {
                                mImpressionEventListener.onBannerAdClicked();
                            }
                        }

                        @Override
                        public void onBannerAdLeftApplication(String s) {

                        }
                    });

                    // The instance is marked in use only on the demand-only path, after the listener
                    // is attached and before the load request.
                    IronsourceTUInitManager.getInstance().markInstanceInUse(instanceId);

                    IronSource.loadISDemandOnlyBanner((Activity) context, demandOnlyBannerLayout, instanceId);
                } catch (Throwable th) {
                    // Any exception thrown inside onSuccess, including those from SDK calls, is
                    // reported as a load failure with an empty error code.
                    notifyATLoadFail("", th.getMessage());
                }

            }

            @Override
            public void onFail(String errorMsg) {
                // An init failure is passed on unchanged, and no instance has been marked in use
                // at that point.
                notifyATLoadFail("", errorMsg);
            }
        });

    }

    @Override
    public View getBannerView() {
        // Returns the stored BannerAdView, which is null if onBannerAdLoaded has not run.
        if (!TextUtils.isEmpty(payload)) {
            return bannerAdView;
        }
        // The flag tells destory that the demand-only layout was handed out and must be torn down.
        bannerFetched = true;
        return demandOnlyBannerLayout;
    }

    @Override
    public String getNetworkPlacementId() {
        return instanceId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return IronsourceTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return IronsourceTUInitManager.getInstance().getNetworkName();
    }

    @Override
    public void destory() {
        // The bidding-path view is destroyed whenever it was loaded, whether or not it was
        // fetched.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // The demand-only banner is destroyed only once getBannerView has returned it.
        if (bannerFetched) {
            // Release runs before the SDK destroy call. A demand-only banner that loaded but was
            // never fetched is not released here.
            IronsourceTUInitManager.getInstance().releaseInstance(instanceId);
            IronSource.destroyISDemandOnlyBanner(instanceId);
        }
    }

    public void getBidRequestInfo(Context context, Map<String, Object> allLocalExtra, Map<String, Object> allServiceExtra, TUBidRequestInfoListener listener) {
        // Reads the instance id from local extras, whereas the load path reads it from server
        // extras.
        instanceId = TUInitMediation.getStringFromMap(allLocalExtra, "instance_id");
        // The format value 2 is the one IronsourceBidRequestInfo.fillAdSize sizes from the "size"
        // setting rather than from the screen.
        IronsourceTUInitManager.getInstance().getBidRequestInfo(context, allLocalExtra, listener, 2);
    }


}
