/*
 * Wraps a list of news comments together with a separate count.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

public class NewsCommentDTOWrapper implements Serializable {
    public List<NewsCommentDTO> data;

    /**
     * count is its own field. Neither setData nor setCount keeps it in step with the size of data.
     */
    public long count;

    public List<NewsCommentDTO> getData() {
        return data;
    }

    public void setData(List<NewsCommentDTO> data) {
        this.data = data;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
