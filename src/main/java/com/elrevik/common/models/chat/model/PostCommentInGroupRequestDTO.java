/*
 * Request body for posting a text comment to a group, identified by its Long id.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class PostCommentInGroupRequestDTO implements Serializable {

  /**
   * A fixed serialVersionUID lets compatible field changes keep previously serialized instances
   * readable.
   */
  public static final long serialVersionUID = -384279556973652665L;
  
  public String comment;
  /**
   * Boxed, so the value is null until it is set. Unboxing it to a long before that throws.
   */
  public Long groupId;

  public String getComment() {
    return comment;
  }

  public Long getGroupId() {
    return groupId;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setGroupId(Long groupId) {
    this.groupId = groupId;
  }
  
}
