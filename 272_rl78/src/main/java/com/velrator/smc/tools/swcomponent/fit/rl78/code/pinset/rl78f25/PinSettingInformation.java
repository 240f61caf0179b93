package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f25;

import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsettingInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 *         &lt;element ref="{}PinSettingItem" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "pinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation implements IPinsettingInfo{

	// Required only in the schema sense. If the XML lacks this element, the field stays null and
	// getDependence returns null.
	@XmlElement(name = "Dependence", required = true)
	protected PinSettingInformation.Dependence dependence;
	// The schema allows one or more items, kept in document order. PinsetAnalyzer scans them in
	// that order and takes the first match.
	@XmlElement(name = "PinSettingItem", required = true)
	protected List<PinSettingInformation.PinSettingItem> pinSettingItem;

	/**
	 * Gets the value of the dependence property.
	 * 
	 * @return possible object is {@link PinSettingInformation.Dependence }
	 * 
	 */
	public PinSettingInformation.Dependence getDependence() {
		// May be null; nothing in this class fills in a default.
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
	 * Gets the value of the pinSettingItem property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the pinSettingItem property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPinSettingItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PinSettingInformation.PinSettingItem }
	 * 
	 * 
	 */
	public List<PinSettingInformation.PinSettingItem> getPinSettingItem() {
		// The list is created lazily, so this getter never returns null. Later calls return the
		// same instance, so edits made through it persist in the model.
		if (pinSettingItem == null) {
			pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
		}
		return this.pinSettingItem;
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
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;attribute name="Dependence" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	@XmlRootElement(name = "Dependence")
	public static class Dependence {

		/**
		 * The element and its attribute share the name, so the XML reads as Dependence
		 * Dependence="...". The value is kept as text with no whitespace handling.
		 */
		@XmlAttribute(name = "Dependence", required = true)
		@XmlSchemaType(name = "anySimpleType")
		protected String dependence;

		/**
		 * Gets the value of the dependence property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDependence() {
			return dependence;
		}

		/**
		 * Sets the value of the dependence property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDependence(String value) {
			this.dependence = value;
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
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
	 *       &lt;attribute name="P" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIOR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="POM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="portPin" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
	 *       &lt;attribute name="PMC" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="TSPMC" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PITHL" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	@XmlRootElement(name = "PinSettingItem")
	public static class PinSettingItem {

		/**
		 * Unlike the other attributes, this one has no collapsing adapter, so spaces are kept
		 * exactly as written. That matters because PinsetAnalyzer matches the literal prefixes
		 * "PinCount = " and "Rom = " and splits on "##" and ",". A null or empty value makes the
		 * item apply to every device.
		 */
		@XmlAttribute(name = "Condition")
		@XmlSchemaType(name = "anySimpleType")
		protected String condition;
		/**
		 * Leading and trailing whitespace is removed and inner runs become a single space. The
		 * result is compared with the requested pin name by exact equality.
		 */
		@XmlAttribute(name = "Id", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String id;
		/**
		 * For this and the other register attributes, PinsetAnalyzer treats a missing value or "-"
		 * as no write. A value of "0" clears the pin's bit and any other value sets it.
		 */
		@XmlAttribute(name = "P")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String p;
		@XmlAttribute(name = "PIOR")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior;
		@XmlAttribute(name = "PM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pm;
		@XmlAttribute(name = "POM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pom;
		/**
		 * Expected as "P" followed by a register number and one final bit digit. At least two
		 * characters must remain once every "P" is removed, or code generation throws.
		 */
		@XmlAttribute(name = "portPin", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String portPin;
		@XmlAttribute(name = "PMC")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmc;
		@XmlAttribute(name = "PIM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pim;
		@XmlAttribute(name = "TSPMC")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String tspmc;
		@XmlAttribute(name = "PITHL")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pithl;

		/**
		 * Gets the value of the condition property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCondition() {
			// Returns the raw text with original spacing, or null when the attribute was absent.
			return condition;
		}

		/**
		 * Sets the value of the condition property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCondition(String value) {
			// Setting null or an empty string makes the item unconditional for pin count and ROM
			// size.
			this.condition = value;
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
			// Id and portPin are required by the schema. With null here, getPinsettingCode can
			// never select the item, since it compares them by equality against non-null
			// arguments.
			this.id = value;
		}

		/**
		 * Gets the value of the p property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getP() {
			return p;
		}

		/**
		 * Sets the value of the p property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setP(String value) {
			this.p = value;
		}

		/**
		 * Gets the value of the pior property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPior() {
			return pior;
		}

		/**
		 * Sets the value of the pior property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPior(String value) {
			this.pior = value;
		}

		/**
		 * Gets the value of the pm property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPm() {
			return pm;
		}

		/**
		 * Sets the value of the pm property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPm(String value) {
			this.pm = value;
		}

		/**
		 * Gets the value of the pom property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPom() {
			return pom;
		}

		/**
		 * Sets the value of the pom property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPom(String value) {
			this.pom = value;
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
			// The bit part is one character, so only bits 0 to 9 can be expressed.
			this.portPin = value;
		}

		/**
		 * Gets the value of the pmc property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPmc() {
			return pmc;
		}

		/**
		 * Sets the value of the pmc property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPmc(String value) {
			// Use "-" or null to suppress the PMC statement for this pin, and "0" to emit a
			// clearing statement.
			this.pmc = value;
		}

		/**
		 * Gets the value of the pim property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPim() {
			return pim;
		}

		/**
		 * Sets the value of the pim property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPim(String value) {
			this.pim = value;
		}

		/**
		 * Gets the value of the tspmc property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getTspmc() {
			return tspmc;
		}

		/**
		 * Sets the value of the tspmc property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setTspmc(String value) {
			this.tspmc = value;
		}

		/**
		 * Gets the value of the pithl property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPithl() {
			return pithl;
		}

		/**
		 * Sets the value of the pithl property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPithl(String value) {
			this.pithl = value;
		}

	}

}
