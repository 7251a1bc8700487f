/*
 * Describes one media item picked for a product: its type, local file path, an id for that path, a
 * rotation angle, where it came from and a thumbnail URL. mediaType uses OkHttp's MediaType, and
 * source uses the Source enum.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import okhttp3.MediaType;

public class ProductMediaInfo implements Serializable {

  public MediaType mediaType;
  public String filePath;
  public String uniqueIdOfPath;
  /**
   * Stored exactly as given; nothing here brings the angle into a 0 to 359 range.
   */
  public int snapRotateAngle;
  public Source source;
  public String thumbNailUrl;

  public String getFilePath() {
    return filePath;
  }

  public MediaType getMediaType() {
    return mediaType;
  }

  public int getSnapRotateAngle() {
    return snapRotateAngle;
  }

  public Source getSource() {
    return source;
  }

  public String getThumbNailUrl() {
    return thumbNailUrl;
  }

  public String getUniqueIdOfPath() {
    return uniqueIdOfPath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public void setMediaType(MediaType mediaType) {
    this.mediaType = mediaType;
  }

  /**
   * Besides storing the angle, this prints it to standard output on every call.
   */
  public void setSnapRotateAngle(int snapRotateAngle) {
    this.snapRotateAngle = snapRotateAngle;
    System.out.println("snapRotationAngle 8 : "+snapRotateAngle);
  }

  public void setSource(Source source) {
    this.source = source;
  }

  public void setThumbNailUrl(String thumbNailUrl) {
    this.thumbNailUrl = thumbNailUrl;
  }

  public void setUniqueIdOfPath(String uniqueIdOfPath) {
    this.uniqueIdOfPath = uniqueIdOfPath;
  }

  /**
   * Includes every field, with strings quoted.
   */
  @Override
  public String toString() {
    return "ProductMediaInfo{" +
        "mediaType=" + mediaType +
        ", filePath='" + filePath + '\'' +
        ", uniqueIdOfPath='" + uniqueIdOfPath + '\'' +
        ", snapRotateAngle=" + snapRotateAngle +
        ", source=" + source +
        ", thumbNailUrl='" + thumbNailUrl + '\'' +
        '}';
  }
}
