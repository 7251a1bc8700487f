package com.elrevik.common.models.videodetail;

import c.g.c.p.c_2;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

public class VideoDetailResponseModel extends BaseModel implements Serializable {

	/**
	 * Payload key is data; the post lives under it next to BaseModel fields.
	 */
	@c_2("data")
	public PostDetailModel postDetail;

	public PostDetailModel getPostDetail(){
		return postDetail;
	}

	public void setPostDetail(PostDetailModel postDetail){
		this.postDetail = postDetail;
	}
}
