/*
 * Swaps an edit field's XML text and hint for translations looked up at runtime. Each string
 * resource referenced by text or hint is reduced to its entry name, which is looked up in the map
 * from the application's StringResourceProvider. A found value is parsed as HTML and set. Every
 * skip condition uses break, so one unusable attribute never stops later ones from being handled.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.userdata.StringResourceProvider;

public class EditTextLocalized extends AppCompatEditText {
    public static final String ATTRIBUTE_TEXT = "text";
    public static final java.lang.String ATTRIBUTE_HINT = "hint";

    /**
     * The code-only constructor does no lookup, so text and hint set later are used exactly as
     * given.
     */
    public EditTextLocalized(Context context) {
        super(context);
    }
    public EditTextLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setStringFor(attrs);
    }
    public EditTextLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                        // A literal text such as android:text="Name" has no resource id, reads as
                        // 0 here and is kept as written.
                        break;
                    }
                    String stringKey = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if (TextUtils.isEmpty(stringKey))
                    {
                        break;
                    }
                    if (getContext() != null && getContext().getApplicationContext() instanceof StringResourceProvider && ((StringResourceProvider)getContext().getApplicationContext()).getStrings() != null && ((StringResourceProvider)getContext().getApplicationContext()).getStrings().containsKey(stringKey))
                    {
                        // The translated text becomes the field's initial content, which the user
                        // can then edit; a missing key leaves the resource text in place.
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
                        // The hint shows only while the field is empty, so a translated initial
                        // text hides this translated hint until the user clears the field.
                        this.setHint(Html.fromHtml(((StringResourceProvider)getContext().getApplicationContext()).getStrings().get(stringKey)));
                    }
                }
            }
        }
    }
}
