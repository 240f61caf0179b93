package com.velrator.smc.tools.swcomponent.codegenerator.rl78f23f24.pinsetinformation;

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
 * JAXB binds the fields directly, so the getters and setters are not involved in unmarshalling.
 * propOrder writes Dependence before the PinSettingItem elements when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dependence",
    "pinSettingItem"
})
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation {

    // The required flag describes the schema. It is not checked on unmarshal unless validation is
    // enabled, so this field can still be null.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    // Holds all repeated PinSettingItem elements in document order. It stays null until JAXB fills
    // it or the getter is called.
    @XmlElement(name = "PinSettingItem", required = true)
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
     * @return
     *     The value of the pinSettingItem property.
     */
    public List<PinSettingInformation.PinSettingItem> getPinSettingItem() {
        // The list is created on first access, so callers never get null. A document with no items
        // yields an empty list.
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
        return this.pinSettingItem;
    }


    // Wraps a single required attribute that is also named Dependence.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "Dependence")
    public static class Dependence {

        /**
         * There is no whitespace adapter here, so the attribute text is kept exactly as written.
         */
        @XmlAttribute(name = "Dependence", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String dependence;

        
        public String getDependence() {
            return dependence;
        }

        
        public void setDependence(String value) {
            this.dependence = value;
        }

    }


    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "PinSettingItem")
    public static class PinSettingItem {

        /**
         * Only Id and portPin are required attributes. The others stay null when absent.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * CollapsedStringAdapter trims the value and collapses inner whitespace runs to single
         * spaces on unmarshal. Condition is not adapted.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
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
        @XmlAttribute(name = "PMC")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pmc;
        @XmlAttribute(name = "POM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pom;
        @XmlAttribute(name = "portPin", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String portPin;
        @XmlAttribute(name = "PU")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pu;
        @XmlAttribute(name = "PIM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pim;
        
        public String getCondition() {
            return condition;
        }

        
        public void setCondition(String value) {
            this.condition = value;
        }

        public String getId() {
            return id;
        }

        
        public void setId(String value) {
            this.id = value;
        }

        public String getP() {
            return p;
        }

        
        public void setP(String value) {
            this.p = value;
        }

        
        public String getPIOR() {
            return pior;
        }

        
        public void setPIOR(String value) {
            this.pior = value;
        }

        
        public String getPM() {
            return pm;
        }

        
        public void setPM(String value) {
            this.pm = value;
        }

        
        public String getPMC() {
            return pmc;
        }

        
        public void setPMCA(String value) {
            this.pmc = value;
        }

        
        public String getPOM() {
            return pom;
        }

        
        public void setPOM(String value) {
            this.pom = value;
        }

        
        public String getPortPin() {
            return portPin;
        }

        
        public void setPortPin(String value) {
            this.portPin = value;
        }

        
        public String getPU() {
            return pu;
        }

        
        public void setPU(String value) {
            this.pu = value;
        }

        /**
         * Gets the value of the PIM property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIM() {
            return pim;
        }

        /**
         * Sets the value of the PIM property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIM(String value) {
            this.pim = value;
        }

    }

}
