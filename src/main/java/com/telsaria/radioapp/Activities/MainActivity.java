package com.telsaria.radioapp.Activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.telsaria.radioapp.Adapters.AllChannelsAdapter;
import com.telsaria.radioapp.Adapters.CategoriesAdapter;
import com.telsaria.radioapp.Fragments.CategoryWiseList;
import com.telsaria.radioapp.Fragments.FavoriteChannels;
import com.telsaria.radioapp.R;
import com.telsaria.radioapp.Utils.RadioManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends Activity implements MediaPlayer.OnPreparedListener {

    public static List<String> imageIds;
    public static SharedPreferences.Editor editor;
    public static RadioManager radioManager;
    public static TextView internalPlayer;
    CategoriesAdapter categoriesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences sharedPreferences = getSharedPreferences("favorites", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        imageIds = new ArrayList<>(Arrays.asList(sharedPreferences.getString("data", "").split("[\\[\\], ]+")));
        imageIds.remove("");
        radioManager = new RadioManager(this);
        internalPlayer = findViewById(R.id.internalPlayer);
        RecyclerView categories = findViewById(R.id.categories);
        categories.setLayoutManager(new LinearLayoutManager(this));
        categoriesAdapter = new CategoriesAdapter(this, SplashScreen.categoryListResponseData);
        categories.setAdapter(categoriesAdapter);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
                if (fragment == null) {
                    categoriesAdapter.filter(s.toString());
                } else {
                    ((CategoryWiseList) fragment).adapter.filter(s.toString());
                }
            }
        });
    }

    public void loadFragment(Fragment fragment, boolean addToBackStack) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showInterstitialAds() {

        new InterstitialAd(this).show();
    }

    public void favorites(View view) {

        loadFragment(new FavoriteChannels(), true);
    }

    public void pause(View view) {

        radioManager.playOrPause(AllChannelsAdapter.streamURL);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        mediaPlayer.start();
        internalPlayer.setText(AllChannelsAdapter.name);
        internalPlayer.setVisibility(View.VISIBLE);
    }
}
