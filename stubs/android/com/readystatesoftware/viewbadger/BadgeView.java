// Small replacement for android-viewbadger's BadgeView (never published to a Maven repository): a
// small count badge (white text on a red rounded patch) shown at a corner of a target view, as
// GoodsInfoWebActivity (cart count on its cart button) and MineOrderBar (order counts) use it. The
// badge is drawn in the overlay of the target's parent, so the layout and the target's place in it
// stay as they are; it follows the target when the target is laid out again. Hidden until show().
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private final View target;
    private ViewGroup host;
    private int badgePosition = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xE5, 0x39, 0x35));
        background.setCornerRadius(8 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
        setVisibility(View.GONE);
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
        attach();
    }

    /** One of the POSITION_ constants: the corner of the target the badge sits in. */
    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
        place();
    }

    public void show() {
        attach();
        setVisibility(View.VISIBLE);
        place();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // also runs from the TextView constructor, before target is set
        if (target != null) {
            place();
        }
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        if (target != null) {
            place();
        }
    }

    /** Puts the badge into the overlay of the target's parent, once the target has one. */
    private void attach() {
        if (host == null && target.getParent() instanceof ViewGroup) {
            host = (ViewGroup) target.getParent();
            host.getOverlay().add(this);
        }
    }

    /** Sizes the badge to its text and moves it to its corner of the target. */
    private void place() {
        if (host == null) {
            return;
        }
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(getMeasuredWidth(), getMeasuredHeight());
        int height = getMeasuredHeight();
        int left;
        int top;
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                left = target.getLeft();
                top = target.getTop();
                break;
            case POSITION_BOTTOM_LEFT:
                left = target.getLeft();
                top = target.getBottom() - height;
                break;
            case POSITION_BOTTOM_RIGHT:
                left = target.getRight() - width;
                top = target.getBottom() - height;
                break;
            case POSITION_CENTER:
                left = (target.getLeft() + target.getRight() - width) / 2;
                top = (target.getTop() + target.getBottom() - height) / 2;
                break;
            case POSITION_TOP_RIGHT:
            default:
                left = target.getRight() - width;
                top = target.getTop();
                break;
        }
        layout(left, top, left + width, top + height);
    }
}
