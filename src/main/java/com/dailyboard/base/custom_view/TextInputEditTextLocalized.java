/*
 * Adds no behaviour: the three constructors only pass through to TextInputEditText, covering
 * creation in code, XML inflation and a default style attribute.
 */
package com.dailyboard.base.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text field of a TextInputLayout, as the sign-in screen's layout declares it.
 */
public class TextInputEditTextLocalized extends TextInputEditText {

    public TextInputEditTextLocalized(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form with the XML attributes.
     */
    public TextInputEditTextLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEditTextLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
