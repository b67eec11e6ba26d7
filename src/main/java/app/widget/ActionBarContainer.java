/*
 * Abstract base for an action-bar-style view group that holds a content height, a popup-themed
 * context and a menu presenter, and gives subclasses helpers to measure and place children in a
 * row. On a configuration change it rereads the bar height from the ActionBar style. It then
 * recomputes how many action items the presenter may show from the screen size and tells the
 * presenter's menu that its items changed. Touch and hover events are always consumed. A
 * visibility change cancels any visibility animation that is set.
 */
package app.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

import androidx.core.view.ViewPropertyAnimatorCompat;

import com.dorralor.stephen.tictactoefree.R;

public abstract class ActionBarContainer extends ViewGroup {
    /**
     * Context for popups: it is wrapped in the actionBarPopupTheme when the theme defines one,
     * otherwise it is the context passed in.
     */
    public final Context context;

    public ActionMenuView actionMenuView;
    /**
     * Holds the visibility reported by getAnimatedVisibility while visibilityAnimator is non-null.
     */
    public final VisibilityState visibilityState = new VisibilityState();
    public ViewPropertyAnimatorCompat visibilityAnimator;
    public int contentHeight;
    public ActionMenuPresenter menuPresenter;
    /**
     * These flags are true once a down or hover-enter went unhandled, so the rest of that gesture
     * skips the superclass handler.
     */
    public boolean touchSwallowed;
    public boolean hoverSwallowed;

    public ActionBarContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedValue typedValue = new TypedValue();
        // A resolved attribute with resourceId 0 names no theme, so it falls through to the plain
        // context.
        if (context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, typedValue, true)
                && typedValue.resourceId != 0) {
            this.context = new ContextThemeWrapper(context, typedValue.resourceId);
        } else {
            this.context = context;
        }

    }

    /**
     * @param configuration the new device configuration
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // The null attribute set means only the actionBarStyle defaults and the theme supply the
        // values.
        TypedArray arr = getContext().obtainStyledAttributes(
                null,
                androidx.appcompat.R.styleable.ActionBar,
                R.attr.actionBarStyle, 0);
        // If the styled array has no dimension at that index, the height becomes 0;
        // setContentHeight also requests a new layout.
        setContentHeight(arr.getLayoutDimension(
                13, 0));
        arr.recycle();
        if (this.menuPresenter != null) {
            // Pick how many action buttons fit the current screen size.
            Configuration c = this.menuPresenter.context.getResources().getConfiguration();
            int width = c.screenWidthDp;
            int height = c.screenHeightDp;
            // The device counts as wide when any size test exceeds the phone limits. For example,
            // a 800x1280 dp tablet has smallestScreenWidthDp 800 > 600, so the negated test is
            // true and maxItems is 5.
            boolean isWide =
                    !(c.smallestScreenWidthDp <= 600 && width <= 600
                            && (width <= 960 || height <= 720)
                            && (width <= 720 || height <= 960));
            // For example, a 411x731 dp phone passes width < 500, width <= 640 and width <= 480,
            // so isLandscape is false; since 411 >= 360, maxItems becomes 3.
            boolean isLandscape = !(width < 500 && (width <= 640 || height <= 480)
                    && (width <= 480 || height <= 640));
            if (isWide) {
                this.menuPresenter.maxItems = 5;
            } else if (isLandscape) {
                this.menuPresenter.maxItems = 4;
            } else if (width >= 360) {
                this.menuPresenter.maxItems = 3;
            } else {
                this.menuPresenter.maxItems = 2;
            }
            // Runs only after the new value is stored, and only when menu is set.
            if (this.menuPresenter.menu != null) {
                // Passing true to onItemsChanged makes the menu re-sort its items, so the new
                // maxItems limit is applied to the shown action buttons.
                MenuBuilder internalMenu = this.menuPresenter.menu;
                internalMenu.onItemsChanged(true);
            }
        }
    }

    public int measureChildWidth(View child, int availableWidth, int childSpecHeight, int spacing) {
        // The child is measured with AT_MOST the available width. The return value is the width
        // left after the child and the spacing, clamped at 0: for 300 available, a 120-wide child
        // and 10 spacing, it returns 170.
        child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), childSpecHeight);
        return Math.max(0, availableWidth - child.getMeasuredWidth() - spacing);
    }

    public int positionChild(View child, int x, int y, int contentHeight, boolean reverse) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // This centres the child vertically in the content height: with height 56 and a 24-tall
        // child, the top is y + 16.
        int childTop = y + (contentHeight - childHeight) / 2;
        if (reverse) {
            child.layout(x - childWidth, childTop, x, childTop + childHeight);
        } else {
            child.layout(x, childTop, x + childWidth, childTop + childHeight);
        }
        // Returns a signed advance, so a caller can add it to x whether it lays children out
        // leftward or rightward.
        return reverse ? -childWidth : childWidth;
    }

    public int getAnimatedVisibility() {
        // While an animator is set, this reports the target visibility kept in visibilityState
        // instead of the view's current one.
        return visibilityAnimator != null ? this.visibilityState.visibility : getVisibility();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    /**
     * Stops passing hover events on after an unhandled hover enter.
     *
     * @param event The motion event.
     * @return Always true.
     */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        int eventAction = event.getActionMasked();

        // A new hover enter clears the swallow flag, so each hover sequence is judged on its own.
        if (eventAction == MotionEvent.ACTION_HOVER_ENTER) {
            hoverSwallowed = false;
        }

        if (!hoverSwallowed) {
            boolean handled = super.onHoverEvent(event);
            if (eventAction == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hoverSwallowed = true;
            }
        }

        // The flag is reset on exit or cancel, so the next sequence starts unswallowed even
        // without an enter.
        if (eventAction == MotionEvent.ACTION_HOVER_EXIT || eventAction == MotionEvent.ACTION_CANCEL) {
            hoverSwallowed = false;
        }

        return true;
    }

    /**
     * Stops passing touch events on after an unhandled down event.
     *
     * @param ev The motion event.
     * @return Always true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int eventAction = ev.getActionMasked();

        // Each new down clears the flag; an unhandled down then suppresses the superclass for the
        // moves that follow until up or cancel.
        if (eventAction == MotionEvent.ACTION_DOWN) {
            touchSwallowed = false;
        }

        if (!touchSwallowed) {
            boolean handled = super.onTouchEvent(ev);
            if (eventAction == MotionEvent.ACTION_DOWN && !handled) {
                touchSwallowed = true;
            }
        }

        if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
            touchSwallowed = false;
        }

        return true;
    }

    public void setContentHeight(int height) {
        this.contentHeight = height;
        requestLayout();
    }


    /**
     * @param visibility One of {@link #VISIBLE}, {@link #INVISIBLE}, or {@link #GONE}.
     */
    @Override
    public void setVisibility(int visibility) {
        // Setting the same visibility returns early and leaves any running animator untouched.
        if (visibility == getVisibility())
            return;

        if (visibilityAnimator != null) {
            // Cancelling first stops an in-flight animation from overriding the visibility set
            // next.
            visibilityAnimator.cancel();
        }
        super.setVisibility(visibility);
    }

    /**
     * Visibility reported while a visibility animation is set.
     */
    public class VisibilityState {
        public int visibility;
        public boolean animating = false;
    }
}
