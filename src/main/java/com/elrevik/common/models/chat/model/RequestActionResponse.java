/*
 * Response that adds a RequestActionData payload to BaseModel.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

public class RequestActionResponse extends BaseModel implements Serializable {

  /**
   * Null when the response has no data.
   */
  public RequestActionData data;

  public RequestActionData getData() {
    return data;
  }

  public void setData(RequestActionData data) {
    this.data = data;
  }

}
