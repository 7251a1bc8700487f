/*
 * Extends the shared Response type with a list of per-user contest counts.
 */
package com.elrevik.common.models.tournaments;

import com.elrevik.common.models.chat.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ContestCountResponse extends Response {

    public static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so the getter returns an empty list, not null, unless the setter is
     * given null.
     */
    public List <ContestCount> contestCounts = new ArrayList<>();

    public List<ContestCount> getContestCounts() {
        return contestCounts;
    }

    public void setContestCounts(List<ContestCount> contestCounts) {
        this.contestCounts = contestCounts;
    }

    @Override
    public String toString() {
        return "ContestCountResponse [contestCounts=" + contestCounts + "]";
    }

}
