/*
 * Keeps one shared instance that allows an interstitial at most once per minute of elapsed
 * realtime. Each true answer pushes adTime 60000 ms ahead, and the method then answers false until
 * that time passes.
 */
package com.telsaria.radioapp.Utils;

import android.content.Context;
import android.os.SystemClock;

public class SharedPreferences {

    static SharedPreferences sharedPreferences = new SharedPreferences();
    long adTime;

    public static SharedPreferences getInstance(Context context) {

        return sharedPreferences;
    }

    public boolean checkTimeForInterstitialsAds() {

        if (SystemClock.elapsedRealtime() < adTime) {
            return false;
        }
        adTime = SystemClock.elapsedRealtime() + 60000;
        return true;
    }
}
