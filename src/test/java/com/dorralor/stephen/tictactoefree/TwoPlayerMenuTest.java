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
    public void doneInTheSecondNameHidesTheKeyboard() {
        TwoPlayerMenu menu = Robolectric.buildActivity(TwoPlayerMenu.class).setup().get();
        InputMethodManager keyboard = (InputMethodManager) menu.getSystemService(Context.INPUT_METHOD_SERVICE);
        menu.player2NameInput.requestFocus();
        keyboard.showSoftInput(menu.player2NameInput, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        menu.player2NameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
