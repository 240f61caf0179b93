package com.velrator.smc.internal.service.message.keytomessage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * XmlRootElement KeyToMessage: the messages of one messageResource. Each data element ties a
 * message key to its id and holds the message text once per language, for example
 * <code>&lt;data key="textE_OutOfRange" id="E0001"&gt;&lt;message language="en"&gt;...&lt;/message&gt;&lt;/data&gt;</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "data" })
@XmlRootElement(name = "KeyToMessage")
public class KeyToMessage {

	@XmlElement(name = "data")
	protected List<KeyToMessage.Data> data;

	/**
	 * Gets the data elements in document order, never null.
	 */
	public List<KeyToMessage.Data> getData() {
		if (data == null) {
			data = new ArrayList<KeyToMessage.Data>();
		}
		return this.data;
	}

	/**
	 * XmlType data.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "message" })
	public static class Data {

		@XmlElement(name = "message")
		protected List<KeyToMessage.Message> message;
		@XmlAttribute(name = "key")
		protected String key;
		@XmlAttribute(name = "id")
		protected String id;

		public String getKey() {
			return key;
		}

		public String getId() {
			return id;
		}

		/**
		 * Gets the message texts in document order, never null.
		 */
		public List<KeyToMessage.Message> getMessage() {
			if (message == null) {
				message = new ArrayList<KeyToMessage.Message>();
			}
			return this.message;
		}
	}

	/**
	 * XmlType message: the text of one data element in one language.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class Message {

		@XmlValue
		protected String value;
		@XmlAttribute(name = "language")
		protected String language;

		public String getValue() {
			return value;
		}

		public String getLanguage() {
			return language;
		}
	}
}
