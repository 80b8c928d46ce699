/*
 * Holds a LevelPlayNativeAd and its AdInfo so that a deferred Runnable can hand both to one of two
 * static methods on LevelPlayNativeAd, chosen by an integer set at construction.
 */
package app.nativead.task;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdAction implements Runnable {
    /**
     * All fields are final, so every run of one instance makes the same call with the same
     * arguments.
     */
    public final int kind;
    public final AdInfo info;
    public final LevelPlayNativeAd nativeAd;

    public NativeAdAction(LevelPlayNativeAd nativeAd, AdInfo info, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.info = info;
    }

    @Override
    public final void run() {
        // Only 0 selects d; any other kind, such as 1 or -1, falls through to f.
        switch (kind) {
            case 0: {
                LevelPlayNativeAd.d(nativeAd, info);
                return;
            }
            default: {
                LevelPlayNativeAd.f(nativeAd, info);
                return;
            }
        }
    }
}
