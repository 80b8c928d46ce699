/*
 * Builds the JSON body of an ironSource bid request for one instance. The constructor fills in the
 * app key, the instance id and the SDK bidding token. fillAdSize can then add an ad width and
 * height to that same object. isValid reports whether a token was obtained, and
 * toRequestJSONObject hands the object out.
 */
package com.torvolia.network.ironsource;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.torvolia.core.api.TUBidRequestInfo;
import com.torvolia.core.api.TUSDKUtils;

import java.util.Map;

import org.json.JSONObject;

public class IronsourceBidRequestInfo extends TUBidRequestInfo {

    /**
     * Stays null when the constructor fails before the SDK call, and that makes isValid return
     * false.
     */
    String bidToken;
    JSONObject requestJson = new JSONObject();

    public IronsourceBidRequestInfo(Context context, Map<String, Object> serverInfo) {
        try {
            // If "app_key" or "instance_id" is missing, toString throws here before the token is
            // fetched, and the empty catch leaves bidToken null.
            String appKey = serverInfo.get("app_key").toString();
            String instanceId = serverInfo.get("instance_id").toString();
            bidToken = IronSource.getISDemandOnlyBiddingData(context);
            requestJson.put("app_key", appKey);
            requestJson.put("unit_id", instanceId);
            requestJson.put("bid_token", bidToken);
        } catch (Throwable th) {

        }

    }

    public void fillAdSize(Context context, Map<String, Object> serverInfo, int format) {

        if (requestJson == null) {
            return;
        }

        // Format 2 takes its size from the server settings; formats 1 and 3 use the screen size
        switch (format) {
            case 2:
                try {
                    // A missing "size" throws here and is swallowed, so the JSON simply gets no
                    // dimensions.
                    String size = serverInfo.get("size").toString();
                    if (!TextUtils.isEmpty(size) && size.contains("x")) {
                        String[] sizeArray = size.split("x");
                        // For "320x50", parts 320 and 50 give width 320 and height 50. Both are
                        // parsed before either is put, so a non-numeric part adds neither field.
                        int width = Integer.parseInt(sizeArray[0]);
                        int height = Integer.parseInt(sizeArray[1]);
                        requestJson.put("ad_width", width);
                        requestJson.put("ad_height", height);
                    }
                } catch (Throwable th) {

                }

                break;
            case 1:
            case 3:
                try {

                    // Full-screen width and height in pixels are converted to dip, so these
                    // formats are sized by the device screen.
                    requestJson.put("ad_width", TUSDKUtils.px2dip(context, context.getResources().getDisplayMetrics().widthPixels));
                    requestJson.put("ad_height", TUSDKUtils.px2dip(context, context.getResources().getDisplayMetrics().heightPixels));

                } catch (Throwable th) {

                }

                break;
            default:
                break;
        }
    }

    public boolean isValid() {
        // Validity depends on the token alone, since app_key and unit_id were read before the
        // token in the constructor.
        return !TextUtils.isEmpty(bidToken);
    }

    public JSONObject toRequestJSONObject() {
        // Returns the field itself, so a later fillAdSize call changes the object a caller already
        // holds.
        return requestJson;
    }
}
