/*
 * Holds the list of stored sizes. Its nested MediaVariantDTO has the same fields as
 * com.elrevik.common.models.MediaVariantDTO but is a distinct type.
 */
package com.elrevik.common.models.winners;

import java.io.Serializable;
import java.util.List;

/** An uploaded media file and its stored sizes. */
public class MediaResponse implements Serializable {

    public List<MediaVariantDTO> mediaVariantDTOs;

    public class MediaVariantDTO implements Serializable {

        public String size;

        public String url;
    }
}
