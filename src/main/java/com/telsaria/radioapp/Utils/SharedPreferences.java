package com.telsaria.radioapp.Utils;

import android.content.Context;
import android.os.SystemClock;

public class SharedPreferences {

    static SharedPreferences sharedPreferences;
    long adTime = -60000;

    public static SharedPreferences getInstance(Context context) {

        if (sharedPreferences == null) {
            sharedPreferences = new SharedPreferences();
        }
        return sharedPreferences;
    }

    public boolean checkTimeForInterstitialsAds() {

        if (SystemClock.elapsedRealtime() - adTime < 60000) {
            return false;
        }
        adTime = SystemClock.elapsedRealtime();
        return true;
    }
}
