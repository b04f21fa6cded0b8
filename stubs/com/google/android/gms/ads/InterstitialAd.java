/* Stand-in for the ad service's interstitial: logs each ad it shows. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Logs on every call; the Google ads class shows only an ad that has loaded.
     */
    public void show() {

        Log.i("InterstitialAd", "showed an ad");
    }
}
