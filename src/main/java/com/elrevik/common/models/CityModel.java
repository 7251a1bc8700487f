/*
 * id is a boxed Long, so an unset id is null rather than 0; the accessors just wrap the public
 * fields.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/** A city found by the city search. */
public class CityModel implements Serializable {

    public Long id;

    public String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
