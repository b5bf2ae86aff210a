// Stand-in for the StartApp ad SDK's splash settings, which are not served here.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme { USER_DEFINED }

    private int customScreen;

    /**
     * The theme is dropped here, unlike StartApp's SplashConfig, which keeps it.
     */
    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setCustomScreen(int layout) {
        customScreen = layout;
        return this;
    }

    public int getCustomScreen() {
        return customScreen;
    }

}
