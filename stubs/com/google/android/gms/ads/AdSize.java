// Stand-in for AdMob, which is not served here.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Width and height are dropped here, while AdMob's AdSize keeps them.
     */
    public AdSize(int width, int height) {
    }

}
