package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource;

import java.math.BigInteger;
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
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Dependence"/>
 *         &lt;element ref="{}TriggerSource" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "triggerSource" })
@XmlRootElement(name = "DTCTriggerSource")
public class DTCTriggerSource {

    // The required flag affects schema generation. Unless the unmarshaller validates against a
    // schema, a missing Dependence element simply leaves this field null.
    @XmlElement(name = "Dependence", required = true)
    protected DTCTriggerSource.Dependence dependence;
    // Holds each TriggerSource element in document order; there is no setter, so the list is
    // filled through the live reference.
    @XmlElement(name = "TriggerSource", required = true)
    protected List<DTCTriggerSource.TriggerSource> triggerSource;

    /**
     * Gets the value of the dependence property.
     * 
     * @return possible object is {@link DTCTriggerSource.Dependence }
     * 
     */
    public DTCTriggerSource.Dependence getDependence() {
        return dependence;
    }

    /**
     * Sets the value of the dependence property.
     * 
     * @param value
     *            allowed object is {@link DTCTriggerSource.Dependence }
     * 
     */
    public void setDependence(DTCTriggerSource.Dependence value) {
        this.dependence = value;
    }

    /**
     * Gets the value of the triggerSource property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the triggerSource property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTriggerSource().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DTCTriggerSource.TriggerSource }
     * 
     * 
     */
    public List<DTCTriggerSource.TriggerSource> getTriggerSource() {
        // Created on first access so callers never receive null, even when the document held no
        // TriggerSource element.
        if (triggerSource == null) {
            triggerSource = new ArrayList<DTCTriggerSource.TriggerSource>();
        }
        return this.triggerSource;
    }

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
         * The attribute's field is spelled Dependence to match the XML name; the accessors use the
         * lowercase property name.
         */
        @XmlAttribute(name = "Dependence", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String Dependence;

        /**
         * Gets the value of the dependence property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getDependence() {
            // Null when the attribute is absent and no schema validation took place.
            return Dependence;
        }

        /**
         * Sets the value of the dependence property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setDependence(String value) {
            this.Dependence = value;
        }

    }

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
     *       &lt;attribute name="Channel" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
     *       &lt;attribute name="Group0TriggerInfo" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
     *       &lt;attribute name="Group1TriggerInfo" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *       &lt;attribute name="Group2TriggerInfo" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
     *       &lt;attribute name="Group3TriggerInfo" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *       &lt;attribute name="Group4TriggerInfo" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *       &lt;attribute name="PrimaryTriggerInfo" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *       &lt;attribute name="SecondaryTriggerInfo" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *       &lt;attribute name="PrimaryTriggerInfoJa" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *       &lt;attribute name="SecondaryTriggerInfoJa" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "TriggerSource")
    public static class TriggerSource {

        /**
         * xs:integer is unbounded, so the channel maps to BigInteger; callers needing an int must
         * convert it and handle values too large for it.
         */
        @XmlAttribute(name = "Channel", required = true)
        protected BigInteger channel;
        /**
         * CollapsedStringAdapter trims the NCName value and collapses inner whitespace runs into
         * one space. The anySimpleType attributes below keep their whitespace exactly as written.
         */
        @XmlAttribute(name = "Group0TriggerInfo", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String group0TriggerInfo;
        /**
         * No whitespace adapter applies here, unlike groups 0 and 2.
         */
        @XmlAttribute(name = "Group1TriggerInfo", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String group1TriggerInfo;
        @XmlAttribute(name = "Group2TriggerInfo", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String group2TriggerInfo;
        @XmlAttribute(name = "Group3TriggerInfo", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String group3TriggerInfo;
        @XmlAttribute(name = "Group4TriggerInfo", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String group4TriggerInfo;
        /**
         * Each of these four texts is a separate required attribute; a missing one leaves its
         * field null rather than falling back to another.
         */
        @XmlAttribute(name = "PrimaryTriggerInfo", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String primaryTriggerInfo;
        @XmlAttribute(name = "SecondaryTriggerInfo", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String secondaryTriggerInfo;
        @XmlAttribute(name = "PrimaryTriggerInfoJa", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String primaryTriggerInfoJa;
        @XmlAttribute(name = "SecondaryTriggerInfoJa", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String secondaryTriggerInfoJa;

        /**
         * Gets the value of the channel property.
         * 
         * @return possible object is {@link BigInteger }
         * 
         */
        public BigInteger getChannel() {
            // May be null if the Channel attribute was absent from the document.
            return channel;
        }

        /**
         * Sets the value of the channel property.
         * 
         * @param value
         *            allowed object is {@link BigInteger }
         * 
         */
        public void setChannel(BigInteger value) {
            this.channel = value;
        }

        /**
         * Gets the value of the group0TriggerInfo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getGroup0TriggerInfo() {
            // Already whitespace-collapsed by the adapter during unmarshalling.
            return group0TriggerInfo;
        }

        /**
         * Sets the value of the group0TriggerInfo property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setGroup0TriggerInfo(String value) {
            this.group0TriggerInfo = value;
        }

        /**
         * Gets the value of the group1TriggerInfo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getGroup1TriggerInfo() {
            return group1TriggerInfo;
        }

        /**
         * Sets the value of the group1TriggerInfo property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setGroup1TriggerInfo(String value) {
            this.group1TriggerInfo = value;
        }

        /**
         * Gets the value of the group2TriggerInfo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getGroup2TriggerInfo() {
            return group2TriggerInfo;
        }

        /**
         * Sets the value of the group2TriggerInfo property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setGroup2TriggerInfo(String value) {
            this.group2TriggerInfo = value;
        }

        /**
         * Gets the value of the group3TriggerInfo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getGroup3TriggerInfo() {
            return group3TriggerInfo;
        }

        /**
         * Sets the value of the group3TriggerInfo property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setGroup3TriggerInfo(String value) {
            this.group3TriggerInfo = value;
        }

        /**
         * Gets the value of the group4TriggerInfo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getGroup4TriggerInfo() {
            return group4TriggerInfo;
        }

        /**
         * Sets the value of the group4TriggerInfo property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setGroup4TriggerInfo(String value) {
            this.group4TriggerInfo = value;
        }

        /**
         * Gets the value of the primaryTriggerInfo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPrimaryTriggerInfo() {
            return primaryTriggerInfo;
        }

        /**
         * Sets the value of the primaryTriggerInfo property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPrimaryTriggerInfo(String value) {
            this.primaryTriggerInfo = value;
        }

        /**
         * Gets the value of the secondaryTriggerInfo property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSecondaryTriggerInfo() {
            return secondaryTriggerInfo;
        }

        /**
         * Sets the value of the secondaryTriggerInfo property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setSecondaryTriggerInfo(String value) {
            this.secondaryTriggerInfo = value;
        }

        /**
         * Gets the value of the primaryTriggerInfoJa property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPrimaryTriggerInfoJa() {
            return primaryTriggerInfoJa;
        }

        /**
         * Sets the value of the primaryTriggerInfoJa property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPrimaryTriggerInfoJa(String value) {
            this.primaryTriggerInfoJa = value;
        }

        /**
         * Gets the value of the secondaryTriggerInfoJa property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSecondaryTriggerInfoJa() {
            return secondaryTriggerInfoJa;
        }

        /**
         * Sets the value of the secondaryTriggerInfoJa property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setSecondaryTriggerInfoJa(String value) {
            this.secondaryTriggerInfoJa = value;
        }

    }

}
