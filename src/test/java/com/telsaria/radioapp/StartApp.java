package com.telsaria.radioapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

    public static void idle() throws InterruptedException {

        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    public static MainActivity launch() throws Exception {

        if (server == null) {
            server = RadioServer.start(8080);
        }
        Activity splashScreen = Robolectric.setupActivity(SplashScreen.class);
        for (int i = 0; i < 10 && !splashScreen.isFinishing(); i++) {
            idle();
        }
        Intent intent = shadowOf(splashScreen).getNextStartedActivity();
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return mainActivity;
    }

    public static List<String> texts(View list, int id) {

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void start() throws Exception {

        MainActivity mainActivity = launch();
        System.out.println("Categories on screen: " + texts(mainActivity.findViewById(R.id.categories), R.id.categoryName));
    }
}
