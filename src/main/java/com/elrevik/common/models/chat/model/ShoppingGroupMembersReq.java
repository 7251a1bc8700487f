/*
 * Paging request for the members of a group identified by a Long id.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ShoppingGroupMembersReq implements Serializable {
  public int pageIndex;
  
  /**
   * Boxed, so it stays null when not set, while pageIndex falls back to 0.
   */
  public Long groupId;
  
  public Long getGroupId() {
    return groupId;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  
  public void setGroupId(Long groupId) {
    this.groupId = groupId;
  }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }
}
