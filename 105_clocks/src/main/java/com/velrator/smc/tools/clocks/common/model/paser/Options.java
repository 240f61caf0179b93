package com.velrator.smc.tools.clocks.common.model.paser;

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
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;element ref="{}option" maxOccurs="unbounded"/>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "option" })
@XmlRootElement(name = "options")
public class Options {

	// Root <options> element. With field access JAXB fills this list directly from the <option>
	// children, in document order.
	protected List<Option> option;

	/**
	 * Gets the value of the option property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the option property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOption().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Option }
	 * 
	 * 
	 */
	public List<Option> getOption() {
		// Created on first read, so callers never get null. The list returned is live, not a copy.
		if (option == null) {
			option = new ArrayList<Option>();
		}
		return this.option;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;element ref="{}Item" maxOccurs="unbounded"/>
	 * &lt;/sequence>
	 * &lt;attribute name="defaultSelection" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
	 * &lt;attribute name="enabled" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
	 * &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
	 * &lt;/restriction>
	 * &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "item" })
	public static class Option {

		// Each <Item> child becomes one Item, in document order. OptionItem keeps that order.
		@XmlElement(name = "Item")
		protected List<Item> item;
		// Must equal the id of one of this option's Items. OptionItem resolves it by id when it is
		// built.
		@XmlAttribute(name = "defaultSelection")
		protected String defaultSelection;
		// Kept as text. Consumers use Boolean.parseBoolean, so only "true" in any letter case
		// enables, and a missing attribute means disabled.
		@XmlAttribute(name = "enabled")
		protected String enabled;
		@XmlAttribute(name = "id")
		protected String id;
		// Optional. When it is null or empty, OptionItem does not index this option's items by
		// funId.
		@XmlAttribute(name = "funId")
		protected String funId;
		// Becomes OptionItem's tag key. The selected item's tagValue is paired with it.
		@XmlAttribute(name = "tag")
		protected String tag;

		/**
		 * Gets the value of the item property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the item property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getItem().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Item }
		 * 
		 * 
		 */
		public List<Item> getItem() {
			// Same lazy creation as getOption; the list returned is live.
			if (item == null) {
				item = new ArrayList<Item>();
			}
			return this.item;
		}

		/**
		 * Gets the value of the defaultSelection property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDefaultSelection() {
			return defaultSelection;
		}

		/**
		 * Sets the value of the defaultSelection property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDefaultSelection(String value) {
			this.defaultSelection = value;
		}

		/**
		 * Gets the value of the enabled property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getEnabled() {
			return enabled;
		}

		/**
		 * Sets the value of the enabled property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setEnabled(String value) {
			this.enabled = value;
		}

		/**
		 * Gets the value of the id property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getId() {
			return id;
		}

		/**
		 * Sets the value of the id property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setId(String value) {
			this.id = value;
		}

		/**
		 * Gets the value of the funId property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getFunId() {
			return funId;
		}

		/**
		 * Sets the value of the funId property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setFunId(String funId) {
			this.funId = funId;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String value) {
			this.tag = value;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
		 * &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
		 * &lt;attribute name="enabled" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
		 * &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
		 * &lt;attribute name="defaultInput" type="{http://www.w3.org/2001/XMLSchema}string" />
		 * &lt;attribute name="defaultValue" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
		 * &lt;/extension>
		 * &lt;/simpleContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "value" })
		public static class Item {

			// The element's text content, not an attribute.
			@XmlValue
			protected String value;
			// "DItem" becomes a DynamicItem and "SItem" a StaticItem. OptionItem drops other
			// values.
			@XmlAttribute(name = "type")
			protected String type;
			@XmlAttribute(name = "enabled")
			protected String enabled;
			@XmlAttribute(name = "id")
			protected String id;
			@XmlAttribute(name = "funId")
			protected String funId;
			// Not required by the schema, so it may be null. It seeds a DynamicItem's input,
			// actual value and reset target.
			@XmlAttribute(name = "defaultInput")
			protected String defaultInput;
			// Seeds a DynamicItem's starting value.
			@XmlAttribute(name = "defaultValue")
			protected String defaultValue;
			// Copied into the owning OptionItem's tagValue whenever this item is selected.
			@XmlAttribute(name = "tagValue")
			protected String tagValue;

			/**
			 * Gets the value of the value property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getValue() {
				return value;
			}

			/**
			 * Sets the value of the value property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setValue(String value) {
				this.value = value;
			}

			/**
			 * Gets the value of the type property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getType() {
				return type;
			}

			/**
			 * Sets the value of the type property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setType(String value) {
				this.type = value;
			}

			/**
			 * Gets the value of the enabled property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getEnabled() {
				return enabled;
			}

			/**
			 * Sets the value of the enabled property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setEnabled(String value) {
				this.enabled = value;
			}

			/**
			 * Gets the value of the id property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getId() {
				return id;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setId(String value) {
				this.id = value;
			}

			/**
			 * Gets the value of the funId property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getFunId() {
				return funId;
			}

			/**
			 * Sets the value of the funId property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setFunId(String funId) {
				this.funId = funId;
			}

			/**
			 * Gets the value of the defaultInput property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getDefaultInput() {
				return defaultInput;
			}

			/**
			 * Sets the value of the defaultInput property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setDefaultInput(String value) {
				this.defaultInput = value;
			}

			/**
			 * Gets the value of the defaultValue property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getDefaultValue() {
				return defaultValue;
			}

			/**
			 * Sets the value of the defaultValue property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setDefaultValue(String value) {
				this.defaultValue = value;
			}

			public String getTagValue() {
				return tagValue;
			}

			public void setTagValue(String value) {
				this.tagValue = value;
			}

		}
	}
}
