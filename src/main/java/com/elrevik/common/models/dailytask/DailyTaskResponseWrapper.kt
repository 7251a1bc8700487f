/*
 * Wraps the DailyTasksListResponse that Gson reads from the JSON key "data", as a BaseModel.
 */
package com.elrevik.common.models.dailytask

import com.google.gson.annotations.SerializedName
import com.elrevik.common.models.BaseModel

data class DailyTaskResponseWrapper(
    @SerializedName("data")
    val dailyTasksListResponse: DailyTasksListResponse,
) : BaseModel()
