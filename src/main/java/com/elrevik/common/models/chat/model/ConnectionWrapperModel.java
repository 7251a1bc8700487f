/*
 * Serializable wrapper that holds either one ConnectionData or a list of them, with flags marking
 * a group entry or a placeholder; nothing here enforces which of the two is filled or ties the
 * flags to them.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class ConnectionWrapperModel implements Serializable {

    public ConnectionData connectionData;
    public List<ConnectionData> connectionDataList;
    /**
     * Both flags default to false, and their setters are named setGroup and setPlaceholder.
     */
    public boolean isGroup;
    public boolean isPlaceholder;

    public ConnectionData getConnectionData() {
        return connectionData;
    }

    public List<ConnectionData> getConnectionDataList() {
        return connectionDataList;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setConnectionData(ConnectionData connectionData) {
        this.connectionData = connectionData;
    }

    public void setConnectionDataList(List<ConnectionData> connectionDataList) {
        this.connectionDataList = connectionDataList;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setPlaceholder(boolean isPlaceholder) {
        this.isPlaceholder = isPlaceholder;
    }
}
