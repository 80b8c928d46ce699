// Stand-in for the ironSource SDK's banner request; with no ad server, only context and size are used.
package com.unity3d.ironsourceads.banner;

import android.content.Context;

import com.unity3d.ironsourceads.AdSize;

public class BannerAdRequest {
    final Context context;
    final AdSize size;

    private BannerAdRequest(Context context, AdSize size) {
        this.context = context;
        this.size = size;
    }

    public static class Builder {
        private final BannerAdRequest request;

        public Builder(Context context, String instanceId, String adm, AdSize size) {
            request = new BannerAdRequest(context, size);
        }

        public BannerAdRequest build() {
            return request;
        }
    }
}
