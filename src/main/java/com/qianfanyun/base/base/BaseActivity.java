package com.qianfanyun.base.base;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens: onCreate applies the theme, then hands on to {@link #init(Bundle)}.
 */
public abstract class BaseActivity extends FragmentActivity {

    /** A swipe back starts this close to the left edge, in dp. */
    private static final int SLIDE_EDGE_DP = 24;
    private boolean slideBack = false;
    private float slideStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        init(savedInstanceState);
    }

    public abstract void init(Bundle bundle);

    /**
     * Applies the app's light theme without an action bar; a screen may keep its own instead.
     */
    public void setAppTheme() {
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    }

    /**
     * Lets a swipe that starts at the left edge and crosses a third of the screen close this screen.
     */
    public void setSlideBack() {
        slideBack = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (slideBack) {
            float density = getResources().getDisplayMetrics().density;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    slideStartX = event.getX() <= SLIDE_EDGE_DP * density ? event.getX() : -1;
                    break;
                case MotionEvent.ACTION_UP:
                    int width = getWindow().getDecorView().getWidth();
                    if (slideStartX >= 0 && event.getX() - slideStartX > width / 3f) {
                        finish();
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
