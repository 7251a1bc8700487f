/*
 * Names the two relationship states used by UserData.
 */
package com.elrevik.common.models.videodetail;

public enum  UserRelationhipStatus {

    FOLLOW, NO_RELATION

}
