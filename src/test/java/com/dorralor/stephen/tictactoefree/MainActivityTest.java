/*
 * Robolectric tests of the one-player game screen: they tap cells, run the main looper so delayed
 * work fires, and read the board fields, the shown text and the saved "countersInfo" totals. The
 * asserts show that a board field holds 2.5 for the player's mark, 1.0 for the computer's and 0.0
 * for an empty cell. Results show up only after the looper runs, and the interstitial is shown and
 * replaced on every third result.
 */
package com.dorralor.stephen.tictactoefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity game;

    @Before
    public void startGame() {
        // Gives every media source a known 100 ms length, so the screen's sound player can prepare
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the startup work that is due before each test begins.
        idle();
    }

    private static void idle() {
        // Moves the paused main looper forward two seconds, running any delayed results and ad
        // callbacks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void tap(int... cells) {
        // Index 0 is padding, so tap numbers run 1 to 9, top row first.
        int[] ids = {0, R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
                R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9};
        for (int cell : cells) {
            game.findViewById(ids[cell]).performClick();
        }
    }

    private int saved(String key) {
        return game.getSharedPreferences("countersInfo", Context.MODE_PRIVATE).getInt(key, 0);
    }

    private String shown(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void cpuTakesTheCentreBlocksAndCompletesItsOwnLineBeforeBlocking() {
        tap(1);
        // The player took cell 1, and the computer answers in the centre.
        assertEquals(1.0, game.player5, 0);
        tap(2);
        // The player holds 1 and 2, so the computer blocks at 3.
        assertEquals(1.0, game.player3, 0);
        tap(7);
        // 1 and 7 threaten the left column, so the computer blocks at 4.
        assertEquals(1.0, game.player4, 0);
        // X at 7 and 9 threatens the bottom row; O at 4 and 5 wins in the middle one.
        tap(9);
        assertEquals(1.0, game.player6, 0);
        assertEquals(0.0, game.player8, 0);
        // The result text is posted with a delay, so it appears only after the looper runs.
        idle();
        assertEquals("You Lost!!", game.textView.getText().toString());
        // The loss is counted once, both in the losses total and in the games total.
        assertEquals(1, saved("lossTotal"));
        assertEquals(1, saved("gamesTotal"));
        // 1 loss out of 1 game shows 100% and "1 out of 1".
        assertEquals("100%", shown(R.id.pLoss));
        assertEquals("1 out of 1", shown(R.id.lvp));
    }

    @Test
    public void playerWinIsCountedOnceAndYesStartsANewGame() {
        // Preset position: the player holds 1 and 2 and the computer holds 4 and 5, so tapping 3
        // completes the top row.
        game.player = 2.5;
        game.player2 = 2.5;
        game.player4 = 1.0;
        game.player5 = 1.0;
        tap(3, 6);
        idle();
        assertEquals("You Win!!", game.textView.getText().toString());
        assertEquals(1, saved("winsTotal"));
        assertEquals(1, saved("gamesTotal"));
        assertEquals("100%", shown(R.id.pWins));
        // The tap on 6 after the win placed nothing.
        assertEquals(0.0, game.player6, 0);

        game.yesButton.performClick();
        assertFalse(game.gameWon);
        // A sum of at most 1.0 means no player mark is left and at most one computer mark, an
        // opening move, is on the new board.
        double board = game.player + game.player2 + game.player3 + game.player4 + game.player5
                + game.player6 + game.player7 + game.player8 + game.player9;
        assertTrue(board <= 1.0);
    }

    @Test
    public void boardFullDrawIsCountedOnce() {
        tap(1, 2, 7, 6);
        // The computer's reply to 6 decides which cell is free, so this tap takes 8 if it is empty
        // and 9 otherwise.
        tap(game.player8 == 0.0 ? 8 : 9);
        tap(8, 9);
        idle();
        assertEquals("Its a Draw!!", game.textView.getText().toString());
        // A full board is counted once as a draw and once as a game.
        assertEquals(1, saved("drawsTotal"));
        assertEquals(1, saved("gamesTotal"));
        assertEquals("100%", shown(R.id.pDraws));
    }

    @Test
    public void randomCpuWinOnDifficultyZeroIsCounted() {
        game.difficulty = 0;
        // The random O completes the top row; about half the turns place it by chance.
        for (int i = 1; i <= 20; i++) {
            // Each round presets a board with only cells 3 and 9 empty; after the player takes 9,
            // cell 3 is the computer's only move, and it completes the top row.
            game.resetBoard();
            game.player = game.player2 = game.player6 = game.player7 = 1.0;
            game.player4 = game.player5 = game.player8 = 2.5;
            tap(9);
            assertEquals(1.0, game.player3, 0);
            // losses and plays go up at once in every round; the saved total is checked only after
            // the looper runs.
            assertEquals(i, game.losses);
            assertEquals(i, game.plays);
        }
        idle();
        assertEquals(20, saved("lossTotal"));
    }

    @Test
    public void hardCpuAnswersACornerOpeningOnAFreeCell() {
        game.difficulty = 3;
        // Half the replies take a random corner, which may be the one the player just took.
        for (int i = 0; i < 60; i++) {
            game.resetBoard();
            tap(1);
            // The player's mark, 2.5, is on corner 1.
            assertEquals(2.5, game.player, 0);
            // 3.5 = 2.5 + 1.0, so there is exactly one computer mark and it sits on a cell other
            // than 1.
            assertEquals(3.5, game.player + game.player2 + game.player3 + game.player4 + game.player5
                    + game.player6 + game.player7 + game.player8 + game.player9, 0);
        }
    }

    @Test
    public void waitPopupAndInterstitialComeWithEveryThirdResult() {
        for (int result = 0; result < 4; result++) {
            InterstitialAd ad = game.mInterstitialAd;
            assertNotNull(ad);
            game.textView.setText("");
            // 2.5 is passed as a player win, which shows "You Win!!".
            game.showResultDelayed(2.5);
            boolean third = result % 3 == 0;
            // On results 0 and 3 the text waits for the looper; on the others it appears at once.
            assertEquals(third ? "" : "You Win!!", game.textView.getText().toString());
            idle();
            assertEquals("You Win!!", game.textView.getText().toString());
            if (third) {
                // On those results the shown ad is replaced by a newly loaded one.
                assertNotSame(ad, game.mInterstitialAd);
            } else {
                assertSame(ad, game.mInterstitialAd);
            }
        }
    }

    @Test
    public void interstitialCallbacksClearTheShownAdAndLoadANewOneWhenClosed() {
        InterstitialAd ad = game.mInterstitialAd;
        // The load callback attached a MainActivityAdCallback to the ad it stored.
        MainActivityAdCallback callback = (MainActivityAdCallback) ad.callback;
        callback.onAdShowedFullScreenContent();
        // Once the ad is shown, the stored ad is cleared.
        assertEquals(null, game.mInterstitialAd);
        callback.onAdDismissedFullScreenContent();
        // Dismissing the ad starts a new load, whose result arrives only after the looper runs.
        idle();
        assertNotNull(game.mInterstitialAd);
        assertNotSame(ad, game.mInterstitialAd);
    }
}
