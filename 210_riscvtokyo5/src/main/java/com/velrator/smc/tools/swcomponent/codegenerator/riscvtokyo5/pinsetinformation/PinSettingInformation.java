package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.pinsetinformation;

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
 * PinSettingInformationの Java クラス。
 * 
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * </p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Dependence"/>
 *         &lt;element ref="{}PinSettingItem"/>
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
public class PinSettingInformation {

	// required only describes the schema. The reader sets no schema on the unmarshaller, so a
	// missing Dependence element leaves this field null.
	@XmlElement(name = "Dependence", required = true)
	protected PinSettingInformation.Dependence dependence;

	@XmlElement(name = "PinSettingItem", required = true)
	protected List<PinSettingInformation.PinSettingItem> pinSettingItem;

	/**
	 * dependenceプロパティの値を取得します。
	 * 
	 * @return possible object is {@link PinSettingInformation.Dependence }
	 * 
	 */
	public PinSettingInformation.Dependence getDependence() {
		return dependence;
	}

	/**
	 * dependenceプロパティの値を設定します。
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
	 * 例えば、以下のように、プロパティで変更リストを取得します。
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
		// The list is created lazily, so this getter never returns null, even when the document
		// has no PinSettingItem elements.
		if (pinSettingItem == null) {
			pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
		}
		return this.pinSettingItem;
	}

	/**
	 * <p>
	 * 匿名複合型のJavaクラス。
	 * <p>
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
		 * The attribute has the same name as its enclosing element. Only the attribute text is
		 * kept.
		 */
		@XmlAttribute(name = "Dependence", required = true)
		@XmlSchemaType(name = "anySimpleType")
		protected String dependence;

		/**
		 * dependenceプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDependence() {
			return dependence;
		}

		/**
		 * dependenceプロパティの値を設定します。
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
	 * 匿名複合型のJavaクラス。
	 * <p>
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
	 *       &lt;attribute name="portPin" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PSEL" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="ASEL" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="ISEL" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PMR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PDR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PCR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="PODR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
	 *       &lt;attribute name="NCODR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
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
		 * Condition has no collapsing adapter, so its text keeps the spacing written in the XML.
		 * The provider's substring checks run on that raw text.
		 */
		@XmlAttribute(name = "Condition")
		@XmlSchemaType(name = "anySimpleType")
		protected String condition;

		/**
		 * CollapsedStringAdapter trims the value and collapses inner whitespace on unmarshal. The
		 * provider's exact equals against the pin name therefore sees the collapsed form.
		 */
		@XmlAttribute(name = "Id", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String id;

		/**
		 * The XML attribute is the lower-camel "portPin", and the getter and setter keep that
		 * casing. Attribute names are case-sensitive, so "PortPin" would not bind.
		 */
		@XmlAttribute(name = "portPin")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String portpin;

		@XmlAttribute(name = "PSEL")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String psel;

		@XmlAttribute(name = "ASEL")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String asel;

		@XmlAttribute(name = "ISEL")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String isel;

		@XmlAttribute(name = "PMR")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmr;

		@XmlAttribute(name = "PDR")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pdr;

		@XmlAttribute(name = "PCR")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pcr;

		@XmlAttribute(name = "PODR")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String podr;

		@XmlAttribute(name = "NCODR")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String ncodr;

		/**
		 * conditionプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCondition() {
			return condition;
		}

		/**
		 * conditionプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCondition(String value) {
			this.condition = value;
		}

		/**
		 * idプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getId() {
			return id;
		}

		/**
		 * idプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setId(String value) {
			this.id = value;
		}

		/**
		 * portPinプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getportPin() {
			return portpin;
		}

		/**
		 * portPinプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setportPin(String value) {
			this.portpin = value;
		}

		/**
		 * pselプロパティの値を取得します。
		 * 末尾1文字を除いた2進数表記を16進数2桁に変換して返します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPSEL() {
			// Null and the "-" placeholder are returned unconverted. The provider compares against
			// "-" on the converted value to skip a register, so this check must stay ahead of the
			// conversion.
			if (psel == null || "-".equals(psel)) {
				return psel;
			}
			// The empty string is returned as is. Taking the substring of an empty value would
			// throw.
			if (psel.isEmpty()) {
				return "";
			} else {
				// The last character is dropped and the rest is read as binary. For "000011" the
				// text "00001" parses to 1 and "01" is returned.
				String vv = psel.substring(0, psel.length() - 1);
				// A remaining digit other than 0 or 1, or a one-character value (which leaves ""),
				// throws NumberFormatException. It is not caught here.
				int value = Integer.parseInt(vv, 2);
				// The format pads to at least two uppercase hex digits. 26 gives "1A" and 5 gives
				// "05"; values above 255 give more digits.
				String hexValue = String.format("%02X", value);
				return hexValue;
			}

		}

		/**
		 * pselプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPSEL(String value) {
			// The raw text is stored, but getPSEL returns the converted form, so setting a value
			// and reading it back does not return the same text.
			this.psel = value;
		}

		/**
		 * aselプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getASEL() {
			// Unlike getPSEL, this and the other register getters return the attribute text
			// unchanged.
			return asel;
		}

		/**
		 * aselプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setASEL(String value) {
			this.asel = value;
		}

		/**
		 * iselプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getISEL() {
			return isel;
		}

		/**
		 * iselプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setISEL(String value) {
			this.isel = value;
		}

		/**
		 * pmrプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPMR() {
			return pmr;
		}

		/**
		 * pmrプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPMR(String value) {
			this.pmr = value;
		}

		/**
		 * pdrプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPDR() {
			return pdr;
		}

		/**
		 * pdrプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPDR(String value) {
			this.pdr = value;
		}

		/**
		 * pcrプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPCR() {
			return pcr;
		}

		/**
		 * pcrプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPCR(String value) {
			this.pcr = value;
		}

		/**
		 * podrプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPODR() {
			return podr;
		}

		/**
		 * podrプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPODR(String value) {
			this.podr = value;
		}

		/**
		 * ncodrプロパティの値を取得します。
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getNCODR() {
			return ncodr;
		}

		/**
		 * ncodrプロパティの値を設定します。
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setNCODR(String value) {
			this.ncodr = value;
		}

	}

}
