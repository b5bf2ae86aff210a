// Stand-in for the StartApp ad SDK, which is not served here: it serves no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing here, while StartApp's init starts the SDK with the app ID.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }

}
