/*
 * Hosts the radio screen. onCreate loads the favourite ids from the favorites preferences and
 * creates a RadioManager with this activity as its prepared listener. It then lists the categories
 * that SplashScreen fetched, so that list must be set before this activity starts. Search text
 * filters the categories when the container is empty and the loaded fragment's adapter otherwise.
 * The fields are static, so other classes reach the editor, the ids, the player manager and the
 * now-playing label through this class, and each onCreate replaces them.
 */
package com.telsaria.radioapp.Activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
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
        // The stored string is split on runs of brackets, commas and spaces. For "[1, 2]" that
        // gives "", "1" and "2", and the missing-key default "" gives a single "". split discards
        // trailing empties, so only that one leading empty entry can appear, and the next step
        // removes it.
        imageIds = new ArrayList<>(Arrays.asList(sharedPreferences.getString("data", "").split("[\\[\\], ]+")));
        imageIds.remove("");
        radioManager = new RadioManager(this);
        internalPlayer = findViewById(R.id.internalPlayer);
        RecyclerView categories = findViewById(R.id.categories);
        categories.setLayoutManager(new LinearLayoutManager(this));
        categoriesAdapter = new CategoriesAdapter(this, SplashScreen.categoryListResponseData);
        categories.setAdapter(categoriesAdapter);
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // The cast assumes the container only ever holds a CategoryWiseList, which
                // FavoriteChannels extends.
                Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
                if (fragment == null) {
                    categoriesAdapter.filter(newText);
                } else {
                    ((CategoryWiseList) fragment).adapter.filter(newText);
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // This releases the current MediaPlayer. onCreate builds a fresh RadioManager, so a
        // recreated activity starts with no player.
        radioManager.release();
    }

    public void loadFragment(Fragment fragment, boolean addToBackStack) {

        // replace drops whatever fragment the container held; when the transaction is added to the
        // back stack, Back restores that fragment.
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

        // This passes the last stream URL set on AllChannelsAdapter, so for the current station it
        // toggles pause and play instead of starting a new player.
        radioManager.playOrPause(AllChannelsAdapter.streamURL);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        // prepared is set before start so that a later playOrPause on the same URL can resume the
        // player after a pause.
        radioManager.prepared = true;
        mediaPlayer.start();
        internalPlayer.setText(AllChannelsAdapter.name);
        internalPlayer.setVisibility(View.VISIBLE);
    }
}
