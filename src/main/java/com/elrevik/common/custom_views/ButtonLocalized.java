/*
 * Replaces a button's XML text with a translation supplied at runtime. After the normal
 * constructor applies the attributes, the string resource's entry name is used as a key into the
 * map that the application object exposes as a StringResourceProvider. A match is rendered as
 * HTML; without a match, the resource text set by the superclass stays.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.userdata.StringResourceProvider;

public class ButtonLocalized extends AppCompatButton {

    public static final String ATTRIBUTE_TEXT = "text";

    /**
     * Views created in code skip the lookup, since only the AttributeSet constructors call
     * setStringFor.
     */
    public ButtonLocalized(Context context)
    {
        super(context);
    }
    public ButtonLocalized(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setStringFor(attrs);
    }
    public ButtonLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setStringFor(attrs);
    }
    private void setStringFor(@Nullable AttributeSet attrs)
    {
        if (attrs == null)
        {
            return;
        }
        for (int i =0; i < attrs.getAttributeCount(); i++)
        {
            switch (attrs.getAttributeName(i))
            {
                case ATTRIBUTE_TEXT:
                {
                    // A text attribute that is not a resource reference reads as 0 and returns at
                    // once, which also stops the scan of any remaining attributes.
                    if (attrs.getAttributeResourceValue(i,0) <= 0)
                    {
                        return;
                    }
                    // For android:text="@string/ok_label" the key is ok_label, so the map must be
                    // keyed by entry names, not by resource ids or resource values.
                    String stringKey = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if (TextUtils.isEmpty(stringKey))
                    {
                        return;
                    }
                    if (getContext() != null && getContext().getApplicationContext() instanceof StringResourceProvider && ((StringResourceProvider)getContext().getApplicationContext()).getStrings() != null && ((StringResourceProvider)getContext().getApplicationContext()).getStrings().containsKey(stringKey))
                    {
                        this.setText(Html.fromHtml(((StringResourceProvider)getContext().getApplicationContext()).getStrings().get(stringKey)));
                    }
                }
            }
        }
    }
}
