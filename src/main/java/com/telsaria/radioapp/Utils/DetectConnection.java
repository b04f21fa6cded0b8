/*
 * Reports whether a network is active and connected. getActiveNetworkInfo gives null when no
 * network is active, and that counts as offline.
 */
package com.telsaria.radioapp.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DetectConnection {

    public static boolean checkInternetConnection(Context context) {

        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
