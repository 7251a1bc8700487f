/*
 * Holds three string settings, AES_KEY, CIPHER and INIT_VECTOR, with getters and setters. It is
 * neither Serializable nor Gson-annotated, so any JSON mapping relies on the field names as
 * written.
 */
package com.elrevik.common.models;

public class AesKeysModel {

    public String AES_KEY, CIPHER, INIT_VECTOR;

    public String getAES_KEY() {
        return AES_KEY;
    }

    public String getCIPHER() {
        return CIPHER;
    }

    public String getINIT_VECTOR() {
        return INIT_VECTOR;
    }

    public void setAES_KEY(String AES_KEY) {
        this.AES_KEY = AES_KEY;
    }

    public void setCIPHER(String CIPHER) {
        this.CIPHER = CIPHER;
    }

    public void setINIT_VECTOR(String INIT_VECTOR) {
        this.INIT_VECTOR = INIT_VECTOR;
    }
}
