package com.dorralor.stephen.tictactoefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import r1.a_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity game;

    @Before
    public void startGame() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void tap(int... cells) {
        int[] ids = {0, R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
                R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9};
        for (int cell : cells) {
            game.findViewById(ids[cell]).performClick();
        }
    }

    private int saved(String key) {
        return game.getSharedPreferences("countersInfo", Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Test
    public void randomCpuWinOnDifficultyZeroIsCounted() {
        game.difficulty = 0;
        // The random O completes the top row; about half the turns place it by chance.
        for (int i = 1; i <= 20; i++) {
            game.resetBoard();
            game.player = game.player2 = game.player6 = game.player7 = 1.0;
            game.player4 = game.player5 = game.player8 = 2.5;
            tap(9);
            assertEquals(1.0, game.player3, 0);
            assertEquals(i, game.losses);
            assertEquals(i, game.p2plays);
        }
        idle();
        assertEquals(20, saved("lossTotal"));
    }
}
