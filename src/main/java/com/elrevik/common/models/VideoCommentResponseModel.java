/*
 * Response whose JSON "data" key holds a list of VideoCommentSuperModel entries, mapped to
 * videoCommentSuperModels. BaseModel supplies the shared response fields.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoCommentResponseModel extends BaseModel implements Serializable {

    /**
     * Null when the key is missing, while an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    public ArrayList<VideoCommentSuperModel> videoCommentSuperModels;

    public ArrayList<VideoCommentSuperModel> getVideoCommentSuperModels() {
        return videoCommentSuperModels;
    }

    public void setVideoCommentSuperModels(ArrayList<VideoCommentSuperModel> videoCommentSuperModels) {
        this.videoCommentSuperModels = videoCommentSuperModels;
    }

}
