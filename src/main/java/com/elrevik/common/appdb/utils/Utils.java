/*
 * Checks a recorded usage session, builds a SessionBean from it and writes it synchronously
 * through the AppDB session DAO. It returns the stored bean, or null when nothing was written.
 */
package com.elrevik.common.appdb.utils;

import android.content.Context;
import android.util.Log;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.session.SessionBean;
import com.elrevik.common.appdb.entities.session.SessionType;

import java.util.concurrent.TimeUnit;

public class Utils {

    public static final int THRESHOLD_SESSION_TIME_IN_SECONDS = 60*60;
    public static final long HOURS_1_IN_MILLIS = 60*60*1000;
    public static final long HOURS_24_IN_MILLIS = 60*60*24*1000;

    /**
     * Returns null without storing when the duration exceeds 86,400,000 ms, when context or type
     * is null, or when start, end or duration is zero or less. End is not compared with start, and
     * a null appId leaves the bean's app id at its default.
     */
    public static SessionBean createSessionBeanAndInsert(Context context, Long appId, long startMillis, long endMillis, long timeSpentInMillis, SessionType sessionType) {
        if (timeSpentInMillis > TimeUnit.HOURS.toMillis(24))
        {
            return null;
        }
        // Logging comes before the null and positivity checks, so those rejected inputs are still
        // logged; only the over-24-hour case returns first.
        Log.d("sessionRecorded",sessionType+" : "+timeSpentInMillis);
        SessionBean sessionBean = null;
        if (context != null && startMillis > 0 && endMillis > 0 && timeSpentInMillis > 0 && sessionType != null) {
            sessionBean = new SessionBean();
            sessionBean.setStartMillis(startMillis);
            sessionBean.setEndMillis(endMillis);
            sessionBean.setTimeSpentInMillis(timeSpentInMillis);
            sessionBean.setSessionType(sessionType);
            if (appId != null)
            {
                sessionBean.setAppId(appId);
            }
            // a single session is capped at one hour
            if (sessionBean.getTimeSpentInMillis() >= HOURS_1_IN_MILLIS)
            {
                // A 90-minute session (5,400,000 ms) is stored as 3,600,000 ms, while start and
                // end keep the values passed in.
                sessionBean.setTimeSpentInMillis(HOURS_1_IN_MILLIS);
            }
            AppDB.getInstance(context).sessionBeanDao().insert(sessionBean);
        }
        return sessionBean;
    }
}
