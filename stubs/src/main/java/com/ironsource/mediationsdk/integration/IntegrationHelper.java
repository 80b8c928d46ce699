// Stand-in for the ironSource SDK's integration check: logs whether the network permissions are held.
package com.ironsource.mediationsdk.integration;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Context context) {
        for (String permission : new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}) {
            Log.i("IntegrationHelper", permission + " held: "
                    + (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED));
        }
    }
}
