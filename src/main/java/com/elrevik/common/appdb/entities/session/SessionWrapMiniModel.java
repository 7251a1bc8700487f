/*
 * Plain holder, not a Room entity, carrying a timestamp, a total time and per-category times as
 * longs, plus a Long-to-Long map. All values come in through the eleven-argument constructor or
 * the setters. The class computes nothing, so it never checks that the category times add up to
 * the total. It has no no-argument constructor.
 */
package com.elrevik.common.appdb.entities.session;

import java.util.Map;

public class SessionWrapMiniModel {

    public long timeStamp;

    public long totalTimeSpentInMillis;

    public long totalTimeSpentInMiniApps;

    public long totalTimeSpentInBrowser;

    public long totalTimeSpentInKeyBoard;

    public long totalTimeSpentInChat;

    public long totalTimeSpentInHome;

    public long totalTimeSpentInMall91;

    public long totalTimeSpentInSocial;

    /**
     * A separate bucket filled by the caller; nothing here derives it from the total minus the
     * other categories.
     */
    public long totalTimeSpentInOther;

    /**
     * May be null. The constructor and setter keep the caller's map reference rather than a copy,
     * and the getter hands the same reference back, so a change made through any holder shows up
     * in all of them.
     */
    public Map<Long,Long> applicationIdTimeSpentMap;

    /**
     * Ten longs come first: the timestamp, the total, then the eight category times in the order
     * the fields are declared, with the map last. Swapping two compiles silently, so check each
     * position against its field. For example, 60000 as the second argument and 20000 as the third
     * set totalTimeSpentInMillis to 60000 and totalTimeSpentInMiniApps to 20000.
     */
    public SessionWrapMiniModel(long timeStamp, long totalTimeSpentInMillis, long totalTimeSpentInMiniApps,
                                long totalTimeSpentInBrowser, long totalTimeSpentInKeyBoard,
                                long totalTimeSpentInChat, long totalTimeSpentInHome, long totalTimeSpentInMall91,
                                long totalTimeSpentInSocial, long totalTimeSpentInOther,Map<Long, Long> applicationIdTimeSpentMap) {
        this.timeStamp = timeStamp;
        this.totalTimeSpentInMillis = totalTimeSpentInMillis;
        this.totalTimeSpentInMiniApps = totalTimeSpentInMiniApps;
        this.totalTimeSpentInBrowser = totalTimeSpentInBrowser;
        this.totalTimeSpentInKeyBoard = totalTimeSpentInKeyBoard;
        this.totalTimeSpentInChat = totalTimeSpentInChat;
        this.totalTimeSpentInHome = totalTimeSpentInHome;
        this.totalTimeSpentInMall91 = totalTimeSpentInMall91;
        this.totalTimeSpentInSocial = totalTimeSpentInSocial;
        this.totalTimeSpentInOther = totalTimeSpentInOther;
        this.applicationIdTimeSpentMap = applicationIdTimeSpentMap;
    }

    public Map<Long, Long> getApplicationIdTimeSpentMap() {
        return applicationIdTimeSpentMap;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getTotalTimeSpentInBrowser() {
        return totalTimeSpentInBrowser;
    }

    public long getTotalTimeSpentInChat() {
        return totalTimeSpentInChat;
    }

    public long getTotalTimeSpentInHome() {
        return totalTimeSpentInHome;
    }

    public long getTotalTimeSpentInKeyBoard() {
        return totalTimeSpentInKeyBoard;
    }

    public long getTotalTimeSpentInMall91() {
        return totalTimeSpentInMall91;
    }

    /**
     * Returns the total exactly as it was passed in; it is not the sum of the category getters.
     */
    public long getTotalTimeSpentInMillis() {
        return totalTimeSpentInMillis;
    }

    public long getTotalTimeSpentInMiniApps() {
        return totalTimeSpentInMiniApps;
    }

    public long getTotalTimeSpentInOther() {
        return totalTimeSpentInOther;
    }

    public long getTotalTimeSpentInSocial() {
        return totalTimeSpentInSocial;
    }

    public void setApplicationIdTimeSpentMap(Map<Long, Long> applicationIdTimeSpentMap) {
        this.applicationIdTimeSpentMap = applicationIdTimeSpentMap;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalTimeSpentInBrowser(long totalTimeSpentInBrowser) {
        this.totalTimeSpentInBrowser = totalTimeSpentInBrowser;
    }

    public void setTotalTimeSpentInChat(long totalTimeSpentInChat) {
        this.totalTimeSpentInChat = totalTimeSpentInChat;
    }

    public void setTotalTimeSpentInHome(long totalTimeSpentInHome) {
        this.totalTimeSpentInHome = totalTimeSpentInHome;
    }

    public void setTotalTimeSpentInKeyBoard(long totalTimeSpentInKeyBoard) {
        this.totalTimeSpentInKeyBoard = totalTimeSpentInKeyBoard;
    }

    public void setTotalTimeSpentInMall91(long totalTimeSpentInMall91) {
        this.totalTimeSpentInMall91 = totalTimeSpentInMall91;
    }

    public void setTotalTimeSpentInMillis(long totalTimeSpentInMillis) {
        this.totalTimeSpentInMillis = totalTimeSpentInMillis;
    }

    public void setTotalTimeSpentInMiniApps(long totalTimeSpentInMiniApps) {
        this.totalTimeSpentInMiniApps = totalTimeSpentInMiniApps;
    }

    public void setTotalTimeSpentInOther(long totalTimeSpentInOther) {
        this.totalTimeSpentInOther = totalTimeSpentInOther;
    }

    public void setTotalTimeSpentInSocial(long totalTimeSpentInSocial) {
        this.totalTimeSpentInSocial = totalTimeSpentInSocial;
    }
}
