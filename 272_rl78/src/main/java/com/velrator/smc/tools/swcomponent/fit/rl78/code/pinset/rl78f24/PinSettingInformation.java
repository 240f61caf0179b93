package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f24;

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
 * FIELD access makes JAXB bind the annotated fields directly, so the getters and setters take no
 * part in unmarshalling. propOrder places Dependence before the PinSettingItem elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "pinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation implements IPinsettingInfo {

    // This field stays null when the Dependence element is absent, because required is not checked
    // when unmarshalling without a schema.
    @XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;
    // One entry per PinSettingItem element, in document order. PinsetAnalyzer relies on this order
    // because the first matching item wins.
    @XmlElement(name = "PinSettingItem", required = true)
    protected List<PinSettingItem> pinSettingItem;

    /**
     * Gets the value of the dependence property.
     * 
     * @return
     *     possible object is
     *     {@link Dependence }
     *     
     */
    public Dependence getDependence() {
        return dependence;
    }

    /**
     * Sets the value of the dependence property.
     * 
     * @param value
     *     allowed object is
     *     {@link Dependence }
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
     * {@link PinSettingItem }
     * 
     * 
     */
    public List<PinSettingItem> getPinSettingItem() {
        // The list is created on first access, so callers get an empty list rather than null when
        // the XML has no PinSettingItem.
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingItem>();
        }
        return this.pinSettingItem;
    }

    // The Dependence element carries its value in an attribute that is also named Dependence.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "Dependence")
    public static class Dependence {

        /**
         * Declared as anySimpleType, so any text is accepted and no whitespace collapsing is
         * applied.
         */
        @XmlAttribute(name = "Dependence", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String dependence;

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

    // One candidate register setting for a pin. Each register attribute is optional. An absent
    // attribute is null, and PinsetAnalyzer skips it as it does the value "-".
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "PinSettingItem")
    public static class PinSettingItem {

        /**
         * Condition has no whitespace adapter, so its text is kept exactly as written.
         * PinsetAnalyzer matches its "PinCount = " and "Rom = " prefixes literally.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * CollapsedStringAdapter trims the value and collapses inner whitespace runs to one space
         * when reading, so an id compares equal to a pin name without surrounding spaces.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
        /**
         * Register values are token strings. "0" makes PinsetAnalyzer clear the pin's bit, and any
         * other value except "-" sets it.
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
        @XmlAttribute(name = "PMC")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pmc;
        @XmlAttribute(name = "POM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pom;
        /**
         * The value is read with its "P" prefix, e.g. "P130". PinsetAnalyzer strips every "P" and
         * splits the remaining digits into port and bit.
         */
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
         * Gets the value of the p property.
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
         * Sets the value of the p property.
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
         * Gets the value of the pior property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIOR() {
            return pior;
        }

        /**
         * Sets the value of the pior property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIOR(String value) {
            this.pior = value;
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
         * Gets the value of the pom property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPOM() {
            return pom;
        }

        /**
         * Sets the value of the pom property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPOM(String value) {
            this.pom = value;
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
         * Gets the value of the pu property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPU() {
            return pu;
        }

        /**
         * Sets the value of the pu property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPU(String value) {
            this.pu = value;
        }

        /**
         * Gets the value of the pim property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIM() {
            return this.pim;
        }


        /**
         * Sets the value of the pim property.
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
