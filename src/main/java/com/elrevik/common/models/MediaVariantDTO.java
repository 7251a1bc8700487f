/*
 * Holds a size label and the URL where that stored size of the file can be fetched.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/** One stored size of an uploaded media file. */
public class MediaVariantDTO implements Serializable {

    public String size;

    public String url;
}
