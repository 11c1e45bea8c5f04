// Small replacement for android-viewbadger's BadgeView (never published to a Maven repository): a
// count badge (white text on a red rounded patch) at a corner of a target view, as GoodsInfoWebActivity
// (cart count) and MineOrderBar (order counts) use it. It is drawn in the overlay of the target's
// parent, so the layout stays as it is, and follows the target when it is laid out again. Hidden until show().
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

    private final View target;
    private ViewGroup host;
    /** 1 top left, 2 top right (the default), 3 bottom left, 4 bottom right */
    private int badgePosition = 2;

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
    }

    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
        place();
    }

    public void show() {
        if (host == null && target.getParent() instanceof ViewGroup) {
            host = (ViewGroup) target.getParent();
            host.getOverlay().add(this);
        }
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

    /** Sizes the badge to its text and moves it to its corner of the target. */
    private void place() {
        if (host == null) {
            return;
        }
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = getMeasuredHeight();
        int width = Math.max(getMeasuredWidth(), height);
        int left = badgePosition % 2 == 1 ? target.getLeft() : target.getRight() - width;
        int top = badgePosition <= 2 ? target.getTop() : target.getBottom() - height;
        layout(left, top, left + width, top + height);
    }
}
