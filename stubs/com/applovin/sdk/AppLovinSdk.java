// Stand-in for the AppLovin ad SDK, which is not served here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    /**
     * Does nothing here, while AppLovin's initializeSdk starts the SDK.
     */
    public static void initializeSdk(Context context) {
    }

}
