/*
 * Drives the banner adapter the way its host would, and prints the reported events instead of
 * asserting them. It covers two loads, one with ad markup and one without, each attached, clicked
 * and then destroyed, followed by one bid request.
 */
package com.torvolia.network.ironsource;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.core.api.TUSDK;
import com.torvolia.network.ironsource.IronsourceTUBannerAdapterTest.Host;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start of 002_ironsource: the host's part for a payload banner, a demand-only banner and a bid request. */
@RunWith(RobolectricTestRunner.class)
public class IronsourceBannerExample {

    @Test
    public void run() {
        // Sends android.util.Log output to stdout, so the adapter's log lines appear next to the
        // prints.
        ShadowLog.stream = System.out;
        // Turns on the mediation SDK's network debug logging before any adapter runs.
        TUSDK.setNetworkLogDebug(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A non-empty payload takes the BannerAdView path, and "" takes the demand-only
        // ISDemandOnlyBannerLayout path, as the adapter tests show.
        for (String payload : new String[]{"<ad markup>", ""}) {
            Host host = new Host();
            // Host.load idles the main looper, so the load result has already been reported when
            // the adapter is returned.
            IronsourceTUBannerAdapter adapter = host.load(activity, "example-app-key", "example-id", payload, "300x250");
            View view = adapter.getBannerView();
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
            // Attaching to the content at the line above is what reports show; the click then
            // reports clicked.
            view.performClick();
            // The tests expect destory to detach the view, so "attached after destory" should
            // print false for both payloads.
            adapter.destory();
            System.out.println(view.getClass().getSimpleName() + " of " + adapter.getNetworkName() + " " + adapter.getNetworkSDKVersion()
                    + " for " + adapter.getNetworkPlacementId() + ": " + host.calls + ", attached after destory: " + (view.getParent() != null));
        }
        Host host = new Host();
        // An empty payload with 320x50. On success host.bidRequest holds the request JSON; on
        // failure a "bid fail" entry is added to host.calls instead.
        new IronsourceTUBannerAdapter().getBidRequestInfo(activity, Host.extra("example-app-key", "example-id", "", "320x50"), Map.of(), host);
        System.out.println("bid request: " + host.bidRequest + " " + host.calls);
    }
}
