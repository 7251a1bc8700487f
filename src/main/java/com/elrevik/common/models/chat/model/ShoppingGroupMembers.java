package com.elrevik.common.models.chat.model;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * One group member as shown in the list, keyed by hashId rather than a numeric user id.
 */
public class ShoppingGroupMembers implements Serializable {
  @a_2
  @c_2("hashId")
  public String hashId;
  @a_2
  @c_2("userName")
  public String userName;
  @a_2
  @c_2("userProfileImage")
  public String userProfileImage;

  public String getHashId() {
    return hashId;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserProfileImage() {
    return userProfileImage;
  }

  public void setHashId(String hashId) {
    this.hashId = hashId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setUserProfileImage(String userProfileImage) {
    this.userProfileImage = userProfileImage;
  }
}
