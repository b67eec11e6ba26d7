/*
 * Robolectric tests of ActionBarContainer through Bar, a small subclass that lays its children
 * left to right using the container's measuring and positioning helpers. They cover: choosing the
 * context theme, rereading the content height and menu item limit on a configuration change,
 * clamping child width and centring the child, swallowing touches, and the visibility reported
 * while an animation runs. Each test builds its own Bar on a themed application context.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;

import androidx.core.view.ViewPropertyAnimatorCompat;

import com.dorralor.stephen.tictactoefree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionBarContainerTest {

    /**
     * A caller's container, as the README shows it.
     */
    static class Bar extends ActionBarContainer {

        /**
         * Passes null attributes, so only the context's theme is read.
         */
        Bar(Context context) {
            super(context, null);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // x is the running left edge of the next child.
            int x = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child may take at most the width still left after x; the value it returns,
                // the space left over, is not used here.
                measureChildWidth(child, r - l - x, MeasureSpec.makeMeasureSpec(getContentHeight(), MeasureSpec.AT_MOST), 0);
                // positionChild returns the child's width, negative when reversed, so adding it
                // moves x on to the next free column.
                x += positionChild(child, x, 0, getContentHeight(), false);
            }
        }
    }

    /**
     * Wraps the application in the given theme, which is what the container reads in its
     * constructor.
     */
    private static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    private static boolean touch(Bar bar, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (1, 1) with equal down and event times; the result is whether
        // onTouchEvent consumed it.
        return bar.onTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void contextTakesThePopupThemeOnlyWhenTheThemeNamesOne() {
        Context withPopup = themed(R.style.ThemeWithPopup);
        // With a popup theme, the container's context is a new wrapper that uses PopupTheme.
        assertEquals(R.style.PopupTheme, ((ContextThemeWrapper) new Bar(withPopup).context).getThemeResId());
        Context without = themed(R.style.ThemeWithoutPopup);
        // Without one, the same context object is kept; the test checks this by identity.
        assertSame(without, new Bar(without).context);
    }

    @Test
    public void configurationChangeRereadsTheHeightAndFitsItemsToTheScreen() {
        Bar bar = new Bar(themed(R.style.ThemeWithoutPopup));
        // width, height and smallest width in dp, then the items that fit
        int[][] screens = {{1024, 768, 768, 5}, {533, 320, 320, 4}, {360, 640, 360, 3}, {320, 480, 320, 2}};
        for (int[] screen : screens) {
            Configuration config = new Configuration(bar.getResources().getConfiguration());
            config.screenWidthDp = screen[0];
            config.screenHeightDp = screen[1];
            config.smallestScreenWidthDp = screen[2];
            // A new presenter built on a context with this configuration, so it sees the new
            // screen size.
            bar.menuPresenter = new ActionMenuPresenter(RuntimeEnvironment.getApplication().createConfigurationContext(config));
            bar.menuPresenter.menu = new MenuBuilder();
            // The height is reset to 0, so the next assert proves onConfigurationChanged reads it
            // again as 48.
            bar.setContentHeight(0);
            bar.onConfigurationChanged(config);
            assertEquals(48, bar.getContentHeight());
            // Each screen size in the table sets its own item limit, from 5 on the largest down to
            // 2.
            assertEquals(screen[3], bar.menuPresenter.maxItems);
            // The menu is marked as changed, so it is rebuilt with the new limit.
            assertTrue(bar.menuPresenter.menu.structureChanged);
        }
    }

    @Test
    public void childWidthIsClampedAndTheChildCentredEitherWay() {
        Bar bar = new Bar(themed(R.style.ThemeWithoutPopup));
        Space child = new Space(bar.getContext());
        child.setMinimumWidth(150);
        child.setMinimumHeight(24);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.AT_MOST);
        // Returns the width left over: 200 - 150 - 60 is negative and clamps to 0, while 200 - 150
        // - 20 = 30.
        assertEquals(0, bar.measureChildWidth(child, 200, heightSpec, 60));
        assertEquals(30, bar.measureChildWidth(child, 200, heightSpec, 20));
        // Forward placement puts the left edge at x = 10 and returns the width, 150.
        assertEquals(150, bar.positionChild(child, 10, 0, 56, false));
        assertEquals(10, child.getLeft());
        // (56 - 24) / 2 = 16, so the 24-high child is centred in the 56 content height.
        assertEquals(16, child.getTop());
        // Reversed, x is the right edge: the left becomes 200 - 150 = 50, and the -150 return
        // moves a caller's x leftward.
        assertEquals(-150, bar.positionChild(child, 200, 0, 56, true));
        assertEquals(50, child.getLeft());
        assertEquals(200, child.getRight());
    }

    @Test
    public void unhandledDownSwallowsTheGestureUntilUp() {
        Bar bar = new Bar(themed(R.style.ThemeWithoutPopup));
        // A bar that is not clickable consumes an unhandled DOWN and marks the gesture as
        // swallowed.
        assertTrue(touch(bar, MotionEvent.ACTION_DOWN));
        assertTrue(bar.touchSwallowed);
        assertTrue(touch(bar, MotionEvent.ACTION_MOVE));
        assertTrue(bar.touchSwallowed);
        // MOVE stays consumed, and UP ends the gesture and clears the flag.
        assertTrue(touch(bar, MotionEvent.ACTION_UP));
        assertFalse(bar.touchSwallowed);
        bar.setClickable(true);
        // Once the bar is clickable, DOWN is still consumed, but the swallow flag is not set.
        assertTrue(touch(bar, MotionEvent.ACTION_DOWN));
        assertFalse(bar.touchSwallowed);
    }

    @Test
    public void animatedVisibilityIsTheTargetUntilSetVisibilityCancelsTheAnimator() {
        Bar bar = new Bar(themed(R.style.ThemeWithoutPopup));
        final boolean[] cancelled = {false};
        bar.visibilityState.visibility = View.GONE;
        // With no animator the real visibility, VISIBLE, is reported, even though a GONE target is
        // stored.
        assertEquals(View.VISIBLE, bar.getAnimatedVisibility());
        // Any animator that is not null makes the stored target count; cancel is overridden only
        // to record that it ran.
        bar.visibilityAnimator = new ViewPropertyAnimatorCompat(bar) {
            @Override
            public void cancel() {
                cancelled[0] = true;
                super.cancel();
            }
        };
        assertEquals(View.GONE, bar.getAnimatedVisibility());
        bar.setVisibility(View.VISIBLE);
        // Setting VISIBLE, which the bar already has, leaves the animator running.
        assertFalse(cancelled[0]);
        bar.setVisibility(View.INVISIBLE);
        // A real change cancels the animator, then applies INVISIBLE.
        assertTrue(cancelled[0]);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }
}
