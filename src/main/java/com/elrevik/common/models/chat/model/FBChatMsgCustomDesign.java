/*
 * Carries the text color and background color strings for a chat message's custom styling. Both
 * are public fields, also reachable through getters and setters, and the class is Serializable.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class FBChatMsgCustomDesign implements Serializable {
    public String textBGColor;
    public String textColor;
    public String getTextBGColor() {
        return textBGColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextBGColor(String textBGColor) {
        this.textBGColor = textBGColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
