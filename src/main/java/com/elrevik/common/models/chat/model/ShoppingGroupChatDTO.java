/*
 * Paging request for group chats, with a flag that decides whether expired groups are included.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ShoppingGroupChatDTO implements Serializable {
  /**
   * Defaults to 0, and the expired flag defaults to false, when they are never set.
   */
  public int pageIndex;
  public boolean showExpiredGroups;
  
  public int getPageIndex() {
    return pageIndex;
  }
  public boolean isShowExpiredGroups() {
    return showExpiredGroups;
  }
  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }
  public void setShowExpiredGroups(boolean showExpiredGroups) {
    this.showExpiredGroups = showExpiredGroups;
  }

  
}
