/*
 * Holds a single static helper that sets a view's background drawable.
 */
package com.mimeno.core.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtil {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
