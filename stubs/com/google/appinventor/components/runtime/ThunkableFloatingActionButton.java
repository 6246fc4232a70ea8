// Stand-in for the App Inventor component runtime's ThunkableFloatingActionButton, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A round button floating at the bottom right. Its icon art is missing, so it shows a solid
 * round shape with the icon's name as its word.
 */
public class ThunkableFloatingActionButton extends Button implements Component {
    private final Form form;
    private final FrameLayout.LayoutParams params;

    public ThunkableFloatingActionButton(Form form) {
        super(form);
        this.form = form;
        int size = dp(64);
        params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, dp(16), dp(16));
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Orange at rest, darker while pressed.
        circle.setColor(new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}},
                new int[] {Color.rgb(191, 54, 12), Color.rgb(255, 143, 0)}));
        setBackground(circle);
        setTextColor(Color.BLACK);
        setAllCaps(false);
        setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
        form.addContentView(this, params);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void IconName(String name) {
        setText(name);
    }

    /** Lifts the button this many dp from the bottom edge. */
    public void PaddingBottom(int padding) {
        params.bottomMargin = dp(padding);
        setLayoutParams(params);
    }
}
