/*
 * Static ad helpers shared by the screens. init must run before InterstitialAdsNoApplovin, since
 * it creates the single StartAppAd that call shows and then reloads for the next time.
 * loadLoopNative puts a fixed-size native ad into the ads_native_0 frame of the given activity and
 * retries in a fresh view when a load fails.
 */
package com.zenlatia.battle.combat;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdsClasses {

    // AdMob native ad unit IDs of the how-to-play, start and download screens.
    private static final String[] NATIVE_AD_UNIT_IDS = {
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003"};

    private static final int MAX_NATIVE_ATTEMPTS = 3;
    private static final int NATIVE_AD_WIDTH = 320;
    private static final int NATIVE_AD_HEIGHT = 150;

    private static StartAppAd startAppAd;

    public static void init(Activity act) {
        startAppAd = new StartAppAd(act);
        startAppAd.loadAd();
    }

    public static void ApplovinInitialize(Activity act) {
        AppLovinSdk.initializeSdk(act);
    }

    /**
     * screen picks the ad unit and must be 0, 1 or 2. Starting at attempt 0 makes at most three
     * loads, because the retry runs only while attempt + 1 is below MAX_NATIVE_ATTEMPTS: 0 goes to
     * 1, 1 goes to 2, and at 2 the sum 2 + 1 = 3 stops it.
     */
    public static void loadLoopNative(final int attempt, final int screen, final Activity act) {
        FrameLayout frame = act.findViewById(R.id.ads_native_0);
        NativeExpressAdView adView = new NativeExpressAdView(act);
        adView.setAdSize(new AdSize(NATIVE_AD_WIDTH, NATIVE_AD_HEIGHT));
        adView.setAdUnitId(NATIVE_AD_UNIT_IDS[screen]);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (attempt + 1 < MAX_NATIVE_ATTEMPTS) {
                    loadLoopNative(attempt + 1, screen, act);
                }
            }
        });
        // Clearing the frame first drops the view of a failed earlier attempt, so after a retry
        // the frame holds one ad view.
        frame.removeAllViews();
        frame.addView(adView);
        adView.loadAd(adsRequest());
    }

    public static void InterstitialAds(Activity act) {
        AppLovinInterstitialAd.show(act);
    }

    public static void InterstitialAdsNoApplovin(Activity act) {
        startAppAd.showAd();
        startAppAd.loadAd();
    }

    public static AdRequest adsRequest() {
        return new AdRequest.Builder().build();
    }

}
