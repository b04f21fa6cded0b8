/*
 * Drives the whole app under Robolectric against the local server that StartApp launches. Each
 * test starts from the splash screen, then taps, searches and checks the texts of whichever list
 * is showing. Player shadows assert on invalid state, so a wrong order of player calls fails a
 * test, and ads are counted through log lines tagged InterstitialAd.
 */
package com.telsaria.radioapp;

import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.telsaria.radioapp.Activities.MainActivity;
import com.telsaria.radioapp.Activities.SplashScreen;
import com.telsaria.radioapp.Retrofit.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioAppTest {

    MainActivity main;
    List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {

        // Registers 1.mp3 to 3.mp3 (i runs 1, 2, 3) so that players given those sources can be
        // prepared by the shadow.
        for (int i = 1; i < 4; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(i + ".mp3"), new ShadowMediaPlayer.MediaInfo());
        }
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {

                // Players are kept in creation order, so players.get(1) is the second player the
                // app made.
                players.add(player);
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            }
        });
        main = StartApp.launch();
    }

    ViewGroup list() {

        ViewGroup container = main.findViewById(R.id.container);
        // When a fragment is loaded, the container's first child is that fragment's list;
        // otherwise the categories list is the one showing.
        return container.getChildCount() > 0 ? (ViewGroup) container.getChildAt(0) : main.findViewById(R.id.categories);
    }

    List<String> texts(int id) {

        return StartApp.texts(list(), id);
    }

    void tap(int index, int id) throws Exception {

        list().getChildAt(index).findViewById(id).performClick();
        StartApp.idle();
    }

    void search(String text) throws Exception {

        ((SearchView) main.findViewById(R.id.search)).setQuery(text, false);
        StartApp.idle();
    }

    @Test
    public void listsSearchesAndOpensCategories() throws Exception {

        assertEquals(asList("Pop", "Jazz", "News"), texts(R.id.categoryName));
        search("JA");
        assertEquals(asList("Jazz"), texts(R.id.categoryName));
        tap(0, R.id.cardView);
        assertEquals("Jazz", main.getTitle());
        search("x");
        assertEquals(0, texts(R.id.channelName).size());
        search("");
        assertEquals(asList("Jazz One"), texts(R.id.channelName));
    }

    @Test
    public void playsStationsAndShowsInterstitials() throws Exception {

        // Moves Robolectric's clock a minute ahead, past any 60000 ms window that
        // checkTimeForInterstitialsAds may have set.
        SystemClock.sleep(60000);
        tap(0, R.id.cardView);
        // A second click without idling taps a station whose player may still be preparing; a
        // start at that point would trip the ASSERT behaviour.
        list().getChildAt(0).findViewById(R.id.cardView).performClick();
        tap(0, R.id.cardView);
        tap(1, R.id.cardView);
        assertEquals(asList("Tap to play", "Now playing"), texts(R.id.status));
        assertEquals("Pop Two", MainActivity.internalPlayer.getText());
        assertTrue(MainActivity.internalPlayer.isShown());
        // Tapping the now-playing label calls MainActivity.pause with the same URL, so the second
        // player pauses.
        MainActivity.internalPlayer.performClick();
        assertFalse(players.get(1).isPlaying());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // Another minute lets one more ad through, and the tap resumes the player that is already
        // prepared.
        SystemClock.sleep(60000);
        tap(1, R.id.cardView);
        assertTrue(players.get(1).isPlaying());
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        // recreate runs onDestroy, which releases the player and leaves it in the END state.
        main.recreate();
        StartApp.idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void keepsAndListsFavourites() throws Exception {

        tap(0, R.id.cardView);
        tap(0, R.id.favIcon);
        tap(1, R.id.favIcon);
        // A new MainActivity rereads the stored favourites, which checks that they survive the
        // string round trip as "1" and "2".
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(asList("1", "2"), MainActivity.imageIds);
        main.findViewById(R.id.favorites).performClick();
        StartApp.idle();
        assertEquals(asList("Pop One", "Pop Two"), texts(R.id.channelName));
        tap(0, R.id.favIcon);
        assertEquals(asList("Pop Two"), texts(R.id.channelName));
        String url = Api.BASE_URL;
        // Later requests go to a path under x/ that the server has no context for, which exercises
        // the failure paths; the URL is then restored for other tests.
        Api.BASE_URL += "x/";
        tap(0, R.id.favIcon);
        search("x");
        Api.BASE_URL = url;
    }

    @Test
    public void reportsEmptyCategoryAndOfflineStart() throws Exception {

        tap(2, R.id.cardView);
        assertEquals("No active channel is in this category", ShadowToast.getTextOfLatestToast());
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(Robolectric.setupActivity(SplashScreen.class).isFinishing());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
