/*
 * Describes a chat group that is both parsed from JSON and stored as a row in the Room table
 * "payboard_chat_group_list". Fields with @ColumnInfo become columns, and those marked @Ignore
 * exist only in memory or JSON. The local-only fields lastMessage, lastmessageTime and
 * messageCount have no @Expose, so an expose-only Gson skips them. The no-argument constructor
 * seeds id, so Room's @NonNull key holds even before any data is filled in.
 */
package com.elrevik.common.models.chat.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "payboard_chat_group_list")
public class UserGroupData extends ChatMarker implements Serializable{


    /**
     * Primary key mapped to column group_id; it must never be null, and the constructor sets it to
     * 0 for that reason.
     */
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "group_id")
    @PrimaryKey @NonNull
    public Long id;

    @Expose
    @SerializedName("groupType")
    @ColumnInfo(name = "group_type")
    public String groupType;

    @Expose
    @SerializedName("imageUrl")
    @ColumnInfo(name = "image_url")
    public String imageUrl;

    @Expose
    @SerializedName("description")
    @ColumnInfo(name = "description")
    public String description;

    @Expose
    @SerializedName("subject")
    @ColumnInfo(name = "subject")
    public String subject;

    @Expose
    @SerializedName("isClosedGroup")
    @ColumnInfo(name = "isClosedGroup")
    public boolean isClosedGroup;

    @SerializedName("isGroupMember")
    @Ignore
    public boolean isGroupMember;

    /**
     * This field and the two after it are Room columns kept only on the device, with no JSON
     * annotations.
     */
    @ColumnInfo(name = "last_message")
    public String lastMessage;

    @ColumnInfo(name = "last_message_time")
    public long lastmessageTime = 0;

    @ColumnInfo(name = "messageCount")
    public int messageCount = 0;

    /**
     * Held only in memory, since Room ignores it, and it keeps 0 unless the JSON supplies
     * "updateVCode".
     */
    @SerializedName("updateVCode")
    @Ignore
    public int updateVCode = 0;

    public boolean isGroupMember() {
        return isGroupMember;
    }

    public void setGroupMember(boolean groupMember) {
        isGroupMember = groupMember;
    }

    public int getUpdateVCode() {
        return updateVCode;
    }

    public void setUpdateVCode(int updateVCode) {
        this.updateVCode = updateVCode;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public long getLastmessageTime() {
        return lastmessageTime;
    }

    /**
     * Also copies the time into the inherited field lastmsgTime, so both fields stay equal;
     * assigning lastmessageTime directly skips that copy.
     */
    public void setLastmessageTime(long lastmessageTime) {
        this.lastmessageTime = lastmessageTime;
        lastmsgTime = lastmessageTime;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }


    /**
     * Defaults to 0L, so the count is non-null unless the JSON sends an explicit null; Room does
     * not store it.
     */
    @SerializedName("groupMemberCount")
    @Ignore
    public Long groupMemberCount = 0L;

    

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * An inner (non-static) class, so it keeps a reference to an enclosing UserGroupData, and
     * `new` needs such an instance. Java serialization of a Creator also writes out that outer
     * object.
     */
    public class Creator implements Serializable {

        @Expose
        @SerializedName("phone")
        public String phone;
        @Expose
        @SerializedName("profileImageUrl")
        public String profileImageUrl;
        @Expose
        @SerializedName("lastName")
        public String lastName;
        @Expose
        @SerializedName("nickName")
        public String nickName;
        @Expose
        @SerializedName("userName")
        public String userName;
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("countryCode")
        public String countryCode;
        @Expose
        @SerializedName("isOTPVerified")
        public Boolean isOTPVerified;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }

        public void setProfileImageUrl(String profileImageUrl) {
            this.profileImageUrl = profileImageUrl;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Boolean getOTPVerified() {
            return isOTPVerified;
        }

        public void setOTPVerified(Boolean OTPVerified) {
            isOTPVerified = OTPVerified;
        }
    }

    /**
     * Room ignores this field, so a group loaded from the table has a null creator until it is set
     * from JSON or code.
     */
    @Expose
    @SerializedName("creator")
    @Ignore
    public Creator creator;


    /**
     * Starts as null rather than an empty list, and Room never stores it, so callers must
     * null-check it.
     */
    @Expose
    @SerializedName("groupMembers")
    @Ignore
    public List<ChatGroupMembers> groupMembers = null;

    public boolean isClosedGroup() {
        return isClosedGroup;
    }

    public void setClosedGroup(boolean closedGroup) {
        isClosedGroup = closedGroup;
    }

    public UserGroupData() {
        this.id = (long) 0;
        this.lastmessageTime = 0;
        this.messageCount = 0;
    }


    public Creator getCreator() {
        return creator;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }


    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Long getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(Long groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public List<ChatGroupMembers> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<ChatGroupMembers> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
