/*
 * Room entity for table payboard_connections_list describing one chat connection: channel, XMPP
 * user id, name, image and contact details, last message text, time and count, plus flags for
 * chat, title, loader, local-contact and pin-to-top rows. The supported media types are kept in
 * two forms: Room ignores the List field, while chatSupportedMedia holds the same list as a JSON
 * string. setSupportedMediatypes writes that JSON and getSupportedMediatypes rebuilds the list
 * from it with Jackson. setLastmessageTime also copies the time into the inherited lastmsgTime
 * field of ChatMarker, so the two stay in step only when that setter is used.
 */
package com.elrevik.common.models.chat.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.annotations.SerializedName;

import com.elrevik.common.appdb.entities.session.DataMapTypeConverter;
import com.elrevik.common.appdb.entities.session.HomeDataActionTypeConverter;
import com.elrevik.common.appdb.entities.session.MiniAppModelTypeConverter;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Extends ChatMarker, whose lastmsgTime field setLastmessageTime keeps equal to lastmessageTime;
 * assigning the public field directly skips that copy.
 */
@Entity(tableName = "payboard_connections_list")
public class ConnectionData extends ChatMarker implements Serializable{

	public static final long serialVersionUID = 1L;

	@ColumnInfo(name = "appIconUrl")
	public String appIconUrl;
	@ColumnInfo(name = "channel_id")
	public String channelId;
	@ColumnInfo(name = "chatConnectionStatus")
	public String chatConnectionStatus;
	@ColumnInfo(name = "chatEnabled")
	public boolean chatEnabled;
	@ColumnInfo(name = "chat_supported_media")
	public String chatSupportedMedia;
	@ColumnInfo(name = "city")
	public String city;
	@ColumnInfo(name = "clickUrl")
	public String clickUrl;
	@ColumnInfo(name = "contactNo")
	public String contactNo;
	/**
	 * Room stores the map through DataMapTypeConverter, since it has no built-in column type for a
	 * Map.
	 */
	@TypeConverters(DataMapTypeConverter.class)
	@ColumnInfo(name = "dataMap")
	public Map<String,String> dataMap;
	@ColumnInfo(name = "image_url")
	public String image;
	@ColumnInfo(name = "last_message")
	public String lastMessage;
	@ColumnInfo(name = "last_message_time")
	public long lastmessageTime;
	@ColumnInfo(name = "miniAppModel")
	@TypeConverters(MiniAppModelTypeConverter.class)
	public MiniAppModel miniAppModel;
	@ColumnInfo(name = "money91User")
	public boolean money91User;
	/**
	 * Gson reads and writes this field under the JSON key "type", and Room uses the same column
	 * name, converting the enum with HomeDataActionTypeConverter.
	 */
	@SerializedName("type")
	@ColumnInfo(name = "type")
	@TypeConverters(HomeDataActionTypeConverter.class)
	public HomeDataActionType homeDataActionType;

	@ColumnInfo(name = "user_name")
	public String name = "user";

	@ColumnInfo(name = "eventName")
	public String eventName;

	/**
	 * Not persisted by Room; chatSupportedMedia carries the same data as JSON, and the getter
	 * refills this field from it.
	 */
	@Ignore
	public List<MediaType> supportedMediatypes;

	/**
	 * With autoGenerate, Room assigns the key on insert when uid is still 0.
	 */
	@NonNull
	@PrimaryKey (autoGenerate = true)
	public int uid;
	@ColumnInfo(name = "xmpp_user_id")
	public String xmppUserId;

	@ColumnInfo(name = "messageCount")
	public int messageCount;

	@ColumnInfo(name = "isTitle")
	public boolean isTitle;

	/**
	 * Kept out of the table, so a row read back from the database always has it false.
	 */
	@Ignore
	public boolean isLoader;

	@ColumnInfo(name = "isLocalContact")
	public boolean isLocalContact;

	@ColumnInfo(name = "showOnTop")
	public boolean showOnTop;

	public String getAppIconUrl() {
        return appIconUrl;
    }

	public String getChannelId() {
        return channelId;
    }

	public String getChatConnectionStatus() {
        return chatConnectionStatus;
    }

	public String getChatSupportedMedia() {
        return chatSupportedMedia;
    }

	public String getCity() {
        return city;
    }

	public String getClickUrl() {
        return clickUrl;
    }

	public String getContactNo() {
        return contactNo;
    }

	public Map<String, String> getDataMap() {
        return dataMap;
    }

	public String getEventName() {
        return eventName;
    }

	public HomeDataActionType getHomeDataActionType() {
        return homeDataActionType;
    }

	public String getImage() {
        return image;
    }

	public boolean getIsLocalContact() {
        return isLocalContact;
    }

	public String getLastMessage() {
        return lastMessage;
    }

	public long getLastmessageTime() {
        return lastmessageTime;
    }

	public int getMessageCount() {
        return messageCount;
    }

	public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

	public String getName() {
		return name;
	}

	// Rebuilds the media list from its stored JSON form
	public List<MediaType> getSupportedMediatypes() {
		try {
			// With no stored JSON the parse is skipped, and whatever list was last set is
			// returned, possibly null.
			if(chatSupportedMedia != null) {
				// A new ObjectMapper is built on each call; the collection type tells Jackson to
				// produce a List of MediaType rather than a list of maps.
				ObjectMapper jsonMapper = new ObjectMapper();
				supportedMediatypes = jsonMapper.readValue(chatSupportedMedia, jsonMapper.getTypeFactory().constructCollectionType(List.class, MediaType.class));
			}
		}catch (Exception e){
			// unparsable JSON keeps the previous list
		}
		// Each call with stored JSON replaces the cached list, so edits made to a previously
		// returned list are lost on the next call.
		return supportedMediatypes;
	}

    public int getUid() {
        return uid;
    }

	public String getXmppUserId() {
        return xmppUserId;
    }

	public boolean isChatEnabled() {
        return chatEnabled;
    }

	public boolean isLoader() {
        return isLoader;
    }

	public boolean isMoney91User() {
        return money91User;
    }

	public boolean isShowOnTop() {
        return showOnTop;
    }

	public boolean isTitle() {
        return isTitle;
    }

	public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

	public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

	public void setChatConnectionStatus(String chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }

	public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

	public void setChatSupportedMedia(String chatSupportedMedia) {
        this.chatSupportedMedia = chatSupportedMedia;
    }

	public void setCity(String city) {
        this.city = city;
    }

	public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

	public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

	public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

	public void setEventName(String eventName) {
        this.eventName = eventName;
    }

	public void setHomeDataActionType(HomeDataActionType homeDataActionType) {
        this.homeDataActionType = homeDataActionType;
    }

	public void setImage(String image) {
        this.image = image;
    }

	public void setIsLocalContact(boolean isLocalContact) {
        this.isLocalContact = isLocalContact;
    }

	public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

	public void setLastmessageTime(long lastmessageTime) {
        this.lastmessageTime = lastmessageTime;
        // Keeps ChatMarker's lastmsgTime equal to this value; without this line the inherited time
        // would go stale.
        lastmsgTime = lastmessageTime;
    }

	public void setLoader(boolean isLoader) {
        this.isLoader = isLoader;
    }

	public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

	public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

	public void setMoney91User(boolean money91User) {
        this.money91User = money91User;
    }

	public void setName(String name) {
		this.name = name;
	}

	public void setShowOnTop(boolean showOnTop) {
        this.showOnTop = showOnTop;
    }

	public void setSupportedMediatypes(List<MediaType> supportedMediatypes) {
        this.supportedMediatypes = supportedMediatypes;
		// Serialises the list into chatSupportedMedia, the column Room stores; Jackson writes a
		// null list as the text null, which the getter later reads back as a null list.
		try {
			chatSupportedMedia = new ObjectMapper().writeValueAsString(supportedMediatypes);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

	public void setUid(int uid) {
        this.uid = uid;
    }

	public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

}
