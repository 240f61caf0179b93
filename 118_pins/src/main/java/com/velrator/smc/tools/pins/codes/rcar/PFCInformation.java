package com.velrator.smc.tools.pins.codes.rcar;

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
 * Root element PFCInformation: one Dependence, then any number of PFCItem, then any number of
 * PFCInitial elements. JAXB binds the fields directly, so propOrder lists field names, not XML
 * names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "pfcItems", "pfcInitialItems" })
@XmlRootElement(name = "PFCInformation")
public class PFCInformation {
	// Required only in the schema. Unmarshalling without schema validation leaves this null when
	// the element is missing.
	@XmlElement(name = "Dependence", required = true)
	protected PFCInformation.Dependence dependence;
	// Stays null until a PFCItem is unmarshalled or getPFCItems is called. Repeated elements are
	// appended in document order.
	@XmlElement(name = "PFCItem")
	protected List<PFCItem> pfcItems;
	@XmlElement(name = "PFCInitial")
	protected List<PFCInitial> pfcInitialItems;

	/**
	 * @return the dependence
	 */
	public Dependence getDependence() {
		return dependence;
	}

	/**
	 * @param dependence
	 *            the dependence to set
	 */
	public void setDependence(Dependence dependence) {
		this.dependence = dependence;
	}

	/**
	 * Gets the PFC item.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the pFCItem property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPFCItems().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PFCInformation.PFCItem }
	 * 
	 * 
	 */
	public List<PFCItem> getPFCItems() {
		// Created on first access so callers never receive null. There is no setter, so the list
		// is filled by adding to this returned instance.
		if (pfcItems == null) {
			pfcItems = new ArrayList<PFCItem>();
		}
		return this.pfcItems;
	}

	// Same live-list contract as getPFCItems, for the PFCInitial elements.
	public List<PFCInitial> getPFCInitialValueItems() {
		if (pfcInitialItems == null) {
			pfcInitialItems = new ArrayList<PFCInitial>();
		}
		return this.pfcInitialItems;
	}

	// The Dependence element's text goes to value, and its attribute, also named Dependence, goes
	// to dep.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class Dependence {
		@XmlValue
		protected String value;
		@XmlAttribute(name = "Dependence")
		protected String dep;

		/**
		 * @return the value
		 */
		public String getValue() {
			return value;
		}

		/**
		 * @param value
		 *            the value to set
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * @return the dep
		 */
		public String getDependence() {
			return dep;
		}

		/**
		 * @param dep
		 *            the dep to set
		 */
		public void setDependence(String dep) {
			this.dep = dep;
		}

	}

	// One PFCItem element: its text is value and every other field is an attribute. Attributes are
	// unordered in XML, so propOrder names only value.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class PFCItem {
		@XmlValue
		protected String value;
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "category")
		protected String category;
		@XmlAttribute(name = "register")
		protected String register;
		// These are primitive ints, so an absent bitshift or bitvalue attribute reads as 0, which
		// cannot be told apart from an explicit 0.
		@XmlAttribute(name = "bitshift")
		protected int bitshift;
		@XmlAttribute(name = "bitvalue")
		protected int bitvalue;
		// initialValue, registerOrder, bitPos and targetRegister have getters only. Field access
		// lets JAXB fill them on unmarshal, and they are kept as unparsed strings.
		@XmlAttribute(name = "initialValue")
		protected String initialValue;
		@XmlAttribute(name = "registerOrder")
		protected String registerOrder;
		@XmlAttribute(name = "bitPos")
		protected String bitPos;
		@XmlAttribute(name = "targetRegister")
		protected String targetRegister;

		/**
		 * Gets the value of the value property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getValue() {
			return value;
		}

		public String getInitialValue() {
			return initialValue;
		}

		public String getRegisterOrder() {
			return registerOrder;
		}

		public String getBitPos() {
			return bitPos;
		}

		/**
		 * @return the targetRegister
		 */
		public String getTargetRegister() {
			return targetRegister;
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
		 * Gets the value of the category property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCategory() {
			return category;
		}

		/**
		 * Sets the value of the category property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCategory(String value) {
			this.category = value;
		}

		/**
		 * Gets the value of the register property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getRegister() {
			return register;
		}

		/**
		 * Sets the value of the register property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setRegister(String value) {
			this.register = value;
		}

		/**
		 * Gets the value of the bitshift property.
		 * 
		 */
		public int getBitShift() {
			return bitshift;
		}

		/**
		 * Sets the value of the bitshift property.
		 * 
		 */
		public void setBitShift(int value) {
			this.bitshift = value;
		}

		public int getBitValue() {
			return bitvalue;
		}

		public void setBitValue(int value) {
			this.bitvalue = value;
		}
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
	 * &lt;complexType>
	 *   &lt;simpleContent>
	 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
	 *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="regvalue" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class PFCInitial {
		// Holds the PFCInitial element text. Id and regvalue come from attributes, and regvalue is
		// kept as an unparsed string.
		@XmlValue
		protected String value;
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "regvalue")
		protected String regvalue;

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
		 * Gets the value of the regvalue property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getRegValue() {
			return regvalue;
		}

		/**
		 * Sets the value of the regvalue property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setRegValue(String value) {
			this.regvalue = value;
		}
	}
}
