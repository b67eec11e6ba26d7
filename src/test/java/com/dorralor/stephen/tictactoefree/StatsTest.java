/*
 * Each test seeds the countersInfo preferences and then builds Stats, so the screen reads them
 * when it is created. open() writes its arguments under KEYS in order and sets up the activity,
 * shown() reads a TextView's text, and answer() taps a reset button and then Yes or No in the
 * popup that button shows. Results are checked both on screen and in the saved totals.
 */
package com.dorralor.stephen.tictactoefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    /**
     * open() maps its arguments by position, so open(2, 1, 0, 3, 1, 1, 2, 4) saves 2 wins, 1 loss,
     * 0 draws, 3 games, 1 X win, 1 O win, 2 two-player draws and 4 played.
     */
    private static final String[] KEYS = {"winsTotal", "lossTotal", "drawsTotal", "gamesTotal",
            "xTotal", "oTotal", "xoDrawTotal", "xoTotalPlayed"};

    private Stats stats;

    @Before
    public void knownMedia() {
        // Every media data source then reports a 100 ms duration and no preparation delay, so
        // players the screen creates can be set up under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static SharedPreferences counters() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("countersInfo", Context.MODE_PRIVATE);
    }

    private void open(int... totals) {
        SharedPreferences.Editor editor = counters().edit();
        for (int i = 0; i < totals.length; i++) {
            editor.putInt(KEYS[i], totals[i]);
        }
        editor.commit();
        stats = Robolectric.buildActivity(Stats.class).setup().get();
    }

    private String shown(int id) {
        return ((TextView) stats.findViewById(id)).getText().toString();
    }

    private void answer(int button, int yesOrNo) {
        stats.findViewById(button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(yesOrNo).performClick();
    }

    @Test
    public void percentagesAndRatiosComeFromTheSavedTotals() {
        open();
        assertEquals("0%", shown(R.id.pWins));
        assertEquals("0 out of 0", shown(R.id.xvp));
        // 2 wins of 3 games is expected to show 66%, so the percentage is truncated, not rounded;
        // 1 X win of 4 played gives 25%.
        open(2, 1, 0, 3, 1, 1, 2, 4);
        assertEquals("66%", shown(R.id.pWins));
        assertEquals("33%", shown(R.id.pLoss));
        assertEquals("0%", shown(R.id.pDraws));
        assertEquals("2 out of 3", shown(R.id.wvp));
        assertEquals("25%", shown(R.id.xWins));
        assertEquals("50%", shown(R.id.xoDraws));
        assertEquals("2 out of 4", shown(R.id.xodvp));
    }

    @Test
    public void eachResetClearsItsTotalsOnlyAfterYes() {
        open(2, 1, 0, 3, 1, 1, 2, 4);
        answer(R.id.resetButton, R.id.aysNo);
        assertEquals(3, counters().getInt("gamesTotal", -1));
        // Yes clears only the player totals here; xoTotalPlayed stays 4 until the two-player
        // reset.
        answer(R.id.resetButton, R.id.aysYes);
        assertEquals(0, counters().getInt("gamesTotal", -1));
        assertEquals(0, counters().getInt("winsTotal", -1));
        assertEquals(4, counters().getInt("xoTotalPlayed", -1));
        assertEquals("0%", shown(R.id.pWins));
        answer(R.id.xoresetButton, R.id.aysNo);
        assertEquals(4, counters().getInt("xoTotalPlayed", -1));
        answer(R.id.xoresetButton, R.id.aysYes);
        assertEquals(0, counters().getInt("xoTotalPlayed", -1));
        assertEquals(0, counters().getInt("xTotal", -1));
        assertEquals("0%", shown(R.id.xWins));
    }
}
