package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

/** Reply of ApiService.fetchContentDeepLink; no field is read by the code built so far. */
public class ShareMsgWithDeepLink implements Serializable {
}
