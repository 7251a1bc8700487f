/*
 * Wraps one PostDetailModel in a response type that extends BaseModel.
 */
package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

public class VideoDetailResponseModel extends BaseModel implements Serializable {

	/**
	 * Binds the JSON key data to postDetail; if the key is absent, postDetail stays null.
	 */
	@SerializedName("data")
	public PostDetailModel postDetail;

	public PostDetailModel getPostDetail(){
		return postDetail;
	}

	public void setPostDetail(PostDetailModel postDetail){
		this.postDetail = postDetail;
	}
}
