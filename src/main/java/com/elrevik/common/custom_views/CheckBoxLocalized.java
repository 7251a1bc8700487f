/*
 * Gives a check box runtime translation of its XML strings. Once the superclass has applied the
 * attributes, the text and hint resources are mapped by entry name to strings from the
 * application's StringResourceProvider. Each string found is parsed as HTML and set over the
 * resource value. Attributes are read in AttributeSet order, so an early return in one case leaves
 * any later text or hint untranslated.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.userdata.StringResourceProvider;

public class CheckBoxLocalized extends AppCompatCheckBox {

    public static final String ATTRIBUTE_TEXT = "text";
    public static final String ATTRIBUTE_HINT = "hint";

    /**
     * Built from code, the check box does no lookup, because setStringFor runs only from the
     * AttributeSet constructors.
     */
    public CheckBoxLocalized(Context context)
    {
        super(context);
    }

    public CheckBoxLocalized(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setStringFor(attrs);
    }
    public CheckBoxLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setStringFor(attrs);
    }
    /**
     * A text attribute that is a literal rather than a resource reference is skipped. A hint
     * attribute that is a literal, or a text or hint attribute with an empty entry name, returns
     * and skips every later attribute.
     */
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
                        break;
                    }
                    // The entry name is the part after the type in the reference, so
                    // @string/accept_terms gives the key accept_terms.
                    String stringKey = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if (TextUtils.isEmpty(stringKey))
                    {
                        return;
                    }
                    // All conditions must hold before setText runs; otherwise the text from the
                    // resource stays. The application object must implement
                    // StringResourceProvider, and its map must be non-null and contain the key. A
                    // value with markup such as <b>Yes</b> shows styled.
                    if (getContext() != null && getContext().getApplicationContext() instanceof StringResourceProvider && ((StringResourceProvider)getContext().getApplicationContext()).getStrings() != null && ((StringResourceProvider)getContext().getApplicationContext()).getStrings().containsKey(stringKey))
                    {
                        this.setText(Html.fromHtml(((StringResourceProvider)getContext().getApplicationContext()).getStrings().get(stringKey)));
                    }
                    break;
                }
                case ATTRIBUTE_HINT:{
                    if (attrs.getAttributeResourceValue(i,0) <= 0)
                    {
                        return;
                    }
                    String stringKey = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if (TextUtils.isEmpty(stringKey))
                    {
                        return;
                    }
                    // This is the same check as for the text, but the result goes to the hint,
                    // which shows only while the check box text is empty.
                    if (getContext() != null && getContext().getApplicationContext() instanceof StringResourceProvider && ((StringResourceProvider)getContext().getApplicationContext()).getStrings() != null && ((StringResourceProvider)getContext().getApplicationContext()).getStrings().containsKey(stringKey))
                    {
                        this.setHint(Html.fromHtml(((StringResourceProvider)getContext().getApplicationContext()).getStrings().get(stringKey)));
                    }
                }
            }
        }
    }
}
