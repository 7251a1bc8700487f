/*
 * Pairs a list of UserLiteModel entries with a count. The count is set on its own and is never
 * computed from the list size. With no @SerializedName, Gson maps the keys "count" and "data" by
 * field name.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

public class UserLiteModelWrapper implements Serializable {

    public long count;
    public List<UserLiteModel> data;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public List<UserLiteModel> getData() {
        return data;
    }

    public void setData(List<UserLiteModel> data) {
        this.data = data;
    }
}
