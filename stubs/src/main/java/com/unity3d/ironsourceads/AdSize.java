// Stand-in for the ironSource SDK's banner sizes in dp.
package com.unity3d.ironsourceads;

public class AdSize {
    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize banner() {
        return new AdSize(320, 50);
    }

    public static AdSize large() {
        return new AdSize(320, 90);
    }

    public static AdSize leaderboard() {
        return new AdSize(728, 90);
    }

    public static AdSize mediumRectangle() {
        return new AdSize(300, 250);
    }
}
