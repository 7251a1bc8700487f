/*
 * Carries a report request: the content id, the chosen reason string and an
 * AppConstants.ActivitySource value, each with a plain accessor pair.
 */
package com.elrevik.common.models;

import com.elrevik.common.utils.AppConstants;

import java.io.Serializable;

public class ReportAbuseRequestModel implements Serializable {

    public String contentId;
    /**
     * A free string. Nothing here ties it to a ReportAbuseReasonsDTO enumName, so any value can be
     * set.
     */
    public String reportingReason;
    public AppConstants.ActivitySource activitySource;

    public AppConstants.ActivitySource getActivitySource() {
        return activitySource;
    }

    public String getContentId() {
        return contentId;
    }

    public String getReportingReason() {
        return reportingReason;
    }

    public void setActivitySource(
        AppConstants.ActivitySource activitySource) {
        this.activitySource = activitySource;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setReportingReason(String reportingReason) {
        this.reportingReason = reportingReason;
    }
}
