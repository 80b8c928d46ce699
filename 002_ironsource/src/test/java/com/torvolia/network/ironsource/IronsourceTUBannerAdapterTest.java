/*
 * Checks the banner adapter's host-facing contract under Robolectric: which view each payload
 * gives, its size, the order of the loaded, show and clicked reports, the refusals, and the
 * release of demand-only instance ids. Host stands in for the mediation layer: it passes itself as
 * both listeners, and it idles the main looper so that each load's posted result is delivered
 * before the assertions. The bid tests read the JSON of the bid request, or the failure message.
 */
package com.torvolia.network.ironsource;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.api.TUBidRequestInfo;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.unity3d.ironsourceads.banner.BannerAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class IronsourceTUBannerAdapterTest {
    /**
     * Each test gets a fresh Host and activity. The init manager is a shared singleton, though, so
     * each test uses its own instance id so that an id left in use cannot refuse another test's
     * load.
     */
    private final Host host = new Host();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Robolectric's default density is 1, so the dp size equals the px layout size checked here.
     * Attaching to the content fires the show report, and the exact list only holds after a single
     * successful load.
     */
    private void assertShownAndClicked(View view, int width, int height) {
        assertEquals(width, view.getLayoutParams().width);
        assertEquals(height, view.getLayoutParams().height);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        view.performClick();
        assertEquals(List.of("loaded", "show", "clicked"), host.calls);
    }

    @Test
    public void payloadBannerLoadsShowsAndClicks() {
        IronsourceTUBannerAdapter adapter = host.load(activity, "key1", "p1", "adm", "320x90");
        View view = adapter.getBannerView();
        assertTrue(view instanceof BannerAdView);
        assertShownAndClicked(view, 320, 90);
        adapter.destory();
        // destory takes the payload banner out of the content.
        assertNull(view.getParent());
    }

    @Test
    public void payloadLeaderboardIs728x90() {
        // 728x90 is the one size only the payload path has, as AdSize.leaderboard().
        assertShownAndClicked(host.load(activity, "key1", "p2", "adm", "728x90").getBannerView(), 728, 90);
    }

    @Test
    public void demandOnlyBannerLoadsShowsClicksAndDestroys() {
        IronsourceTUBannerAdapter adapter = host.load(activity, "key1", "d1", "", "300x250");
        View view = adapter.getBannerView();
        // An empty payload gives the demand-only layout, so the same size string goes through
        // ISBannerSize.
        assertTrue(view instanceof ISDemandOnlyBannerLayout);
        assertShownAndClicked(view, 300, 250);
        adapter.destory();
        // Destroying a demand-only banner removes its id from the manager's in-use set.
        assertFalse(IronsourceTUInitManager.getInstance().isInstanceInUse("d1"));
        assertNull(view.getParent());
    }

    @Test
    public void refusesEmptyKeysAndNonActivityForDemandOnly() {
        // The error code is empty, so Host records "fail", then an empty code, then the message;
        // that gives the double space.
        host.load(activity, "", "r1", "adm", "320x50");
        // The demand-only path needs an Activity. The application context is refused even though
        // the key and id are valid.
        host.load(activity.getApplicationContext(), "key1", "r1", "", "320x50");
        assertEquals(List.of("fail  Ironsource app_key or instance_id is empty.",
                "fail  Ironsource activity must be activity."), host.calls);
    }

    @Test
    public void instanceIsRefusedUntilDestoryReleasesIt() {
        // Trace: load gives loaded. destory before getBannerView leaves d2 in use, so the next
        // load is refused. getBannerView then destory releases it, and the last load gives loaded
        // again.
        IronsourceTUBannerAdapter first = host.load(activity, "key1", "d2", "", "320x50");
        first.destory();
        host.load(activity, "key1", "d2", "", "320x50");
        first.getBannerView();
        first.destory();
        host.load(activity, "key1", "d2", "", "320x50");
        assertEquals(List.of("loaded", "fail  Ironsource banner(d2) has been load.", "loaded"), host.calls);
    }

    @Test
    public void failedLoadWithoutNetworkReleasesInstance() {
        // With no active network the load fails with error 520.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // "smart" is accepted as a size, so the failure comes from the network check alone.
        host.load(activity, "key1", "d3", "", "smart");
        assertEquals(List.of("fail 520 No internet connection"), host.calls);
        // A failed load must not leave its id marked, or every later load of d3 would be refused.
        assertFalse(IronsourceTUInitManager.getInstance().isInstanceInUse("d3"));
    }

    /**
     * Empty payload and a fixed unit id b1, so only the key and the size vary between the bid
     * tests.
     */
    private void requestBid(String appKey, String size) {
        new IronsourceTUBannerAdapter().getBidRequestInfo(activity, Host.extra(appKey, "b1", "", size), Map.of(), host);
    }

    @Test
    public void bidRequestHoldsKeyUnitTokenAndSize() {
        requestBid("key1", "320x50");
        // The token is removed because it changes on every run; only its key prefix is checked.
        // What is left has a fixed string.
        assertTrue(host.bidRequest.remove("bid_token").toString().startsWith("key1:"));
        // Android's JSONObject keeps insertion order, so the string follows the order in which the
        // fields were put.
        assertEquals("{\"app_key\":\"key1\",\"unit_id\":\"b1\",\"ad_width\":320,\"ad_height\":50}", host.bidRequest.toString());
    }

    @Test
    public void bidRequestWithoutAppKeyFails() {
        requestBid("", "320x50");
        assertEquals(List.of("bid fail Ironsource app_key is empty."), host.calls);
    }

    @Test
    public void bidRequestWithUnparsableSizeLeavesSizeOut() {
        requestBid("key1", "320xabc");
        // 3 keys are app_key, unit_id and bid_token: a size that does not parse adds neither width
        // nor height.
        assertEquals(3, host.bidRequest.length());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-xhdpi")
    public void bidRequestForScreenFormatGivesScreenInDp() {
        // This calls the manager directly with format 1 and an empty size, which makes it fall
        // back to the screen size.
        IronsourceTUInitManager.getInstance().getBidRequestInfo(activity, Host.extra("key1", "b1", "", ""), host, 1);
        assertEquals(320, host.bidRequest.optInt("ad_width"));
        assertEquals(470, host.bidRequest.optInt("ad_height"));
    }

    /** The host's part: hands over its listeners, loads and records what is reported. */
    static class Host implements CustomBannerAdapter.LoadListener, CustomBannerAdapter.ImpressionEventListener, TUBidRequestInfoListener {
        final List<String> calls = new ArrayList<>();
        /**
         * Null until a bid request succeeds; a failure only adds to calls.
         */
        JSONObject bidRequest;

        static Map<String, Object> extra(String appKey, String instanceId, String payload, String size) {
            // Map.of throws on null, so every argument must be non-null. Use "" for an absent
            // value, which the adapter treats as empty.
            return Map.of("app_key", appKey, "instance_id", instanceId, "payload", payload, "size", size);
        }

        IronsourceTUBannerAdapter load(Context context, String appKey, String instanceId, String payload, String size) {
            IronsourceTUBannerAdapter adapter = new IronsourceTUBannerAdapter();
            // The host passes itself as both the load listener and the impression listener, as
            // CustomBannerAdapter.internalLoad expects.
            adapter.internalLoad(context, extra(appKey, instanceId, payload, size), Map.of(), this, this);
            // The load result is posted to the main looper, so without idling no callback would
            // have run yet.
            shadowOf(Looper.getMainLooper()).idle();
            return adapter;
        }

        public void onAdCacheLoaded() {
            calls.add("loaded");
        }

        public void onAdLoadError(String errorCode, String errorMsg) {
            // The error code is a String, so 520 is recorded as "fail 520 No internet connection".
            calls.add("fail " + errorCode + " " + errorMsg);
        }

        public void onBannerAdShow() {
            calls.add("show");
        }

        public void onBannerAdClicked() {
            calls.add("clicked");
        }

        public void onSuccess(TUBidRequestInfo bidRequestInfo) {
            bidRequest = bidRequestInfo.toRequestJSONObject();
        }

        public void onFailure(String errorMsg) {
            calls.add("bid fail " + errorMsg);
        }
    }
}
