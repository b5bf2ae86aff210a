// Stand-in for the StartApp ad SDK, which is not served here: the splash shows its custom screen, no ad is served.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        activity.setContentView(config.getCustomScreen());
    }

    public void loadAd() {
    }

    public void showAd() {
    }

}
