package com.velrator.smc.tools.pins.rl78.codes;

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
 * JAXB binding for the PinSettingInformation root element. With FIELD access, the field
 * annotations drive reading and writing, not the getters and setters. propOrder names Java fields,
 * so "PinSettingItem" must keep the exact spelling of the field below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"dependence",
		"PinSettingItem"
})
@XmlRootElement(name = "PinSettingInformation")
public class RL78PinSettingInformation {

	// required only describes the schema. getDependence can still return null when the Dependence
	// element is absent.
	@XmlElement(name = "Dependence", required = true)
	protected Dependence dependence;
	// Each PinSettingItem child element becomes one list entry, in document order. The field stays
	// null until an item is read or getPinSettingItem is called.
	@XmlElement(name = "PinSettingItem")
	protected List<PinSettingItem> PinSettingItem;

	/**
	 * ƒQƒbƒ^[ dependence ‚ğæ“¾‚µ‚Ü‚·B
	 * 
	 * @return
	 *         ‰Â‚È‚é {@link Dependence }
	 * 
	 */
	public Dependence getDependence() {
		return dependence;
	}

	/**
	 * ƒZƒbƒ^[ dependence ‚ğİ’è‚µ‚Ü‚·B
	 * 
	 * @param value
	 *            ‹–‰Â‚· {@link Dependence }
	 */
	public void setDependence(Dependence value) {
		this.dependence = value;
	}

	/**
	 * Gets the value of the pinSettingItem property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the pinSettingItem property.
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
	 * {@link PinSettingItem }
	 * 
	 * 
	 */
	public List<PinSettingItem> getPinSettingItem() {
		// The list is created on first access, so callers never get null even when the XML had no
		// PinSettingItem elements. An empty list writes no elements.
		if (PinSettingItem == null) {
			PinSettingItem = new ArrayList<PinSettingItem>();
		}
		return this.PinSettingItem;
	}

	/**
	 * <p>
	 * Java ƒNƒ‰ƒX‚Ì‚½‚ß‚ÌƒX[ƒp[ƒNƒ‰ƒX ‚È‚Ç‚Ìí—Ş‚ÉŠÜ‚Ü‚ê‚éƒtƒB[ƒ‹ƒh‚ğˆµ‚¤‚Æ‚«‚ÍA
	 * spec ‚Å’è‹`‚·‚éƒtƒB[ƒ‹ƒh‚ÌŒ»İ‚ÌÚ×‚ÅŠ®—¹‚·‚é‚æ‚¤‚¾‚ÆŒ¾‚¢‚Ü‚·B
	 * 
	 * <p>
	 * <pre>
	 * <complexType>
	 * &lt;simpleContent>
	 * &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
	 * &lt;attribute name="Dependence" type="{http://www.w3.org/2001/XMLSchema}string" />
	 * &lt;/extension>
	 * &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"value"
	})
	public static class Dependence {

		// This holds the element's text content. JAXB accepts @XmlValue only while every other
		// field of this class is an attribute.
		@XmlValue
		protected String value;
		// This attribute shares the name Dependence with its enclosing element, but it is a
		// separate string.
		@XmlAttribute(name = "Dependence")
		protected String dependence;

		/**
		 * ƒQƒbƒ^[ value ‚ğæ“¾‚µ‚Ü‚·B
		 * 
		 * @return
		 *         ‰Â‚È‚é {@link String }
		 * 
		 */
		public String getValue() {
			return value;
		}

		/**
		 * ƒZƒbƒ^[ value ‚ğİ’è‚µ‚Ü‚·B
		 * 
		 * @param value
		 *            ‹–‰Â‚· {@link String }
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * ƒQƒbƒ^[ dependence ‚ğæ“¾‚µ‚Ü‚·B
		 * 
		 * @return
		 *         ‰Â‚È‚é {@link String }
		 * 
		 */
		public String getDependence() {
			return dependence;
		}

		/**
		 * ƒZƒbƒ^[ dependence ‚ğİ’è‚µ‚Ü‚·B
		 * 
		 * @param value
		 *            ‹–‰Â‚· {@link String }
		 */
		public void setDependence(String value) {
			this.dependence = value;
		}

	}

	/**
	 * <p>
	 * Java ƒNƒ‰ƒX‚Ì‚½‚ß‚ÌƒX[ƒp[ƒNƒ‰ƒX ‚È‚Ç‚Ìí—Ş‚ÉŠÜ‚Ü‚ê‚éƒtƒB[ƒ‹ƒh‚ğˆµ‚¤‚Æ‚«‚ÍA
	 * spec ‚Å’è‹`‚·‚éƒtƒB[ƒ‹ƒh‚ÌŒ»İ‚ÌÚ×‚ÅŠ®—¹‚·‚é‚æ‚¤‚¾‚ÆŒ¾‚¢‚Ü‚·B
	 * 
	 * <p>
	 * <pre>
	 * <complexType>
	 * &lt;simpleContent>
	 * &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
	 * &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}string" />
	 * &lt;/extension>
	 * &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"value"
	})
	public static class PinSettingItem {

		// This holds the element's text content. All remaining fields must stay attributes for
		// @XmlValue to remain legal.
		@XmlValue
		protected String value;
		// Attribute names are case-sensitive and must match the XML exactly. portPin is lower
		// camel case and the others are upper case. Any attribute missing from the XML leaves its
		// field null.
		@XmlAttribute(name = "Condition")
		protected String condition;
		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "portPin")
		protected String portPin;
		@XmlAttribute(name = "P")
		protected String p;
		@XmlAttribute(name = "PM")
		protected String pm;
		@XmlAttribute(name = "PTDC")
		protected String ptdc;
		@XmlAttribute(name = "POM")
		protected String pom;
		@XmlAttribute(name = "PIM")
		protected String pim;
		@XmlAttribute(name = "PMC")
		protected String pmc;
		@XmlAttribute(name = "PMCA")
		protected String pmca;
		@XmlAttribute(name = "PMCT")
		protected String pmct;
		@XmlAttribute(name = "PMCE")
		protected String pmce;
		@XmlAttribute(name = "CCDE")
		protected String ccde;
		@XmlAttribute(name = "PFOE0")
		protected String pfoe0;
		@XmlAttribute(name = "PFOE1")
		protected String pfoe1;
		@XmlAttribute(name = "TSSEL0")
		protected String tssel0;
		@XmlAttribute(name = "TSSEL1")
		protected String tssel1;
		@XmlAttribute(name = "TSPMC")
		protected String tspmc;

		/**
		 * ƒQƒbƒ^[ value ‚ğæ“¾‚µ‚Ü‚·B
		 * 
		 * @return
		 *         ‰Â‚È‚é {@link String }
		 * 
		 */
		public String getValue() {
			return value;
		}

		/**
		 * ƒZƒbƒ^[ value ‚ğİ’è‚µ‚Ü‚·B
		 * 
		 * @param value
		 *            ‹–‰Â‚· {@link String }
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * ƒQƒbƒ^[ condition ‚ğæ“¾‚µ‚Ü‚·B
		 * 
		 * @return
		 *         ‰Â‚È‚é {@link String }
		 * 
		 */
		public String getCondition() {
			return condition;
		}

		/**
		 * ƒZƒbƒ^[ condition ‚ğİ’è‚µ‚Ü‚·B
		 * 
		 * @param value
		 *            ‹–‰Â‚· {@link String }
		 */
		public void setCondition(String value) {
			this.condition = value;
		}

		/**
		 * ƒQƒbƒ^[ id ‚ğæ“¾‚µ‚Ü‚·B
		 * 
		 * @return
		 *         ‰Â‚È‚é {@link String }
		 * 
		 */
		public String getId() {
			return id;
		}

		/**
		 * ƒZƒbƒ^[ id ‚ğİ’è‚µ‚Ü‚·B
		 * 
		 * @param value
		 *            ‹–‰Â‚· {@link String }
		 */
		public void setId(String value) {
			this.id = value;
		}

		public String getPortPin() {
			return portPin;
		}

		public void setPortPin(String portPin) {
			this.portPin = portPin;
		}

		public String getPM() {
			return pm;
		}

		public void setPM(String pm) {
			this.pm = pm;
		}

		public String getP() {
			return p;
		}

		public void setP(String p) {
			this.p = p;
		}

		public String getPOM() {
			return pom;
		}

		public void setPOM(String pom) {
			this.pom = pom;
		}

		public String getPIM() {
			return pim;
		}

		public void setPIM(String pim) {
			this.pim = pim;
		}

		public String getPMC() {
			return pmc;
		}

		public void setPMC(String pmc) {
			this.pmc = pmc;
		}

		public String getPMCA() {
			return pmca;
		}

		public void setPMCA(String pmca) {
			this.pmca = pmca;
		}

		public String getPMCT() {
			return pmct;
		}

		public void setPMCT(String pmct) {
			this.pmct = pmct;
		}

		public String getPMCE() {
			return pmce;
		}

		public void setPMCE(String pmce) {
			this.pmce = pmce;
		}

		public String getPTDC() {
			return ptdc;
		}

		public void setPTDC(String ptdc) {
			this.ptdc = ptdc;
		}

		public String getPFOE0() {
			return pfoe0;
		}

		public void setPFOE0(String pfoe0) {
			this.pfoe0 = pfoe0;
		}

		public String getPFOE1() {
			return pfoe1;
		}

		public void setPFOE1(String pfoe1) {
			this.pfoe1 = pfoe1;
		}

		public String getTSSEL0() {
			return tssel0;
		}

		// The parameter name differs from the field, but the value is stored in tssel0.
		public void setTSSEL0(String pfse0) {
			this.tssel0 = pfse0;
		}

		public String getTSSEL1() {
			return tssel1;
		}

		// The value is stored in tssel1.
		public void setTSSEL1(String pfse1) {
			this.tssel1 = pfse1;
		}

		public String getCCDE() {
			return ccde;
		}

		public void setCCDE(String ccde) {
			this.ccde = ccde;
		}

		/**
		 * @return the tspmc
		 */
		public String getTSPMC() {
			return tspmc;
		}

		/**
		 * @param tspmc the tspmc to set
		 */
		public void setTSPMC(String tspmc) {
			this.tspmc = tspmc;
		}

	}

}
