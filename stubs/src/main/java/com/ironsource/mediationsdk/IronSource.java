// Stand-in for the ironSource SDK's entry (version as the release it stands in for); no ad server.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * initISDemandOnly here only records the app key, and the bidding data is that key plus a random
 * UUID; the ironSource SDK initialises itself and builds its own bidding token.
 */
public class IronSource {
    private static String appKey;
    private static final Map<String, ISDemandOnlyBannerLayout> banners = new HashMap<>();

    public static String getSDKVersion() {
        return "8.10.0";
    }

    public static void initISDemandOnly(Context context, String appKey) {
        IronSource.appKey = appKey;
    }

    public static IronSourceError loadError(Context context) {
        if (appKey == null) {
            return new IronSourceError(508, "SDK not initialised");
        }
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new IronSourceError(520, "No internet connection");
        }
        return null;
    }

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout layout, String instanceId) {
        IronSourceError error = loadError(activity);
        if (error == null) {
            banners.put(instanceId, layout);
        }
        new Handler(Looper.getMainLooper()).post(() -> layout.onLoad(instanceId, error));
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout layout = banners.remove(instanceId);
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }

    public static String getISDemandOnlyBiddingData(Context context) {
        return appKey == null ? null : appKey + ":" + UUID.randomUUID();
    }
}
