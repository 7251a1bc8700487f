package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the help content for a welcome screen: a list of bullet points, a help video URL and a
 * YouTube video id. Each is a plain public field with a getter and setter.
 */
public class WelcomeUserLiteModel implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored or sent serialized copies readable as long as this
	 * value stays the same; changing it breaks compatibility with them.
	 */
	public static final long serialVersionUID = 5442086809628483563L;

	public String getHelpVideoUrl() {
		return helpVideoUrl;
	}

	public void setHelpVideoUrl(String helpVideoUrl) {
		this.helpVideoUrl = helpVideoUrl;
	}

	public List<String> getHelpBulletPoints() {
		return helpBulletPoints;
	}

	public void setHelpBulletPoints(List<String> helpBulletPoints) {
		this.helpBulletPoints = helpBulletPoints;
	}

	public String getYoutubeHelpVideoId() {
		return youtubeHelpVideoId;
	}

	public void setYoutubeHelpVideoId(String youtubeHelpVideoId) {
		this.youtubeHelpVideoId = youtubeHelpVideoId;
	}

	/**
	 * A static accessor, so the id can be read without an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public List<String> helpBulletPoints;
	public String helpVideoUrl;

	public String youtubeHelpVideoId;
}
