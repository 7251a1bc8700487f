/*
 * The no-argument constructor lets Gson create entries from the server's list, with keys id,
 * language_code and language. The three-argument constructor builds entries in code, and select
 * starts false either way.
 */
package com.elrevik.common.models;

import java.io.Serializable;

/** A language the app can be shown in, as the server lists it. */
public class Language implements Serializable {

    public String id;

    public String language_code;

    public String language;

    /** Set locally while the language list is shown; not sent by the server. */
    public boolean select;

    public Language() {
    }

    public Language(String id, String language_code, String language) {
        this.id = id;
        this.language_code = language_code;
        this.language = language;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public String getLanguage() {
        return language;
    }
}
