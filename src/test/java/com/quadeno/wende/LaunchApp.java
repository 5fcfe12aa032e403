package com.quadeno.wende;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadeno.wende.app.start.view.StartActivity;
import com.quadeno.wende.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher activity under Robolectric and prints what the screen shows.
 * It uses the backend stand-in at -Dwende.base.url, or starts one of its own when none is given.
 * Run by the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @BeforeClass
    public static void backend() throws Exception {
        if (System.getProperty("wende.base.url") == null) {
            StandInServer server = new StandInServer(0);
            System.setProperty("wende.base.url", server.getBaseUrl());
            System.setProperty("wende.upload.host", server.getUploadHost());
        }
        System.out.println("backend: " + System.getProperty("wende.base.url"));
    }

    @Test
    public void launch() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
