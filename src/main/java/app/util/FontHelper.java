/*
 * Hands out one lazily created shared instance whose getTypeface loads the bundled Dosis Medium
 * font from the app's assets on every call.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontHelper {
    public static FontHelper instance;

    public FontHelper() {

    }

    public static FontHelper getInstance() {
        if (instance == null) {
            instance = new FontHelper();
        }
        return instance;
    }

    public Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Dosis-Medium.ttf");
    }
}
