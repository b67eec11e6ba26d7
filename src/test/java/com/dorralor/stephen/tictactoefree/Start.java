/*
 * Each screen is built through launch(): the package manager's launch intent gives the first one,
 * and advancing the main looper's clock lets it start the next. That next intent is read back from
 * the application's record, since Robolectric never creates started activities itself.
 */
package com.dorralor.stephen.tictactoefree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part of starting the app (mvn -q test -Dtest=Start): starts the manifest's launcher
 * activity, runs the main looper past the splash delay and prints the screen then on top.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Started: " + splash.getClass().getSimpleName());
        // idleFor runs every task due within ten seconds; a longer delay leaves no started intent,
        // and the next line then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Activity top = launch(shadowOf(app).getNextStartedActivity());
        System.out.println("On top: " + top.getClass().getSimpleName());
    }

    /**
     * Needs an explicit intent, since a missing component throws NullPointerException; setup()
     * runs create, start, resume and visible.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
