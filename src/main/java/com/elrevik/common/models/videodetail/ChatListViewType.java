package com.elrevik.common.models.videodetail;

/**
 * Distinguishes two kinds of chat list rows: message rows and custom rows.
 */
public enum ChatListViewType {

    MESSAGE,CUSTOM;

    private ChatListViewType() {
    }
}
