/*
 * A serializable id and name pair; getName returns the name as stored, null when the server sent
 * none.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/** An occupation the user can pick for the profile. */
public class Occupation implements Serializable {

    public long id;

    public String name;

    public String getName() {
        return name;
    }
}
