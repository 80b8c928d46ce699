// Stand-in for the ironSource SDK's banner view: its request's size, shown on attach, clicked on click,
// detached on destroy.
package com.unity3d.ironsourceads.banner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private BannerAdViewListener listener;

    BannerAdView(BannerAdRequest request) {
        super(request.context);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(request.size.width * density),
                Math.round(request.size.height * density)));
        setOnClickListener(v -> listener.onBannerAdClicked(this));
    }

    public void setListener(BannerAdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onBannerAdShown(this);
    }
}
