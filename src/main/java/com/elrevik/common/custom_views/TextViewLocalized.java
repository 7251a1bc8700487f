/*
 * Lets a text view show strings supplied at runtime instead of its compiled resources. After the
 * superclass applies the XML, each text or hint attribute that references a string resource is
 * reduced to its entry name. That name is looked up in the strings map of an application
 * implementing StringResourceProvider, and a found value is parsed as HTML. The map is read
 * through getStrings() several times per attribute, so whatever it returns at inflation decides
 * the result.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.userdata.StringResourceProvider;

public class TextViewLocalized extends AppCompatTextView
{
    public static final String ATTRIBUTE_TEXT = "text";
    public static final String ATTRIBUTE_HINT = "hint";

    /**
     * Code-built views skip the lookup, since only the AttributeSet constructors call
     * setStringFor.
     */
    public TextViewLocalized(Context context)
    {
        super(context);
    }
    public TextViewLocalized(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setStringFor(attrs);
    }
    public TextViewLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setStringFor(attrs);
    }
    /**
     * A text attribute that is not a resource reference is skipped. A hint attribute that is not
     * a resource reference, or a text or hint attribute with an empty entry name, returns and
     * skips all later attributes, including a following hint.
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
                    // A reference such as @string/welcome_title gives the key welcome_title;
                    // resource ids and resource values are never used as keys.
                    String stringKey = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if (TextUtils.isEmpty(stringKey))
                    {
                        return;
                    }
                    // The text is replaced only when the application object is a
                    // StringResourceProvider whose non-null map holds the key; otherwise the
                    // resource text set by the superclass is kept.
                    if (getContext() != null && getContext().getApplicationContext() instanceof StringResourceProvider && ((StringResourceProvider)getContext().getApplicationContext()).getStrings() != null && ((StringResourceProvider)getContext().getApplicationContext()).getStrings().containsKey(stringKey))
                    {
                        // Html.fromHtml turns markup in the value into styled text, so a value
                        // like Hi <b>there</b> shows the second word in bold.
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
                    if (getContext() != null && getContext().getApplicationContext() instanceof StringResourceProvider && ((StringResourceProvider)getContext().getApplicationContext()).getStrings() != null && ((StringResourceProvider)getContext().getApplicationContext()).getStrings().containsKey(stringKey))
                    {
                        // The translated hint shows only while the text view's text is empty.
                        this.setHint(Html.fromHtml(((StringResourceProvider)getContext().getApplicationContext()).getStrings().get(stringKey)));
                    }
                }
            }
        }
    }
}
