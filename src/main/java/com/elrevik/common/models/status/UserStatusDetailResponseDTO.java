/*
 * Describes one user's statuses for a detail view: the user's name, a position marking the last
 * status viewed, and the list of status media entries.
 */
package com.elrevik.common.models.status;

import java.io.Serializable;
import java.util.List;

public class UserStatusDetailResponseDTO implements Serializable {

    public String userName;

    /**
     * Boxed, so it stays null until set, which is distinct from a stored index of 0.
     */
    public Integer lastViewedStatusIndex;

    public List<UserStatusMediaDTO> userStatusMediaDTO;

    public Integer getLastViewedStatusIndex() {
        return lastViewedStatusIndex;
    }

    public String getUserName() {
        return userName;
    }

    public List<UserStatusMediaDTO> getUserStatusMediaDTO() {
        return userStatusMediaDTO;
    }

    public void setLastViewedStatusIndex(Integer lastViewedStatusIndex) {
        this.lastViewedStatusIndex = lastViewedStatusIndex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatusMediaDTO(List<UserStatusMediaDTO> userStatusMediaDTO) {
        this.userStatusMediaDTO = userStatusMediaDTO;
    }
}
