/*
 * Describes a card with a title, description, image and a list of action options, each option
 * carrying a value and a callback made of an endpoint and a type.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenericCard implements Serializable{
	
	/**
	 * Each field carries the same pair of annotations, and the string in SerializedName matches its field
	 * name.
	 */
	@Expose
	@SerializedName("desc")
	public String desc;

	/**
	 * Expose has an effect only when the Gson instance is built to exclude fields that lack it.
	 */
	@Expose
	@SerializedName("image")
	public String image;

	@Expose
	@SerializedName("options")
	public List<ActionOptions> options;

	@Expose
	@SerializedName("title")
	public String title;

	public String getDesc() {
		return desc;
	}

	public String getImage() {
		return image;
	}

	public List<ActionOptions> getOptions() {
		return options;
	}

	public String getTitle() {
		return title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setOptions(List<ActionOptions> options) {
		this.options = options;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * A non-static inner class, so creating one with new in Java code needs an enclosing
	 * GenericCard instance.
	 */
	public class ActionOptions implements Serializable{

		@Expose
        @SerializedName("callback")
        public Callback callback;

        @Expose
        @SerializedName("value")
        public String value;

		public Callback getCallback() {
			return callback;
		}

		public String getValue() {
			return value;
		}

		public void setCallback(Callback callback) {
			this.callback = callback;
		}

		public void setValue(String value) {
			this.value = value;
		}
		
		/**
		 * Also non-static, so constructing it in Java code needs an enclosing ActionOptions
		 * instance.
		 */
		public class Callback implements Serializable{

			@Expose
			@SerializedName("endpoint")
			public String endpoint;

			@Expose
			@SerializedName("type")
			public String type;

			public String getEndpoint() {
				return endpoint;
			}

			public String getType() {
				return type;
			}

			public void setEndpoint(String endpoint) {
				this.endpoint = endpoint;
			}

			public void setType(String type) {
				this.type = type;
			}
		}
	}
}
