/*
 * Translates a platform Switch's label and hint at inflation time. For text and hint attributes
 * that reference string resources, the entry name becomes the key into the strings map of an
 * application that implements StringResourceProvider. A value found there is parsed as HTML and
 * applied. Each failed check only breaks out of its case, so every attribute in the set is
 * visited.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.annotation.Nullable;

import app.userdata.StringResourceProvider;

public class SwitchLocalized extends Switch {
    public static final String ATTRIBUTE_TEXT = "text";
    public static final String ATTRIBUTE_HINT = "hint";

    /**
     * Created from code, the switch keeps whatever label is set later, because no lookup happens.
     */
    public SwitchLocalized(Context context) {
        super(context);
    }

    public SwitchLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setStringFor(attrs);
    }

    public SwitchLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                    if (attrs.getAttributeResourceValue(i,0) <= 0)
                    {
                        // A non-resource text reads as 0 and is left as the superclass set it.
                        break;
                    }
                    // For @string/wifi_toggle the entry name wifi_toggle is the key, so the map
                    // must be keyed by entry names.
                    String stringKey = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if (TextUtils.isEmpty(stringKey))
                    {
                        break;
                    }
                    // Without a StringResourceProvider application, a non-null map or the key, the
                    // resource's own text remains the label.
                    if (getContext() != null && getContext().getApplicationContext() instanceof StringResourceProvider && ((StringResourceProvider)getContext().getApplicationContext()).getStrings() != null && ((StringResourceProvider)getContext().getApplicationContext()).getStrings().containsKey(stringKey))
                    {
                        this.setText(Html.fromHtml(((StringResourceProvider)getContext().getApplicationContext()).getStrings().get(stringKey)));
                    }
                    break;
                }
                case ATTRIBUTE_HINT:{
                    if (attrs.getAttributeResourceValue(i,0) <= 0)
                    {
                        break;
                    }
                    String stringKey = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if (TextUtils.isEmpty(stringKey))
                    {
                        break;
                    }
                    if (getContext() != null && getContext().getApplicationContext() instanceof StringResourceProvider && ((StringResourceProvider)getContext().getApplicationContext()).getStrings() != null && ((StringResourceProvider)getContext().getApplicationContext()).getStrings().containsKey(stringKey))
                    {
                        // Like the text, the hint is replaced only when every provider check
                        // passes; otherwise the resource hint stays.
                        this.setHint(Html.fromHtml(((StringResourceProvider)getContext().getApplicationContext()).getStrings().get(stringKey)));
                    }
                }
            }
        }
    }

}
