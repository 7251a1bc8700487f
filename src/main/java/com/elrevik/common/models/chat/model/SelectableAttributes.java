/*
 * Holds the selectable colour and size options of an item as arrays of ItemAttributeDTO.
 */
package com.elrevik.common.models.chat.model;

public class SelectableAttributes {

  /**
   * The upper-case field names also serve as the JSON keys "COLOR" and "SIZE" for a name-based
   * mapper.
   */
  public ItemAttributeDTO[] COLOR;
  public ItemAttributeDTO[] SIZE;

  public ItemAttributeDTO[] getCOLOR() {
    return COLOR;
  }

  public ItemAttributeDTO[] getSIZE() {
    return SIZE;
  }

  public void setCOLOR(ItemAttributeDTO[] cOLOR) {
    COLOR = cOLOR;
  }

  public void setSIZE(ItemAttributeDTO[] sIZE) {
    SIZE = sIZE;
  }

  /**
   * Prints only COLOR, using the array's default Object.toString, which gives a type and hash
   * rather than its elements. SIZE is not included.
   */
  @Override
  public String toString() {
    return "ClassPojo [COLOR = " + COLOR + "]";
  }

}
