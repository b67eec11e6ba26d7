/*
 * Works through the activity's own view fields. Typed names and the who-goes-first choice must
 * survive into a fresh instance, and Play must start nothing until both names are filled. Done on
 * the second name must close the soft keyboard.
 */
package com.dorralor.stephen.tictactoefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerMenuTest {

    @Test
    public void namesAndWhoGoesFirstAreSavedAndShownAgain() {
        TwoPlayerMenu menu = Robolectric.buildActivity(TwoPlayerMenu.class).setup().get();
        // Random is the choice when nothing has been saved yet.
        assertTrue(menu.randomButton.isChecked());
        menu.player1NameInput.setText("Ann");
        menu.player2NameInput.setText("Bob");
        menu.oFirstButton.performClick();
        menu.backButton.performClick();
        assertTrue(menu.isFinishing());

        // This new instance must load what the first one saved before Back finished it.
        TwoPlayerMenu again = Robolectric.buildActivity(TwoPlayerMenu.class).setup().get();
        assertEquals("Ann", again.player1NameInput.getText().toString());
        assertEquals("Bob", again.player2NameInput.getText().toString());
        assertTrue(again.oFirstButton.isChecked());
    }

    @Test
    public void playNeedsBothNamesThenOpensTheTwoPlayerGame() {
        TwoPlayerMenu menu = Robolectric.buildActivity(TwoPlayerMenu.class).setup().get();
        // The flag is stored as true first and read back below with true as the default, so only
        // Play writing false lets the test pass.
        menu.getSharedPreferences("PlayersNum", Context.MODE_PRIVATE).edit().putBoolean("One Player", true).commit();
        menu.player1NameInput.setText("Ann");
        menu.playButton.performClick();
        // One name is not enough, so no activity may be started.
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.player2NameInput.setText("Bob");
        menu.playButton.performClick();
        assertEquals(TwoPlayerMode.class.getName(), MainMenuTest.openedScreen(menu));
        assertFalse(menu.getSharedPreferences("PlayersNum", Context.MODE_PRIVATE).getBoolean("One Player", true));
    }

    @Test
    public void doneInTheSecondNameHidesTheKeyboard() {
        TwoPlayerMenu menu = Robolectric.buildActivity(TwoPlayerMenu.class).setup().get();
        InputMethodManager keyboard = (InputMethodManager) menu.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown and checked first, so its hiding below can only come from the Done
        // action.
        menu.player2NameInput.requestFocus();
        keyboard.showSoftInput(menu.player2NameInput, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        menu.player2NameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
