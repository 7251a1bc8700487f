/*
 * Pairs a contact's name and number with a tag, all set at construction time.
 */
package com.elrevik.common.models.chat.model;

public class PhoneContact {

  public String name;
  public String contactNo;
  public String tag;

  /**
   * There is no no-argument constructor, so code has to supply all three values here. The fields
   * stay public and have no setters.
   */
  public PhoneContact(String name, String contactNo, String tag) {
    this.name = name;
    this.contactNo = contactNo;
    this.tag = tag;
  }

  public String getContactNo() {
    return contactNo;
  }

  public String getName() {
    return name;
  }

  public String getTag() {
    return tag;
  }
}
