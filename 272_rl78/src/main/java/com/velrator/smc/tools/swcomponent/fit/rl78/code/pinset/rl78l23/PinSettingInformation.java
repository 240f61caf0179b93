package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78l23;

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
 * Java class for anonymous complex type.
 * 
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
public class PinSettingInformation implements IPinsettingInfo {

	// With FIELD access, JAXB reads and writes these annotated fields directly, so the XML mapping
	// depends on the field annotations and not on the getter or setter names. propOrder writes
	// Dependence before the PinSettingItem list.
	@XmlElement(name = "Dependence", required = true)
	protected Dependence dependence;
	// This field stays null until JAXB unmarshals at least one PinSettingItem or the getter
	// creates the list.
	@XmlElement(name = "PinSettingItem", required = true)
	protected List<PinSettingItem> pinSettingItem;

	/**
	 * Gets the value of the dependence property.
	 * 
	 * @return possible object is {@link Dependence }
	 * 
	 */
    public Dependence getDependence() {
		// This returns null if the element was absent or was never set.
		return dependence;
	}

	/**
	 * Sets the value of the dependence property.
	 * 
	 * @param value
	 *            allowed object is {@link Dependence }
	 * 
	 */
    public void setDependence(Dependence value) {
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
	 * Objects of the following type(s) are allowed in the list {@link PinSettingItem }
	 * 
	 * 
	 */
    public List<PinSettingItem> getPinSettingItem() {
		// The list is created on first access, so this getter never returns null. An empty list
		// makes PinsetAnalyzer.getPinsettingCode return null for every pin.
		if (pinSettingItem == null) {
			pinSettingItem = new ArrayList<PinSettingItem>();
		}
		// This is the live list, so changes made by callers are marshalled with this object.
		return this.pinSettingItem;
	}

	/**
	 * Java class for anonymous complex type.
	 * 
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
		 * Without a CollapsedStringAdapter, the attribute text keeps its whitespace exactly as it
		 * appears in the XML.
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
			// This is null when the object was built in code and not set. Unmarshalled documents
			// are expected to supply it because it is required.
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
	 * Java class for anonymous complex type.
	 * 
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
	 *       &lt;attribute name="PFOE0" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PFOE1" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PMCE" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="POM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="portPin" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
	 *       &lt;attribute name="PMCT" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PMCA" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PU" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PTDC" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS0" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS4" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS5" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS6" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS7" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCDE" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PFSEG" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="ISCLCD" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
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
		 * Condition has no collapsing adapter, so its spaces are kept. This matters because
		 * PinsetAnalyzer matches the exact prefixes "PinCount = " and "Rom = " and splits on "##",
		 * as in "PinCount = 64,80##Rom = 128". A missing or empty value means the item applies
		 * unconditionally.
		 */
		@XmlAttribute(name = "Condition")
		@XmlSchemaType(name = "anySimpleType")
		protected String condition;
		/**
		 * CollapsedStringAdapter trims the value and collapses inner whitespace on unmarshal. The
		 * result is compared with String.equals against the requested pin name, so the case must
		 * match exactly.
		 */
		@XmlAttribute(name = "Id", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String id;
		/**
		 * For this and the other per-pin NMTOKEN registers, "-" or an absent attribute means no
		 * statement is generated. "0" clears the pin's bit, and any other value sets it.
		 */
		@XmlAttribute(name = "P")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String p;
		/**
		 * The value is emitted verbatim after "0x" in an "|=" statement, so it must already be hex
		 * digits.
		 */
		@XmlAttribute(name = "PFOE0")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pfoe0;
		/**
		 * This is handled the same way as PFOE0, in a separate statement that follows PFOE0 in the
		 * output.
		 */
		@XmlAttribute(name = "PFOE1")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pfoe1;
		/**
		 * The PM statement is always generated last for a pin, after P, PU and PIM.
		 */
		@XmlAttribute(name = "PM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pm;
		/**
		 * This is a per-pin bit register. The register number and bit come from portPin, not from
		 * this value.
		 */
		@XmlAttribute(name = "PMCE")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmce;
		/**
		 * POM is the first of the per-pin bit registers written, after PFSEG and ISCLCD.
		 */
		@XmlAttribute(name = "POM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pom;
		/**
		 * portPin is required. After every "P" is removed, the last digit is the bit and the
		 * digits before it are the register number, so "P125" means register 12, bit 5, and "P31"
		 * means register 3, bit 1.
		 */
		@XmlAttribute(name = "portPin", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String portPin;
		/**
		 * This is a per-pin bit register, written after PMCA and before PMCE.
		 */
		@XmlAttribute(name = "PMCT")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmct;
		/**
		 * This is a per-pin bit register, written after POM.
		 */
		@XmlAttribute(name = "PMCA")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmca;
		/**
		 * This is a per-pin bit register, written after P.
		 */
		@XmlAttribute(name = "PU")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pu;
		/**
		 * This is a per-pin bit register, written after PU and before PM.
		 */
		@XmlAttribute(name = "PIM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pim;
		/**
		 * A leading "#" turns the statement into "&=" with the rest of the value, so "#FE" gives
		 * "PTDC &= 0xFEU;". Without "#", "|=" is used.
		 */
		@XmlAttribute(name = "PTDC")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ptdc;
		/**
		 * CCS values are assigned with "=", not OR-ed, so the whole register is overwritten. The
		 * same holds for CCS4 through CCS7.
		 */
		@XmlAttribute(name = "CCS0")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs0;
		@XmlAttribute(name = "CCS4")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs4;
		@XmlAttribute(name = "CCS5")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs5;
		@XmlAttribute(name = "CCS6")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs6;
		@XmlAttribute(name = "CCS7")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs7;
		/**
		 * CCDE follows the same "#" rule as PTDC.
		 */
		@XmlAttribute(name = "CCDE")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccde;
		/**
		 * The format is "register_bit_state". For example, "2_5_1" gives "PFSEG2 |= 0x20U;" and
		 * "2_5_0" gives "PFSEG2 &= 0xDFU;". Any state other than "0" or "1" emits nothing.
		 */
		@XmlAttribute(name = "PFSEG")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pfseg;
		/**
		 * The format is "bit_state". For example, "1_1" gives "ISCLCD |= 0x02U;". Any state other
		 * than "0" sets the bit.
		 */
		@XmlAttribute(name = "ISCLCD")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String isclcd;

		/**
		 * Gets the value of the condition property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCondition() {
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
			// Setters assign the value as given, so the whitespace collapsing applied on unmarshal
			// does not happen here.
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
		 * Gets the value of the pfoe0 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPFOE0() {
			return pfoe0;
		}

		/**
		 * Sets the value of the pfoe0 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPFOE0(String value) {
			this.pfoe0 = value;
		}

		/**
		 * Gets the value of the pfoe1 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPFOE1() {
			return pfoe1;
		}

		/**
		 * Sets the value of the pfoe1 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPFOE1(String value) {
			this.pfoe1 = value;
		}

		/**
		 * Gets the value of the pm property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPM() {
			return pm;
		}

		/**
		 * Sets the value of the pm property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPM(String value) {
			this.pm = value;
		}

		/**
		 * Gets the value of the pmce property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPMCE() {
			return pmce;
		}

		/**
		 * Sets the value of the pmce property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPMCE(String value) {
			this.pmce = value;
		}

		/**
		 * Gets the value of the pom property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPOM() {
			return pom;
		}

		/**
		 * Sets the value of the pom property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPOM(String value) {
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
			// No format check is made here. A value with fewer than two characters left after
			// removing "P" makes analysisPinItemCode throw.
			this.portPin = value;
		}

		/**
		 * Gets the value of the pmct property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPMCT() {
			return pmct;
		}

		/**
		 * Sets the value of the pmct property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPMCT(String value) {
			this.pmct = value;
		}

		/**
		 * Gets the value of the pmca property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPMCA() {
			return pmca;
		}

		/**
		 * Sets the value of the pmca property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPMCA(String value) {
			this.pmca = value;
		}

		/**
		 * Gets the value of the pu property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPU() {
			return pu;
		}

		/**
		 * Sets the value of the pu property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPU(String value) {
			this.pu = value;
		}

		/**
		 * Gets the value of the pim property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIM() {
			return pim;
		}

		/**
		 * Sets the value of the pim property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIM(String value) {
			this.pim = value;
		}

		/**
		 * Gets the value of the ptdc property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPTDC() {
			return ptdc;
		}

		/**
		 * Sets the value of the ptdc property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPTDC(String value) {
			this.ptdc = value;
		}

		/**
		 * Gets the value of the ccs0 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCCS0() {
			return ccs0;
		}

		/**
		 * Sets the value of the ccs0 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCCS0(String value) {
			this.ccs0 = value;
		}

		/**
		 * Gets the value of the ccs4 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCCS4() {
			return ccs4;
		}

		/**
		 * Sets the value of the ccs4 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCCS4(String value) {
			this.ccs4 = value;
		}

		/**
		 * Gets the value of the ccs5 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCCS5() {
			return ccs5;
		}

		/**
		 * Sets the value of the ccs5 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCCS5(String value) {
			this.ccs5 = value;
		}

		/**
		 * Gets the value of the ccs6 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCCS6() {
			return ccs6;
		}

		/**
		 * Sets the value of the ccs6 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCCS6(String value) {
			this.ccs6 = value;
		}

		/**
		 * Gets the value of the ccs7 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCCS7() {
			return ccs7;
		}

		/**
		 * Sets the value of the ccs7 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCCS7(String value) {
			this.ccs7 = value;
		}

		/**
		 * Gets the value of the pfseg property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPFSEG() {
			return pfseg;
		}

		/**
		 * Sets the value of the pfseg property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPFSEG(String value) {
			this.pfseg = value;
		}

		/**
		 * Gets the value of the isclcd property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getISCLCD() {
			return isclcd;
		}

		/**
		 * Sets the value of the isclcd property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setISCLCD(String value) {
			this.isclcd = value;
		}

		/**
		 * Gets the value of the ccde property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCCDE() {
			return ccde;
		}

		/**
		 * Sets the value of the ccde property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCCDE(String value) {
			this.ccde = value;
		}
	}
}
