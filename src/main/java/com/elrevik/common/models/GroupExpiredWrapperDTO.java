/*
 * Wraps a list of GroupExpiredItemDTO in a Serializable holder; the list is stored by reference
 * and is null until set.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

public class GroupExpiredWrapperDTO implements Serializable {
    public List<GroupExpiredItemDTO> groupExpiredItemDTOs;

    public List<GroupExpiredItemDTO> getGroupExpiredItemDTOs() {
        return groupExpiredItemDTOs;
    }

    public void setGroupExpiredItemDTOs(List<GroupExpiredItemDTO> groupExpiredItemDTOs) {
        this.groupExpiredItemDTOs = groupExpiredItemDTOs;
    }
}
