package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetinformation;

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
 * 
 * @ingroup SWComponentF25CodeGenerator
 * <pre>&lt;p>anonymous complex type的 Java 类。
 * 
 * &lt;p>下面模式片段指定包含在此类中的预期内容。
 * 
 * &lt;pre>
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
 * &lt;/pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dependence",
    "pinSettingItem"
})
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation {

    // The order of these two fields must match propOrder, which fixes the Dependence element
    // before the PinSettingItem elements.
    @XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;
    // required only marks the element in the schema. Plain unmarshalling without schema validation
    // still leaves the field null when the element is absent.
    @XmlElement(name = "PinSettingItem", required = true)
    protected List<PinSettingItem> pinSettingItem;

    /**
     * 获取dependence属性的值。
     * 
     * @return
     *     possible object is
     *     {@link PinSettingInformation.Dependence }
     *     
     */
    public Dependence getDependence() {
        return dependence;
    }

    /**
     * 设置dependence属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link PinSettingInformation.Dependence }
     *     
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
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPinSettingItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PinSettingInformation.PinSettingItem }
     * 
     * 
     */
    public List<PinSettingItem> getPinSettingItem() {
        // The list is created on first access, so this getter never returns null. A document with
        // no PinSettingItem elements yields an empty list.
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingItem>();
        }
        return this.pinSettingItem;
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "Dependence")
    public static class Dependence {

        /**
         * This is an attribute named Dependence on the element of the same name. It is read as the
         * raw string, with no whitespace collapsing.
         */
        @XmlAttribute(name = "Dependence", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String dependence;

        /**
         * 获取dependence属性的值。
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDependence() {
            return dependence;
        }

        /**
         * 设置dependence属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDependence(String value) {
            this.dependence = value;
        }

    }




    /**
     * <p>anonymous complex type的 Java 类。
     * 
     * <p>下面模式片段指定包含在此类中的预期内容。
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
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * &lt;/pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "PinSettingItem")
    public static class PinSettingItem {

        /**
         * Condition has no CollapsedStringAdapter, so its whitespace is kept as written. The
         * provider searches it with contains().
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * Id and portPin are collapsed, with leading and trailing whitespace trimmed and inner
         * runs reduced to one space. Only then does the provider compare them with equals()
         * against pin and port names.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
        /**
         * Every register attribute is optional and stays null when absent. The provider also
         * treats the literal value "-" as unset.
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
        @XmlAttribute(name = "portPin", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String portPin;
        /**
         * PMC, PIM, TSPMC and PITHL are not in the schema fragment above, but they bind the same
         * way as the other NMTOKEN register attributes.
         */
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
         * 获取condition属性的值。
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCondition() {
            return condition;
        }

        /**
         * 设置condition属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCondition(String value) {
            this.condition = value;
        }

        /**
         * 获取id属性的值。
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getId() {
            return id;
        }

        /**
         * 设置id属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setId(String value) {
            this.id = value;
        }

        /**
         * 获取p属性的值。
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getP() {
            return p;
        }

        /**
         * 设置p属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setP(String value) {
            this.p = value;
        }

        /**
         * 获取pior属性的值。
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPior() {
            return pior;
        }

        /**
         * 设置pior属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPior(String value) {
            this.pior = value;
        }

        /**
         * 获取pm属性的值。
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPm() {
            return pm;
        }

        /**
         * 设置pm属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPm(String value) {
            this.pm = value;
        }

        /**
         * 获取pom属性的值。
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPom() {
            return pom;
        }

        /**
         * 设置pom属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPom(String value) {
            this.pom = value;
        }

        /**
         * 获取portPin属性的值。
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPortPin() {
            return portPin;
        }

        /**
         * 设置portPin属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPortPin(String value) {
            this.portPin = value;
        }

		/**
		 * These accessors return the collapsed attribute text, or null when the attribute is
		 * missing from the XML.
		 */
		public String getPmc() {
			return pmc;
		}

		public void setPmc(String pmc) {
			this.pmc = pmc;
		}

		public String getPim() {
			return pim;
		}

		public void setPim(String pim) {
			this.pim = pim;
		}

		public String getTspmc() {
			return tspmc;
		}

		public void setTspmc(String tspmc) {
			this.tspmc = tspmc;
		}
		public String getPithl() {
			return pithl;
		}

		public void setPithl(String pithl) {
			this.pithl = pithl;
		}
	}

}
