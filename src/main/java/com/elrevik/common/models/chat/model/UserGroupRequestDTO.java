/*
 * Request payload for creating a chat group. Its fields have no Gson annotations, so default Gson
 * reads and writes them under their Java field names. It does not implement Serializable.
 */
package com.elrevik.common.models.chat.model;

import java.util.Set;

public class UserGroupRequestDTO {

    public UserGroupRequestDTO() {
    }

    public GroupType groupType;

    public String subject;

    /**
     * Boxed Boolean, so null, meaning not sent, differs from false; its getter and setter drop the
     * "is" prefix.
     */
    public Boolean isClosedGroup;

    public String pincode;

    public String imageUrl;

    public String description;

    /**
     * A Set, so repeated member ids collapse to one entry before the request is built.
     */
    public Set<String> groupMembersXAuthIds;

    public Boolean getClosedGroup() {
        return isClosedGroup;
    }

    public void setClosedGroup(Boolean closedGroup) {
        isClosedGroup = closedGroup;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Set<String> getGroupMembersXAuthIds() {
        return groupMembersXAuthIds;
    }

    public void setGroupMembersXAuthIds(Set<String> groupMembersXAuthIds) {
        this.groupMembersXAuthIds = groupMembersXAuthIds;
    }
}
