package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetinformation;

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
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Dependence">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                 &lt;attribute name="Dependence" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="PinSettingItem" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                 &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="portPin" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="APCR" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="PCR" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="JPCR" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}string" />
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
@XmlType(name = "", propOrder = { "dependence", "pinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation {

    // propOrder puts Dependence before every PinSettingItem. The element is marked required, but
    // an unmarshaller with no schema set does not enforce this, so a document without it leaves
    // this field null.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    // Every PinSettingItem element lands here in document order. With none present, the field
    // stays null until the getter first runs.
    @XmlElement(name = "PinSettingItem")
    protected List<PinSettingInformation.PinSettingItem> pinSettingItem;

    /**
     * Gets the value of the dependence property.
     * 
     * @return
     *     possible object is
     *     {@link PinSettingInformation.Dependence }
     *     
     */
    public PinSettingInformation.Dependence getDependence() {
        // May return null when the source document had no Dependence element.
        return dependence;
    }

    /**
     * Sets the value of the dependence property.
     * 
     * @param value
     *     allowed object is
     *     {@link PinSettingInformation.Dependence }
     *     
     */
    public void setDependence(PinSettingInformation.Dependence value) {
        this.dependence = value;
    }

    /**
     * Gets the value of the pinSettingItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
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
    public List<PinSettingInformation.PinSettingItem> getPinSettingItem() {
        // The list is created on the first call, so callers always get a list. It is empty when
        // the document had no items.
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
        // This is the live list. Whatever is added to or removed from it is what JAXB marshals.
        return this.pinSettingItem;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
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
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Dependence {

        // This is the text content of the Dependence element. The XML attribute with the same name
        // is held separately in the dependence field.
        @XmlValue
        protected String value;
        // The attribute name equals the element name, so getValue and getDependence read different
        // parts of one element.
        @XmlAttribute(name = "Dependence")
        protected String dependence;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the dependence property.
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
         * Sets the value of the dependence property.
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
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="portPin" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="APCR" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PCR" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="JPCR" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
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

        // Holds the text between the PinSettingItem tags. Access is by field, so the XML names
        // below come from these annotations and not from the getter names.
        @XmlValue
        protected String value;
        // XML attribute names are case-sensitive and fixed here: Id, portPin, APCR, PCR, JPCR,
        // Condition. Renaming a Java field does not change them.
        @XmlAttribute(name = "Id")
        protected String id;
        @XmlAttribute(name = "portPin")
        protected String portPin;
        @XmlAttribute(name = "APCR")
        protected String apcr;
        @XmlAttribute(name = "PCR")
        protected String pcr;
        @XmlAttribute(name = "JPCR")
        protected String jpcr;
        // C1MPinsetProvider skips an item whose Condition is present but does not contain the
        // project's pin count. An absent Condition, which is null here, matches every pin count.
        @XmlAttribute(name = "Condition")
        protected String condition;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getId() {
            // C1MPinsetProvider compares this with the pin name. A null Id never matches.
            return id;
        }

        /**
         * Sets the value of the id property.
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
         * Gets the value of the portPin property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPortPin() {
            // C1MPinsetProvider compares this with the port name. A null portPin never matches.
            return portPin;
        }

        /**
         * Sets the value of the portPin property.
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
         * Gets the value of the apcr property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAPCR() {
            return apcr;
        }

        /**
         * Sets the value of the apcr property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAPCR(String value) {
            this.apcr = value;
        }

        /**
         * Sets the value of the pcr property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPCR(String value) {
            this.pcr = value;
        }

        /**
         * Gets the value of the PCR property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPCR() {
            // This is the only register value C1MPinsetProvider passes on. Null, empty or "-"
            // means no PCR setting is produced.
            return pcr;
        }

        /**
         * Sets the value of the jpcr property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPCR(String value) {
            this.jpcr = value;
        }

        /**
         * Gets the value of the JPCR property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPCR() {
            return jpcr;
        }

        /**
         * Gets the value of the condition property.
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
         * Sets the value of the condition property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCondition(String value) {
            this.condition = value;
        }

    }

}
