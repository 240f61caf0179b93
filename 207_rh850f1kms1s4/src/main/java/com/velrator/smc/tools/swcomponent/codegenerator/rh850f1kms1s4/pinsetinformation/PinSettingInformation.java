package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetinformation;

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
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Dependence" type="{}MCUInfo"/>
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
@XmlType(name = "", propOrder = {
    "dependence",
    "pinSettingItem"
})
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation {

    // required=true does not stop unmarshalling when the element is missing, because
    // readPinSetInformation sets no schema on the unmarshaller. This field can therefore still be
    // null after a read.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    // Each repeated PinSettingItem element is appended here in document order. getPinSetValues
    // walks this list and relies on that order.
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
        // Returns null when the XML had no Dependence element or when nothing was set.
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
        // Field access is used, so JAXB writes the field directly during unmarshal and does not
        // call this setter.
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
    public List<PinSettingInformation.PinSettingItem> getPinSettingItem() {
        // The list is created lazily, so callers never see null even when the XML had no items. An
        // empty document yields an empty list.
        if (pinSettingItem == null) {
            // The returned list is the live one. Adding to it changes this object, which is why no
            // setter exists.
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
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

        // Holds the element's text content. It is null only if nothing was set.
        @XmlValue
        protected String value;
        // This maps the XML attribute named "Dependence" on the Dependence element. It is a
        // different value from the element text above.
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
            // Returns the element text exactly as read, with no trimming.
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
            // Returns null when the attribute was not present on the element.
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
     *       &lt;attribute name="JPIPC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="JPM" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="JPFCAE" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="JPFCE" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="JPFC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="JPIBC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="JPBDC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="JPMC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PIPC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PM" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PFCAE" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PFCE" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PFC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PIBC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PBDC" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="PMC" type="{http://www.w3.org/2001/XMLSchema}string" />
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

        // Holds the element's text. The register settings are carried in the attributes below, not
        // here.
        @XmlValue
        protected String value;
        // getPinSetValues compares this with the requested pin name using equals, so the match is
        // exact and case-sensitive.
        @XmlAttribute(name = "Id")
        protected String id;
        // getPinSetValues compares this with the requested port name. An item matches only when
        // both this and Id are equal to the arguments.
        @XmlAttribute(name = "portPin")
        protected String portPin;
        // The J-prefixed attributes are read only for ports whose name starts with "J". The other
        // attributes are ignored for those ports.
        @XmlAttribute(name = "JPIPC")
        protected String jpipc;
        // For JPM, "-" or absence means the register is not touched. The value "0" additionally
        // adds a JPM entry of "0" after the reset to "1".
        @XmlAttribute(name = "JPM")
        protected String jpm;
        // For the JPFC family, the attribute text is passed through unchanged. It is skipped when
        // null, "-" or empty.
        @XmlAttribute(name = "JPFCAE")
        protected String jpfcae;
        @XmlAttribute(name = "JPFCE")
        protected String jpfce;
        @XmlAttribute(name = "JPFC")
        protected String jpfc;
        @XmlAttribute(name = "JPIBC")
        protected String jpibc;
        @XmlAttribute(name = "JPBDC")
        protected String jpbdc;
        @XmlAttribute(name = "JPMC")
        protected String jpmc;
        // The attributes without a J prefix are read only for ports not starting with "J". As with
        // the J group, "-" means "not applicable".
        @XmlAttribute(name = "PIPC")
        protected String pipc;
        // For PM, any value other than "-" adds a reset to "1". Only the exact text "0" adds a
        // second entry of "0".
        @XmlAttribute(name = "PM")
        protected String pm;
        @XmlAttribute(name = "PFCAE")
        protected String pfcae;
        @XmlAttribute(name = "PFCE")
        protected String pfce;
        // For the PFC family, the value is copied verbatim. Whitespace is not trimmed, so " "
        // would be emitted as a value.
        @XmlAttribute(name = "PFC")
        protected String pfc;
        // For PIBC, PBDC and PMC, only presence matters: a present, non-"-" value triggers an
        // entry. The text itself is never emitted; PMC is emitted as "1".
        @XmlAttribute(name = "PIBC")
        protected String pibc;
        @XmlAttribute(name = "PBDC")
        protected String pbdc;
        @XmlAttribute(name = "PMC")
        protected String pmc;
        // Null means the item applies to every pin count. An empty string means it applies to
        // none. Otherwise the text must contain the decimal pin count as a substring, e.g.
        // "64,100" matches a 100-pin part.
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
            // Returns null when set to null. This value has no part in register generation.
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
            // Returns null when the attribute was absent. Such an item can never match a pin name
            // in getPinSetValues.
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
         * Gets the value of the jpipc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPIPC() {
            return jpipc;
        }

        /**
         * Sets the value of the jpipc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPIPC(String value) {
            this.jpipc = value;
        }

        /**
         * Gets the value of the jpm property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPM() {
            return jpm;
        }

        /**
         * Sets the value of the jpm property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPM(String value) {
            this.jpm = value;
        }

        /**
         * Gets the value of the jpfcae property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPFCAE() {
            return jpfcae;
        }

        /**
         * Sets the value of the jpfcae property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPFCAE(String value) {
            this.jpfcae = value;
        }

        /**
         * Gets the value of the jpfce property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPFCE() {
            return jpfce;
        }

        /**
         * Sets the value of the jpfce property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPFCE(String value) {
            this.jpfce = value;
        }

        /**
         * Gets the value of the jpfc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPFC() {
            return jpfc;
        }

        /**
         * Sets the value of the jpfc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPFC(String value) {
            this.jpfc = value;
        }

        /**
         * Gets the value of the jpibc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPIBC() {
            return jpibc;
        }

        /**
         * Sets the value of the jpibc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPIBC(String value) {
            this.jpibc = value;
        }

        /**
         * Gets the value of the jpbdc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPBDC() {
            return jpbdc;
        }

        /**
         * Sets the value of the jpbdc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPBDC(String value) {
            this.jpbdc = value;
        }

        /**
         * Gets the value of the jpmc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJPMC() {
            return jpmc;
        }

        /**
         * Sets the value of the jpmc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJPMC(String value) {
            this.jpmc = value;
        }

        /**
         * Gets the value of the pipc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIPC() {
            return pipc;
        }

        /**
         * Sets the value of the pipc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIPC(String value) {
            this.pipc = value;
        }

        /**
         * Gets the value of the pm property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPM() {
            return pm;
        }

        /**
         * Sets the value of the pm property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPM(String value) {
            this.pm = value;
        }

        /**
         * Gets the value of the pfcae property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPFCAE() {
            return pfcae;
        }

        /**
         * Sets the value of the pfcae property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPFCAE(String value) {
            this.pfcae = value;
        }

        /**
         * Gets the value of the pfce property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPFCE() {
            return pfce;
        }

        /**
         * Sets the value of the pfce property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPFCE(String value) {
            this.pfce = value;
        }

        /**
         * Gets the value of the pfc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPFC() {
            return pfc;
        }

        /**
         * Sets the value of the pfc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPFC(String value) {
            this.pfc = value;
        }

        /**
         * Gets the value of the pibc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIBC() {
            return pibc;
        }

        /**
         * Sets the value of the pibc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIBC(String value) {
            this.pibc = value;
        }

        /**
         * Gets the value of the pbdc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPBDC() {
            return pbdc;
        }

        /**
         * Sets the value of the pbdc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPBDC(String value) {
            this.pbdc = value;
        }

        /**
         * Gets the value of the pmc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPMC() {
            return pmc;
        }

        /**
         * Sets the value of the pmc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPMC(String value) {
            this.pmc = value;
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
            // Callers must distinguish null (no restriction) from "" (never applies).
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
