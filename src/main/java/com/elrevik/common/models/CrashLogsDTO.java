/*
 * Pairs a crash log kind from CrashLogType with a stack trace string in a Serializable bean,
 * exposed both as public fields and through plain getters and setters.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class CrashLogsDTO implements Serializable {


    /**
     *  Type of log
     *  Example : LOGOUT
     */
    public CrashLogType logType;

    /**
     * stack trace string for error message
     */
    public String stackTrace;

    public CrashLogType getLogType() {
        return logType;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setLogType(CrashLogType logType) {
        this.logType = logType;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

}
