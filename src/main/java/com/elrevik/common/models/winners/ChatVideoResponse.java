/*
 * Two strings, the thumbnail URL and the caption, either of which may be null.
 */
package com.elrevik.common.models.winners;

/** A video chat message's content: its thumbnail and caption. */
public class ChatVideoResponse {

    public String thumbUrl;

    public String caption;
}
