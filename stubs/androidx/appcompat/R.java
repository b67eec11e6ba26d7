package androidx.appcompat;

/**
 * Stand-in for appcompat's resources: styleable.ActionBar is the action bar's attributes, in
 * ascending order as obtainStyledAttributes needs them; entry 13 is the bar height.
 */
public final class R {

    public static final class styleable {

        public static final int[] ActionBar = {
                android.R.attr.icon,
                android.R.attr.textSize,
                android.R.attr.textStyle,
                android.R.attr.textColor,
                android.R.attr.gravity,
                android.R.attr.orientation,
                android.R.attr.background,
                android.R.attr.padding,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom,
                android.R.attr.divider,
                android.R.attr.height
        };
    }
}
