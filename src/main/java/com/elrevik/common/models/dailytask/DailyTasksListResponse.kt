package com.elrevik.common.models.dailytask

/** The list of daily tasks; no field is read by the app. */
class DailyTasksListResponse
