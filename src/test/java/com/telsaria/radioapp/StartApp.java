/*
 * Test helpers that start the local server once, launch the app through its splash screen and read
 * texts out of a list; the one test here prints the category names. The server reference is
 * static, so all tests in a run share one server on port 8080.
 */
package com.telsaria.radioapp;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telsaria.radioapp.Activities.MainActivity;
import com.telsaria.radioapp.Activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.RadioServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static HttpServer server;

    public static void idle() throws Exception {

        // Twenty rounds of a 50 ms sleep followed by running the main looper give the network
        // threads about a second to post their callbacks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    public static MainActivity launch() throws Exception {

        if (server == null) {
            server = RadioServer.start(8080);
        }
        SplashScreen splashScreen = Robolectric.setupActivity(SplashScreen.class);
        // Waits up to ten idle rounds for the splash screen to finish loading the categories.
        for (int i = 0; i < 10 && !splashScreen.isFinishing(); i++) {
            idle();
        }
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splashScreen).getNextStartedActivity()).setup().get();
    }

    public static List<String> texts(ViewGroup list, int id) {

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void start() throws Exception {

        System.out.println(texts(launch().findViewById(R.id.categories), R.id.categoryName));
    }
}
