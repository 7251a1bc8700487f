/*
 * Holds the nullable SocialTabsResponse that Gson reads from the JSON key "data", as a
 * serializable BaseModel.
 */
package com.elrevik.common.models.FeedDataModels

import com.google.gson.annotations.SerializedName
import com.elrevik.common.models.BaseModel
import java.io.Serializable

data class SocialTabsMainData (
    @SerializedName("data")
    val dataa: SocialTabsResponse?): BaseModel(), Serializable {
}
