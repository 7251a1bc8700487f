/*
 * Holds a list of PersonalizedUserFeedDTO entries that starts as null. The class name begins with
 * a lowercase letter, so references must match that spelling exactly.
 */
package com.elrevik.common.models.mallFeed;

import java.util.List;

public class personalizedUserFeedResponse {

    public List<PersonalizedUserFeedDTO> personalizedUserFeedDTOs = null;

    public List<PersonalizedUserFeedDTO> getPersonalizedUserFeedDTOs() {
        return personalizedUserFeedDTOs;
    }

    public void setPersonalizedUserFeedDTOs(List<PersonalizedUserFeedDTO> personalizedUserFeedDTOs) {
        this.personalizedUserFeedDTOs = personalizedUserFeedDTOs;
    }

}
