/*
 * States for a queued video row, stored by constant name through VideoStatusConverter.
 */
package com.elrevik.common.appdb.entities.content_post;

public enum VideoStatus {
    NONE,
    MERGING,
    COMPRESSING,
    UPLOADING,
    UPLOADED,
    UPLOADING_FAILED,
    TAG_UPDATED_ON_SERVER
}
