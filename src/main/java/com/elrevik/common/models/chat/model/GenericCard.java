package com.elrevik.common.models.chat.model;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

import java.io.Serializable;
import java.util.List;

public class GenericCard implements Serializable{
	
	/**
	 * Each field carries the same pair of annotations, and the string in c_2 matches its field
	 * name.
	 */
	@a_2
	@c_2("desc")
	public String desc;

	@a_2
	@c_2("image")
	public String image;

	@a_2
	@c_2("options")
	public List<ActionOptions> options;

	@a_2
	@c_2("title")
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
	 * An inner class, not a static one, so each instance holds a reference to its enclosing
	 * GenericCard and can only be built from one.
	 */
	public class ActionOptions implements Serializable{

		@a_2
        @c_2("callback")
        public Callback callback;

        @a_2
        @c_2("value")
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
		 * Also an inner class, so creating one needs an ActionOptions instance, which in turn
		 * needs a GenericCard.
		 */
		public class Callback implements Serializable{

			@a_2
			@c_2("endpoint")
			public String endpoint;

			@a_2
			@c_2("type")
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
