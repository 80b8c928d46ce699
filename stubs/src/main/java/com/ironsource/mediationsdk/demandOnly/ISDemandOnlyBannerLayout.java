// Stand-in for the ironSource SDK's demand-only banner: a view of its size, shown on attach, clicked on click.
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class ISDemandOnlyBannerLayout extends FrameLayout {
    private ISDemandOnlyBannerListener listener;
    private String loadedInstanceId;

    public ISDemandOnlyBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
    }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) {
        this.listener = listener;
    }

    public void onLoad(String instanceId, IronSourceError error) {
        if (error != null) {
            listener.onBannerAdLoadFailed(instanceId, error);
            return;
        }
        loadedInstanceId = instanceId;
        setOnClickListener(v -> listener.onBannerAdClicked(instanceId));
        listener.onBannerAdLoaded(instanceId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadedInstanceId != null) {
            listener.onBannerAdShown(loadedInstanceId);
        }
    }
}
