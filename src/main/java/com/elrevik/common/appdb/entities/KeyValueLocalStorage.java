/*
 * Room entity for a key-value table where each row is addressed by keyName and holds its value in
 * one of four typed nullable columns: string, integer, boolean or double. Each of the four @Ignore
 * constructors fills the key and a single value column, leaving the other three null. Room builds
 * rows through the public no-argument constructor and the public fields. lastUpdatedMillis is set
 * by no constructor, so callers set it through its setter or field.
 */
package com.elrevik.common.appdb.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "key_value_local_storage")
public class KeyValueLocalStorage {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "keyName")
    public String keyName;

    @ColumnInfo(name = "stringValue")
    public String stringValue;

    @ColumnInfo(name = "intValue")
    public Integer intValue;

    @ColumnInfo(name = "booleanValue")
    public Boolean booleanValue;

    @ColumnInfo(name = "doubleValue")
    public Double doubleValue;

    @ColumnInfo(name = "lastUpdatedMillis")
    public Long lastUpdatedMillis;

    public Boolean getBooleanValue() {
        return booleanValue;
    }

    public Double getDoubleValue() {
        return doubleValue;
    }

    public Integer getIntValue() {
        return intValue;
    }

    @NonNull
    public String getKeyName() {
        return keyName;
    }

    public Long getLastUpdatedMillis() {
        return lastUpdatedMillis;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setBooleanValue(Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public void setDoubleValue(Double doubleValue) {
        this.doubleValue = doubleValue;
    }

    public void setIntValue(Integer intValue) {
        this.intValue = intValue;
    }

    public void setKeyName(@NonNull String keyName) {
        this.keyName = keyName;
    }

    public void setLastUpdatedMillis(Long lastUpdatedMillis) {
        this.lastUpdatedMillis = lastUpdatedMillis;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * Overloads are picked by static type: new KeyValueLocalStorage("k", 5) boxes to Integer and
     * fills intValue, 5.0 fills doubleValue, and true fills booleanValue. A bare null second
     * argument matches all four overloads and does not compile, so pass a typed variable instead.
     */
    @Ignore
    public KeyValueLocalStorage(@NonNull String keyName, String stringValue) {
        this.keyName = keyName;
        this.stringValue = stringValue;
    }

    @Ignore
    public KeyValueLocalStorage(@NonNull String keyName, Integer intValue) {
        this.keyName = keyName;
        this.intValue = intValue;
    }

    @Ignore
    public KeyValueLocalStorage(@NonNull String keyName, Boolean booleanValue) {
        this.keyName = keyName;
        this.booleanValue = booleanValue;
    }

    @Ignore
    public KeyValueLocalStorage(@NonNull String keyName, Double doubleValue) {
        this.keyName = keyName;
        this.doubleValue = doubleValue;
    }

    public KeyValueLocalStorage() { }
}
