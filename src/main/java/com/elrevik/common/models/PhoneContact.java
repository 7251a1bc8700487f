/*
 * Holds one contact's name, number and tag for JSON mapping, plus a selection flag. The JSON key
 * "phoneNumber" maps to the field contactNo.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneContact implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("phoneNumber")
    public String contactNo;

    @SerializedName("tag")
    public String tag;

    public boolean isSelected = false;


    public PhoneContact(String name, String contactNo, String tag) {
        this.name = name;
        this.contactNo = contactNo;
        this.tag = tag;
        isSelected = false;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }



    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Leaves out isSelected, so two contacts that differ only in selection print the same text.
     */
    @Override
    public String toString() {
        return "PhoneContact{" +
            "name='" + name + '\'' +
            ", contactNo='" + contactNo + '\'' +
            ", tag='" + tag + '\'' +
            '}';
    }
}
