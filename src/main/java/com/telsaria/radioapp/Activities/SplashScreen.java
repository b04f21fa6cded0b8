/*
 * Checks for a connection and, when online, fetches the category list once. It hands the list to
 * MainActivity through the static categoryListResponseData and then finishes. Offline it only
 * shows a toast and returns without finishing, so the user stays on this screen.
 */
package com.telsaria.radioapp.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.telsaria.radioapp.MVP.Category;
import com.telsaria.radioapp.Retrofit.Api;
import com.telsaria.radioapp.Utils.DetectConnection;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends Activity {

    public static List<Category> categoryListResponseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (!DetectConnection.checkInternetConnection(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        Api.getClient().getCategories().enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                if (response.isSuccessful()) {
                    categoryListResponseData = response.body();
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    finish();
                } else {
                    // A non-2xx response is routed to onFailure with a null throwable, so both
                    // kinds of failure show the same toast and leave the screen open.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {

                Toast.makeText(SplashScreen.this, "Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
