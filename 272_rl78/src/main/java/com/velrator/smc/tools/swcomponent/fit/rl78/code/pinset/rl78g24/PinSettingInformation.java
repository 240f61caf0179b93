package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g24;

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
public class PinSettingInformation implements IPinsettingInfo {

	// With FIELD access JAXB binds these fields directly, not the accessors. propOrder lists field
	// names, so renaming a field means updating propOrder too. The XML element names stay fixed by
	// the annotations.
	@XmlElement(name = "Dependence", required = true)
	protected PinSettingInformation.Dependence dependence;
	// Stays null when the document holds no PinSettingItem element. getPinSettingItem swaps null
	// for an empty list, so code that iterates the items never sees null.
	@XmlElement(name = "PinSettingItem", required = true)
	protected List<PinSettingInformation.PinSettingItem> pinSettingItem;

	/**
	 * Gets the value of the dependence property.
	 * 
	 * @return possible object is {@link PinSettingInformation.Dependence }
	 * 
	 */
	public PinSettingInformation.Dependence getDependence() {
		// Null when the document had no Dependence element and no setter call has filled it.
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
		// The first call on an object without items creates and stores an empty list. Items added
		// later through the returned list land in this object.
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
		 * The attribute shares the name Dependence with its enclosing element. Only the annotation
		 * name ties this field to the document.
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
	 *       &lt;attribute name="PIOR0" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PMCT" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS7" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS4" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCDE" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="portPin" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
	 *       &lt;attribute name="PU" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PMCE" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIOR4" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS6" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIOR5" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIOR1" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIOR2" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIOR3" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PMCA" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PIOR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="POM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="CCS5" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="P" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *       &lt;attribute name="CCS0" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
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
		 * Like every NMTOKEN attribute here, CollapsedStringAdapter trims surrounding whitespace
		 * and collapses inner runs on unmarshal. A value written as " 1 " therefore reads as "1"
		 * and still passes the analyzer's exact string comparisons.
		 */
		@XmlAttribute(name = "PIOR0")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior0;
		/**
		 * The analyzer turns this into a bit write on the pin's port register, e.g. "PMCT2 &=
		 * 0x7FU;". "0" clears the bit, any other value sets it, and "-" or absent writes nothing.
		 */
		@XmlAttribute(name = "PMCT")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmct;
		/**
		 * Copied verbatim after "0x", so it must already be hex digits. For example, "01" becomes
		 * "CCS7 = 0x01U;". "-" or absent writes nothing.
		 */
		@XmlAttribute(name = "CCS7")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs7;
		/**
		 * The analyzer always emits this write last for a pin, after P and PU. "0" clears the
		 * pin's bit, any other value sets it.
		 */
		@XmlAttribute(name = "PM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pm;
		/**
		 * Written as a whole-register assignment, e.g. "CCS4 = 0x01U;", with no bit masking.
		 */
		@XmlAttribute(name = "CCS4")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs4;
		/**
		 * Per-port bit write, like PMCT. "0" clears the pin's bit, other values set it.
		 */
		@XmlAttribute(name = "PIM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pim;
		/**
		 * A leading "#" makes the write an &= with the remaining characters, otherwise |=. For
		 * example, "#FE" gives "CCDE &= 0xFEU;" and "01" gives "CCDE |= 0x01U;". The value itself
		 * is never inverted.
		 */
		@XmlAttribute(name = "CCDE")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccde;
		/**
		 * The analyzer removes every "P" and splits the rest into port and bit. "P27" gives port
		 * "2", bit 7, and "P120" gives port "12", bit 0. A null value makes the analyzer throw.
		 */
		@XmlAttribute(name = "portPin", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String portPin;
		/**
		 * Per-port bit write emitted after P, e.g. "PU2 |= 0x80U;".
		 */
		@XmlAttribute(name = "PU")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pu;
		/**
		 * Per-port bit write; "-" or absent writes nothing.
		 */
		@XmlAttribute(name = "PMCE")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmce;
		@XmlAttribute(name = "PIOR4")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior4;
		/**
		 * Whole-register assignment of the given hex digits.
		 */
		@XmlAttribute(name = "CCS6")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs6;
		@XmlAttribute(name = "PIOR5")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior5;
		@XmlAttribute(name = "PIOR1")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior1;
		@XmlAttribute(name = "PIOR2")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior2;
		@XmlAttribute(name = "PIOR3")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior3;
		/**
		 * Per-port bit write, emitted after POM and before PMCT.
		 */
		@XmlAttribute(name = "PMCA")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmca;
		@XmlAttribute(name = "PIOR")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior;
		/**
		 * First write emitted for a pin.
		 */
		@XmlAttribute(name = "POM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pom;
		/**
		 * Whole-register assignment of the given hex digits.
		 */
		@XmlAttribute(name = "CCS5")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs5;
		/**
		 * Output latch bit, emitted before PU, PIM and PM.
		 */
		@XmlAttribute(name = "P")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String p;
		/**
		 * No collapsing adapter, so whitespace is kept exactly. The analyzer splits on "##" and
		 * matches the literal prefixes "PinCount = " and "Rom = ". Values must look like "PinCount
		 * = 30,32##Rom = 64"; a space after a comma stops that count from matching.
		 */
		@XmlAttribute(name = "Condition")
		@XmlSchemaType(name = "anySimpleType")
		protected String condition;
		/**
		 * Whole-register assignment of the given hex digits.
		 */
		@XmlAttribute(name = "CCS0")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ccs0;
		/**
		 * Compared to the requested pin name with equals. When several items match, the first in
		 * list order wins.
		 */
		@XmlAttribute(name = "Id", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String id;

		/**
		 * Gets the value of the pior0 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIOR0() {
			return pior0;
		}

		/**
		 * Sets the value of the pior0 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIOR0(String value) {
			this.pior0 = value;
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

		/**
		 * Gets the value of the portPin property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPortPin() {
			// The analyzer calls replace on this value and indexes into the result, so it must be
			// non-null and hold at least two digits after the Ps are removed.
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
		 * Gets the value of the pior4 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIOR4() {
			return pior4;
		}

		/**
		 * Sets the value of the pior4 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIOR4(String value) {
			this.pior4 = value;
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
		 * Gets the value of the pior5 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIOR5() {
			return pior5;
		}

		/**
		 * Sets the value of the pior5 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIOR5(String value) {
			this.pior5 = value;
		}

		/**
		 * Gets the value of the pior1 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIOR1() {
			return pior1;
		}

		/**
		 * Sets the value of the pior1 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIOR1(String value) {
			this.pior1 = value;
		}

		/**
		 * Gets the value of the pior2 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIOR2() {
			return pior2;
		}

		/**
		 * Sets the value of the pior2 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIOR2(String value) {
			this.pior2 = value;
		}

		/**
		 * Gets the value of the pior3 property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIOR3() {
			return pior3;
		}

		/**
		 * Sets the value of the pior3 property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIOR3(String value) {
			this.pior3 = value;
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
		 * Gets the value of the pior property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIOR() {
			return pior;
		}

		/**
		 * Sets the value of the pior property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIOR(String value) {
			this.pior = value;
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
		 * Gets the value of the condition property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCondition() {
			// Null or empty means the item applies to every pin count and ROM size.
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
		 * Gets the value of the id property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getId() {
			// Compared case-sensitively to the requested pin name.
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

	}

}
