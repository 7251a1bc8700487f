/*
 * Lists four states of a chat connection: not paired, pending, connected and declined.
 */
package com.elrevik.common.models.videodetail;

public enum ChatConnectionStatus {

    NOT_PAIRED,PENDING,CONNECTED,DECLINED;

    private ChatConnectionStatus() {
    }
}
