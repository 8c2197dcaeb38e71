package com.norlato.utvplayeriptvbox.miscelleneious.common;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

public class Utils {

    /**
     * Focus effect of a popup's buttons: the focused button grows to 105%, and back to 100% when
     * it loses focus.
     */
    public static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        private final View view;

        public OnFocusChangeAccountListener(View view, Activity activity) {
            this.view = view;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            float zoom_factor = hasFocus ? 1.05f : 1.0f;
            ObjectAnimator.ofFloat(view, "scaleX", zoom_factor).setDuration(150).start();
            ObjectAnimator.ofFloat(view, "scaleY", zoom_factor).setDuration(150).start();
        }
    }
}
