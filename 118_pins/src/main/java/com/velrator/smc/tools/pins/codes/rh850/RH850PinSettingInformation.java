package com.velrator.smc.tools.pins.codes.rh850;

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
 * Root element PinSettingInformation. propOrder must repeat the field name PinSettingItem exactly,
 * capital P included. If the field is renamed without updating it, creating the JAXBContext fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "PinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class RH850PinSettingInformation {

	// Required only in the schema. Without schema validation, a missing Dependence element
	// unmarshals as null.
	@XmlElement(name = "Dependence", required = true)
	protected Dependence dependence;
	// The field shares its name with the nested class. Java keeps variable and type names apart,
	// so ArrayList<PinSettingItem> below still names the class.
	@XmlElement(name = "PinSettingItem")
	protected List<PinSettingItem> PinSettingItem;

	/**
	 * 
	 * @return the dependence
	 * 
	 */
	public Dependence getDependence() {
		return dependence;
	}

	/**
	 * 
	 * @param value
	 *            the dependence to set
	 * 
	 */
	public void setDependence(Dependence value) {
		this.dependence = value;
	}

	/**
	 * 
	 * @return the pin setting item
	 * 
	 * 
	 */
	public List<PinSettingItem> getPinSettingItem() {
		// Lazily created so callers never get null. The live list is returned and there is no
		// setter, so items are added through it.
		if (PinSettingItem == null) {
			PinSettingItem = new ArrayList<PinSettingItem>();
		}
		return this.PinSettingItem;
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

		// Holds the element text. The attribute of the same element, also called Dependence, is
		// held in the dependence field.
		@XmlValue
		protected String value;
		@XmlAttribute(name = "Dependence")
		protected String dependence;

		/**
		 * 
		 * @return the value
		 */
		public String getValue() {
			return value;
		}

		/**
		 * 
		 * @param value
		 *            the value to set
		 */
		public void setValue(String value) {
			this.value = value;
		}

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

	// One PinSettingItem element. Register values stay raw strings exactly as written in the XML,
	// and any attribute left out is null rather than a default.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class PinSettingItem {

		@XmlValue
		protected String value;
		// Attribute names are matched case-sensitively, so Condition, Id and portPin must keep
		// these exact spellings to match the XML.
		@XmlAttribute(name = "Condition")
		protected String condition;
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "portPin")
		protected String portPin;
		// Each of these attributes pairs with a J-prefixed attribute below, PMC with JPMC and so
		// on. Every field has its own accessors.
		@XmlAttribute(name = "PMC")
		protected String pmc;
		@XmlAttribute(name = "PM")
		protected String pm;
		@XmlAttribute(name = "PIPC")
		protected String pipc;
		@XmlAttribute(name = "PIBC")
		protected String pibc;
		@XmlAttribute(name = "PFCE")
		protected String pfce;
		@XmlAttribute(name = "PFCAE")
		protected String pfcae;
		@XmlAttribute(name = "PFC")
		protected String pfc;
		@XmlAttribute(name = "PBDC")
		protected String pbdc;
		@XmlAttribute(name = "JPMC")
		protected String jpmc;
		@XmlAttribute(name = "JPM")
		protected String jpm;
		@XmlAttribute(name = "JPIPC")
		protected String jpipc;
		@XmlAttribute(name = "JPIBC")
		protected String jpibc;
		@XmlAttribute(name = "JPFCE")
		protected String jpfce;
		@XmlAttribute(name = "JPFCAE")
		protected String jpfcae;
		@XmlAttribute(name = "JPFC")
		protected String jpfc;
		@XmlAttribute(name = "JPBDC")
		protected String jpbdc;
		// PCR, JPCR and APCR come last in the field list. XML attribute order does not matter, so
		// field order has no effect on reading.
		@XmlAttribute(name = "PCR")
		protected String pcr;
		@XmlAttribute(name = "JPCR")
		protected String jpcr;
		@XmlAttribute(name = "APCR")
		protected String apcr;

		/**
		 * 
		 * @return the value
		 */
		public String getValue() {
			return value;
		}

		/**
		 * 
		 * @param value
		 *            the value to set
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * @return the condition
		 */
		public String getCondition() {
			return condition;
		}

		/**
		 * @param value
		 *            the condition to set
		 */
		public void setCondition(String value) {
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
			this.portPin = value;
		}

		/**
		 * Gets the value of the JPMC property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getJPMC() {
			return jpmc;
		}

		/**
		 * Sets the value of the JPMC property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setJPMC(String value) {
			this.jpmc = value;
		}

		/**
		 * @return the jPM
		 */
		public String getJPM() {
			return jpm;
		}

		/**
		 * @param jPM
		 *            the jPM to set
		 */
		public void setJPM(String jPM) {
			this.jpm = jPM;
		}

		/**
		 * @return the jPIPC
		 */
		public String getJPIPC() {
			return jpipc;
		}

		/**
		 * @param jPIPC
		 *            the jPIPC to set
		 */
		public void setJPIPC(String jPIPC) {
			this.jpipc = jPIPC;
		}

		/**
		 * @return the jPIBC
		 */
		public String getJPIBC() {
			return jpibc;
		}

		/**
		 * @param jPIBC
		 *            the jPIBC to set
		 */
		public void setJPIBC(String jPIBC) {
			this.jpibc = jPIBC;
		}

		/**
		 * @return the jPFCE
		 */
		public String getJPFCE() {
			return jpfce;
		}

		/**
		 * @param jPFCE
		 *            the jPFCE to set
		 */
		public void setJPFCE(String jPFCE) {
			this.jpfce = jPFCE;
		}

		/**
		 * @return the jPFCAE
		 */
		public String getJPFCAE() {
			return jpfcae;
		}

		/**
		 * @param jPFCAE
		 *            the jPFCAE to set
		 */
		public void setJPFCAE(String jPFCAE) {
			this.jpfcae = jPFCAE;
		}

		/**
		 * @param value
		 *            the jPFC to set
		 */
		public void setjPFC(String value) {
			// This setter is spelled setjPFC with a lowercase j. Binding uses fields, so accessor
			// names like this one never affect the XML mapping.
			this.jpfc = value;
		}

		/**
		 * Gets the value of the JPFC property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getJPFC() {
			return jpfc;
		}

		/**
		 * Gets the value of the JPBDC property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getJPBDC() {
			return jpbdc;
		}

		/**
		 * @param jPBDC
		 *            the jPBDC to set
		 */
		public void setJPBDC(String jPBDC) {
			this.jpbdc = jPBDC;
		}

		/**
		 * @return the pMC
		 */
		public String getPMC() {
			return pmc;
		}

		/**
		 * @param PMC
		 *            the pMC to set
		 */
		public void setPMC(String PMC) {
			this.pmc = PMC;
		}

		/**
		 * @return the pM
		 */
		public String getPM() {
			return pm;
		}

		/**
		 * @param PM
		 *            the pM to set
		 */
		public void setPM(String PM) {
			this.pm = PM;
		}

		/**
		 * @return the pIPC
		 */
		public String getPIPC() {
			return pipc;
		}

		/**
		 * @param PIPC
		 *            the pIPC to set
		 */
		public void setPIPC(String PIPC) {
			this.pipc = PIPC;
		}

		/**
		 * @return the pIBC
		 */
		public String getPIBC() {
			return pibc;
		}

		/**
		 * @param PIBC
		 *            the pIBC to set
		 */
		public void setPIBC(String PIBC) {
			this.pibc = PIBC;
		}

		/**
		 * @return the pFCE
		 */
		public String getPFCE() {
			return pfce;
		}

		/**
		 * @param PFCE
		 *            the pFCE to set
		 */
		public void setPFCE(String PFCE) {
			this.pfce = PFCE;
		}

		/**
		 * @return the pFCAE
		 */
		public String getPFCAE() {
			return pfcae;
		}

		/**
		 * @param PFCAE
		 *            the pFCAE to set
		 */
		public void setPFCAE(String PFCAE) {
			this.pfcae = PFCAE;
		}

		/**
		 * Sets the value of the pfc property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPFC(String value) {
			this.pfc = value;
		}

		/**
		 * Gets the value of the pfc property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPFC() {
			return pfc;
		}

		/**
		 * @return the pBDC
		 */
		public String getPBDC() {
			return pbdc;
		}

		/**
		 * @param PBDC
		 *            the pBDC to set
		 */
		public void setPBDC(String PBDC) {
			this.pbdc = PBDC;
		}

		/**
		 * Gets the value of the JPCR property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getJPCR() {
			return jpcr;
		}

		/**
		 * Sets the value of the JPCR property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setJPCR(String value) {
			this.jpcr = value;
		}

		/**
		 * Gets the value of the APCR property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getAPCR() {
			return apcr;
		}

		/**
		 * Sets the value of the APCR property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setAPCR(String value) {
			this.apcr = value;
		}

		/**
		 * Sets the value of the PCR property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 */
		public void setPCR(String value) {
			this.pcr = value;
		}

		/**
		 * Gets the value of the PCR property.
		 * 
		 * @return possible object is {@link String }
		 */
		public String getPCR() {
			return this.pcr;
		}
	}

}
