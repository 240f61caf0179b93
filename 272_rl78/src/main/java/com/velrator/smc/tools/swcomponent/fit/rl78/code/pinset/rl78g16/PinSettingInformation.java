package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g16;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "pinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation implements IPinsettingInfo {

    // required = true only shapes the schema; without schema validation, a missing Dependence
    // element leaves this field null.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    // Each PinSettingItem element becomes one entry, kept in document order.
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
     */
    public List<PinSettingInformation.PinSettingItem> getPinSettingItem() {
        // Created on first access so callers never get null, even when the document has no
        // PinSettingItem elements and JAXB never set the field.
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
        return this.pinSettingItem;
    }

    // Holds one required attribute, also named Dependence. The empty type name makes this an
    // anonymous type used only as the content of its element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "Dependence")
    public static class Dependence {

        /**
         * No whitespace adapter, so the attribute text is kept exactly as read.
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

    // One candidate setting for a pin. PinsetAnalyzer selects it by Id, portPin and Condition. It
    // then turns each register attribute that is neither null nor "-" into a line of code.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "PinSettingItem")
    public static class PinSettingItem {

        /**
         * Optional and kept verbatim, because there is no whitespace adapter. PinsetAnalyzer
         * splits it on "##" and matches the literal prefixes "PinCount = " and "Rom = ", so its
         * spacing matters. Absent or empty means the item applies to every project.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * Required NCName, with whitespace collapsed on read. PinsetAnalyzer compares it with
         * equals against the requested pin name, so matching is case-sensitive.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
        /**
         * Optional token, null when absent. CollapsedStringAdapter trims it, so " 0 " is read as
         * "0" and still equals the "0" and "-" markers PinsetAnalyzer tests for.
         */
        @XmlAttribute(name = "P")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String p;
        /**
         * PIOR and PIOR0 through PIOR6 map to attributes of the same names. Each is an optional
         * token with whitespace collapsed, left null when absent.
         */
        @XmlAttribute(name = "PIOR")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pior;
        @XmlAttribute(name = "PIOR0")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pior0;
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
        @XmlAttribute(name = "PIOR4")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pior4;
        @XmlAttribute(name = "PIOR5")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pior5;
        @XmlAttribute(name = "PIOR6")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pior6;
        /**
         * Same optional token mapping as P. In PinsetAnalyzer, "0" clears the pin's bit, "-" emits
         * nothing, and any other value sets the bit.
         */
        @XmlAttribute(name = "PM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pm;
        @XmlAttribute(name = "POM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pom;
        /**
         * Required NCName such as "P12". PinsetAnalyzer removes every "P" and splits the remaining
         * two or three digits into a register number and a bit number.
         */
        @XmlAttribute(name = "portPin", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String portPin;
        /**
         * Same optional token mapping and PinsetAnalyzer handling as PM.
         */
        @XmlAttribute(name = "PMC")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pmc;
        @XmlAttribute(name = "PU")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pu;
        /**
         * TSSEL0 and TSSEL1 hold hex text that is emitted verbatim after "0x". A leading "#" makes
         * PinsetAnalyzer clear with "&=" instead of set with "|=".
         */
        @XmlAttribute(name = "TSSEL0")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String tssel0;
        @XmlAttribute(name = "TSSEL1")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String tssel1;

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
         * Gets the value of the pior0 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIOR0() {
            return pior0;
        }

        /**
         * Sets the value of the pior0 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIOR0(String value) {
            this.pior0 = value;
        }

        /**
         * Gets the value of the pior1 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIOR1() {
            return pior1;
        }

        /**
         * Sets the value of the pior1 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIOR1(String value) {
            this.pior1 = value;
        }

        /**
         * Gets the value of the pior2 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIOR2() {
            return pior2;
        }

        /**
         * Sets the value of the pior2 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIOR2(String value) {
            this.pior2 = value;
        }

        /**
         * Gets the value of the pior3 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIOR3() {
            return pior3;
        }

        /**
         * Sets the value of the pior3 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIOR3(String value) {
            this.pior3 = value;
        }

        /**
         * Gets the value of the pior4 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIOR4() {
            return pior4;
        }

        /**
         * Sets the value of the pior4 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIOR4(String value) {
            this.pior4 = value;
        }

        /**
         * Gets the value of the pior5 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIOR5() {
            return pior5;
        }

        /**
         * Sets the value of the pior5 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIOR5(String value) {
            this.pior5 = value;
        }

        /**
         * Gets the value of the pior6 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPIOR6() {
            return pior6;
        }

        /**
         * Sets the value of the pior6 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPIOR6(String value) {
            this.pior6 = value;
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
         * Gets the value of the tssel0 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTSSEL0() {
            return tssel0;
        }

        /**
         * Sets the value of the tssel0 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTSSEL0(String value) {
            this.tssel0 = value;
        }
        
        /**
         * Gets the value of the tssel1 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTSSEL1() {
            return tssel1;
        }

        /**
         * Sets the value of the tssel1 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTSSEL1(String value) {
            this.tssel1 = value;
        }

    }

}
