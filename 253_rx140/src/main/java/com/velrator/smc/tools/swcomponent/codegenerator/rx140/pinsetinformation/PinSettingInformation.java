package com.velrator.smc.tools.swcomponent.codegenerator.rx140.pinsetinformation;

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
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Dependence"/>
 *         &lt;element name="MPCItem" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                 &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="portPin" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="mpc" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="pmr" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="pcr" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="pidr" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="pdr" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="podr" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="odr" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "mpcItem" })
@XmlRootElement(name = "PIORInformation")
public class PinSettingInformation {

	// The XML element name comes from this annotation, not the field name. propOrder writes
	// Dependence before any MPCItem element.
	@XmlElement(name = "Dependence", required = true)
	protected PinSettingInformation.Dependence dependence;
	// Zero or more repeated MPCItem elements. The field may stay null when none are present, so
	// callers should read it through getMPCItem to get an empty list instead of null.
	@XmlElement(name = "MPCItem")
	protected List<PinSettingInformation.MPCItem> mpcItem;

	/**
	 * Gets the value of the dependence property.
	 * 
	 * @return possible object is {@link PinSettingInformation.Dependence }
	 * 
	 */
	public PinSettingInformation.Dependence getDependence() {
		return dependence;
	}

	/**
	 * Sets the value of the dependence property.
	 * 
	 * @param value
	 *            allowed object is {@link PinSettingInformation.Dependence }
	 * 
	 */
	public void setDependence(PinSettingInformation.Dependence value) {
		this.dependence = value;
	}

	/**
	 * Gets the value of the mpcItem property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the mpcItem property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMPCItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PinSettingInformation.MPCItem }
	 * 
	 * 
	 */
	public List<PinSettingInformation.MPCItem> getMPCItem() {
		// The list is created on demand and returned as the field itself, so adding to it changes
		// what gets marshalled.
		if (mpcItem == null) {
			mpcItem = new ArrayList<PinSettingInformation.MPCItem>();
		}
		return this.mpcItem;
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
	 *       &lt;attribute name="Dependence" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class Dependence {

		// Holds the element's text content. XmlValue can sit beside XmlAttribute here only because
		// the element has no child elements.
		@XmlValue
		protected String value;
		// Maps the XML attribute Dependence. The field is named dependenceV, and getDependence
		// below returns it, not the text content.
		@XmlAttribute(name = "Dependence")
		protected String dependenceV;

		/**
		 * Gets the value of the value property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getValue() {
			// Returns the text between the Dependence tags, or null when there is none.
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
		 * Gets the value of the dependenceV property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDependence() {
			// Returns the attribute value, which is separate from the element text returned by
			// getValue.
			return dependenceV;
		}

		/**
		 * Sets the value of the dependenceV property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDependence(String value) {
			this.dependenceV = value;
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
	 *       &lt;attribute name="portPin" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="mpc" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="pmr" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="pcr" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="pidr" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="pdr" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="podr" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="odr" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *     &lt;/extension>
	 *   &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class MPCItem {

		// Text content of one MPCItem element.
		@XmlValue
		protected String value;
		// XML names come only from the annotations, because access is by field. Renaming a Java
		// field keeps existing files readable; changing an annotation name, including the case of
		// "Id" or "portPin", does not.
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "portPin")
		protected String portPin;
		// All register attributes are kept as raw strings with no parsing. Each is null when the
		// attribute is absent.
		@XmlAttribute(name = "mpc")
		protected String mpc;
		@XmlAttribute(name = "pmr")
		protected String pmr;
		@XmlAttribute(name = "pcr")
		protected String pcr;
		@XmlAttribute(name = "pidr")
		protected String pidr;
		@XmlAttribute(name = "pdr")
		protected String pdr;
		@XmlAttribute(name = "podr")
		protected String podr;
		@XmlAttribute(name = "odr")
		protected String odr;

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
			// Setting null leaves the Id attribute out when marshalling.
			this.id = value;
		}

		/**
		 * Gets the value of the portPin property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPortPin() {
			return portPin;
		}

		/**
		 * Sets the value of the portPin property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPortPin(String value) {
			// Setting null leaves the portPin attribute out when marshalling.
			this.portPin = value;
		}

		/**
		 * Gets the value of the mpc property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getMpc() {
			return mpc;
		}

		/**
		 * Sets the value of the mpc property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setMpc(String value) {
			this.mpc = value;
		}

		/**
		 * Gets the value of the pmr property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPmr() {
			return pmr;
		}

		/**
		 * Sets the value of the pmr property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPmr(String value) {
			this.pmr = value;
		}

		/**
		 * Gets the value of the pcr property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPcr() {
			return pcr;
		}

		/**
		 * Sets the value of the pcr property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPcr(String value) {
			this.pcr = value;
		}

		/**
		 * Gets the value of the pidr property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPidr() {
			return pidr;
		}

		/**
		 * Sets the value of the pidr property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPidr(String value) {
			this.pidr = value;
		}

		/**
		 * Gets the value of the pdr property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPdr() {
			return pdr;
		}

		/**
		 * Sets the value of the pdr property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPdr(String value) {
			this.pdr = value;
		}

		/**
		 * Gets the value of the podr property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPodr() {
			return podr;
		}

		/**
		 * Sets the value of the podr property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPodr(String value) {
			this.podr = value;
		}

		/**
		 * Gets the value of the odr property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getOdr() {
			return odr;
		}

		/**
		 * Sets the value of the odr property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setOdr(String value) {
			this.odr = value;
		}

	}

}
