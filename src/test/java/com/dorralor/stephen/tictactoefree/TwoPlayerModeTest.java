/*
 * Games start through TwoPlayerMenu as a user would start them. start() fills both names, picks
 * who goes first and presses Play, builds TwoPlayerMode from the intent the menu started, then
 * idles the main looper so work posted during setup has run. tap() clicks cells numbered 1 to 9,
 * and saved() reads the countersInfo totals, giving 0 when a total is absent.
 */
package com.dorralor.stephen.tictactoefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerModeTest {

    private TwoPlayerMode game;

    private void start(int whoFirst) {
        TwoPlayerMenu menu = Robolectric.buildActivity(TwoPlayerMenu.class).setup().get();
        menu.player1NameInput.setText("Ann");
        menu.player2NameInput.setText("Bob");
        (whoFirst == 1 ? menu.xFirstButton : whoFirst == 2 ? menu.oFirstButton : menu.randomButton).performClick();
        menu.playButton.performClick();
        game = Robolectric.buildActivity(TwoPlayerMode.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int... cells) {
        for (int cell : cells) {
            // Cells are 1-based, so tap(1) clicks CELLS[0].
            game.findViewById(TwoPlayerMode.CELLS[cell - 1]).performClick();
        }
    }

    private int saved(String key) {
        return game.getSharedPreferences("countersInfo", Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Test
    public void gameByTapsEndsInAWinCountedForItsSide() {
        start(2);
        assertEquals("Bob (O)'s turn", game.textView.getText().toString());
        // O starts and takes 1, X takes 4, O takes 2; then X takes 5 and O takes 3, completing O's
        // top row 1-2-3.
        tap(1, 4, 2);
        assertEquals("Ann (X)'s turn", game.textView.getText().toString());
        tap(5, 3);
        assertEquals("Bob (O) Wins!!", game.textView.getText().toString());
        assertEquals(1, saved("oTotal"));
        assertEquals(0, saved("xTotal"));
        assertEquals(1, saved("xoTotalPlayed"));
        assertEquals("100%", ((TextView) game.findViewById(R.id.oWins)).getText().toString());
        tap(6);
        // The finished board refuses further taps: cell 6 stays 0 and no second game is counted.
        assertEquals(0, game.board[5]);
        assertEquals(1, saved("xoTotalPlayed"));
    }

    @Test
    public void fullBoardIsADrawAndBringsTheInterstitial() {
        start(1);
        InterstitialAd ad = game.interstitialAd;
        assertNotNull(ad);
        // X ends with 1, 3, 4, 8 and 9 and O with 2, 5, 6 and 7, so neither has a line when the
        // ninth mark fills the board.
        tap(1, 2, 3, 5, 4, 6, 8, 7, 9);
        assertEquals("Its a Draw!!", game.textView.getText().toString());
        assertEquals(1, saved("xoDrawTotal"));
        assertEquals(1, saved("xoTotalPlayed"));
        // Idling runs the posted show and dismiss callbacks; after that the field must no longer
        // hold the ad that was shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(ad, game.interstitialAd);
    }

    @Test
    public void firstMoverFollowsTheSettingAndATakenCellIsRefused() {
        start(1);
        assertEquals(1, game.current);
        SharedPreferences whoFirst = game.getSharedPreferences("WhoFirstSetting", Context.MODE_PRIVATE);
        whoFirst.edit().putInt("WhoFirst", 2).commit();
        // R.id.button starts a new game and reads WhoFirst again: 2 makes O (current 2) move
        // first, and 0 leaves the first move to chance.
        game.findViewById(R.id.button).performClick();
        assertEquals(2, game.current);
        whoFirst.edit().putInt("WhoFirst", 0).commit();
        game.findViewById(R.id.button).performClick();
        assertTrue(game.current == 1 || game.current == 2);

        int first = game.current;
        tap(5, 5);
        assertEquals(first, game.board[4]);
        // The refused second tap keeps the first mover's mark; the turn passed only once (3 -
        // first swaps 1 and 2), and moves counts 1.
        assertEquals(3 - first, game.current);
        assertEquals(1, game.moves);
    }
}
