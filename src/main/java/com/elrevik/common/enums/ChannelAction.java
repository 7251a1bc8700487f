/*
 * Pairs each of the two channel actions with its lowercase string form, returned by stringValue().
 */
package com.elrevik.common.enums;

public enum ChannelAction {
    SUBSCRIBE("subscribe"),UNSUBSCRIBE("unsubscribe");

    public String stringValue;

    private ChannelAction(String value){
        stringValue = value;
    }

    public String stringValue(){
        return stringValue;
    }
}
