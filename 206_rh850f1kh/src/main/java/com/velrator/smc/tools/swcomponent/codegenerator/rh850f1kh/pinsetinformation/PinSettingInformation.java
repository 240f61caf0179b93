package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.pinsetinformation;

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
 * Root of the pin setting XML file. FIELD access makes JAXB bind the fields directly, so renaming
 * or changing the getters and setters does not change how the file is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dependence",
    "pinSettingItem"
})
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation {

    // Marked required, but unmarshalling does not validate by default. A file without a Dependence
    // element leaves this null.
    @XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;
    // Repeated element. Every item in the file is kept, in document order.
    @XmlElement(name = "PinSettingItem")
    protected List<PinSettingItem> pinSettingItem;

    public Dependence getDependence() {
        return dependence;
    }

    public void setDependence(Dependence value) {
        this.dependence = value;
    }

    // Returns the live list, not a copy, so adding to it changes this object. It never returns
    // null: when the file holds no items, an empty list is created on the first call.
    public List<PinSettingItem> getPinSettingItem() {
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingItem>();
        }
        return this.pinSettingItem;
    }
    
    // Holds the text of the Dependence element, plus an optional attribute that is also named
    // Dependence.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Dependence {

        // A class with an @XmlValue field may also carry attributes, but it may not have child
        // elements.
        @XmlValue
        protected String value;
        @XmlAttribute(name = "Dependence")
        protected String dependence;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDependence() {
            return dependence;
        }

        public void setDependence(String value) {
            this.dependence = value;
        }

    }

    // One row of the table: the element text plus one attribute per port register. An absent
    // attribute reads as null, and the provider treats "-" the same as absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class PinSettingItem {

        @XmlValue
        protected String value;
        // Compared exactly with the requested pin name. Together with portPin, it selects the row.
        @XmlAttribute(name = "Id")
        protected String id;
        // Compared exactly with the requested port name. A leading "J" makes the provider read the
        // JP attributes instead of the P ones.
        @XmlAttribute(name = "portPin")
        protected String portPin;
        // The JP attributes are read only for ports whose name starts with "J". They follow the
        // same rules as the P attributes of the same suffix below.
        @XmlAttribute(name = "JPIPC")
        protected String jpipc;
        // Any value other than "-" adds JPM 1 at init. Exactly "0" also adds JPM 0 afterwards.
        @XmlAttribute(name = "JPM")
        protected String jpm;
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
        // The content is ignored: anything but "-" adds JPMC 0 at init and JPMC 1 afterwards.
        @XmlAttribute(name = "JPMC")
        protected String jpmc;
        // Any value other than "-" adds PIPC 0 at init. Exactly "1" also adds PIPC 1 afterwards.
        @XmlAttribute(name = "PIPC")
        protected String pipc;
        // Any value other than "-" adds PM 1 at init. Exactly "0" also adds PM 0 afterwards.
        @XmlAttribute(name = "PM")
        protected String pm;
        // PFCAE, PFCE and PFC are copied verbatim unless they are null, empty or "-".
        @XmlAttribute(name = "PFCAE")
        protected String pfcae;
        @XmlAttribute(name = "PFCE")
        protected String pfce;
        @XmlAttribute(name = "PFC")
        protected String pfc;
        // The content is ignored: any value other than "-", even an empty one, adds PIBC 0.
        @XmlAttribute(name = "PIBC")
        protected String pibc;
        // The content is ignored: any value other than "-", even an empty one, adds PBDC 0.
        @XmlAttribute(name = "PBDC")
        protected String pbdc;
        // The content is ignored: anything but "-" adds PMC 0 at init and PMC 1 afterwards.
        @XmlAttribute(name = "PMC")
        protected String pmc;
        // When absent, the row applies to every pin count. Otherwise the platform pin count must
        // appear in it as text, and an empty string never matches.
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
