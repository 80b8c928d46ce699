/*
 * Holds one shared object that starts the ironSource demand-only SDK for an app key and answers
 * bid requests once it has started. initSDK is the gate for both paths: the adapter's load and
 * getBidRequestInfo both go through it, and its callback runs before it returns. The instance id
 * set is separate shared state that the banner adapter uses to refuse a second load of an id until
 * that id is released.
 */
package com.torvolia.network.ironsource;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Initialises the IronSource SDK once per app key and keeps track of the instance ids in use.
 */
public class IronsourceTUInitManager extends TUInitMediation {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final IronsourceTUInitManager instance = new IronsourceTUInitManager();

    /**
     * A concurrent set, because mark, check and release are not synchronized and may run on other
     * threads than initSDK.
     */
    private final Set<String> instanceIds = ConcurrentHashMap.newKeySet();
    /**
     * Read and written only inside the synchronized initSDK; it stays null until the first
     * non-empty key.
     */
    private String initedAppKey;

    public static IronsourceTUInitManager getInstance() {
        return instance;
    }

    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        String appKey = getStringFromMap(serverExtra, "app_key");
        // isEmpty covers both null and "", so a missing app_key fails without starting the SDK.
        if (TextUtils.isEmpty(appKey)) {
            callback.onFail("Ironsource app_key is empty.");
            return;
        }
        // The SDK is started again only when the key changes. For example, keys key1, key1, key2
        // give two init calls, and key1, key2, key1 give three.
        if (!appKey.equals(initedAppKey)) {
            IronSource.initISDemandOnly(context, appKey);
            initedAppKey = appKey;
        }
        // Runs on the caller's thread while the lock is still held, so a slow callback delays
        // every other initSDK.
        callback.onSuccess();
    }

    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, TUBidRequestInfoListener listener, int format) {
        initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                // Runs inside initSDK, so the bid info is only built after the SDK has the app
                // key.
                IronsourceBidRequestInfo bidRequestInfo = new IronsourceBidRequestInfo(context, serverExtra);
                // In the adapter tests, format 1 with an empty size gives the screen size in dp,
                // and a size like 320x50 gives those numbers.
                bidRequestInfo.fillAdSize(context, serverExtra, format);
                if (bidRequestInfo.isValid()) {
                    listener.onSuccess(bidRequestInfo);
                } else {
                    listener.onFailure("Ironsource bid token is empty.");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Set semantics: marking an id twice keeps one entry, and one release frees it.
     */
    public void markInstanceInUse(String instanceId) {
        instanceIds.add(instanceId);
    }

    public boolean isInstanceInUse(String instanceId) {
        return instanceIds.contains(instanceId);
    }

    public void releaseInstance(String instanceId) {
        instanceIds.remove(instanceId);
    }

    public String getNetworkName() {
        return "Ironsource";
    }

    public String getNetworkVersion() {
        return IronSource.getSDKVersion();
    }
}
