// Stand-in for the mediation SDK's settings: only its network debug log switch.
package com.torvolia.core.api;

public class TUSDK {
    private static boolean networkLogDebug;

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
