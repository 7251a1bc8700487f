/*
 * Describes one group member as Gson-mapped JSON with three string fields: a hash id, a user name
 * and a profile image.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShoppingGroupMembers implements Serializable {
  @Expose
  @SerializedName("hashId")
  public String hashId;
  @Expose
  @SerializedName("userName")
  public String userName;
  @Expose
  @SerializedName("userProfileImage")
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
