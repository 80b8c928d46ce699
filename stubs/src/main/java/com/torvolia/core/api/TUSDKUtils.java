// Stand-in for the mediation SDK's utilities: only the px to dp conversion.
package com.torvolia.core.api;

import android.content.Context;

public class TUSDKUtils {
    public static int px2dip(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
