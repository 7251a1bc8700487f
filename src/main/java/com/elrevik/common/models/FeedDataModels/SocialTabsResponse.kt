package com.elrevik.common.models.FeedDataModels

/** The tabs of the social feed; no field is read by the app. */
class SocialTabsResponse
