package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g15;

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
public class PinSettingInformation
implements IPinsettingInfo
{

    // The element names are given explicitly, so renaming a field does not change the XML. The
    // propOrder list above still names the fields, though, and a name missing there makes building
    // the JAXBContext fail.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    // Unmarshalling without a schema does not enforce required = true. A document with no
    // PinSettingItem elements leaves this field null until getPinSettingItem creates the list.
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
        // Null when no Dependence element was read and none was set.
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
        // Created lazily, so callers never receive null. With no items, PinsetAnalyzer's loop
        // finds no match and returns null.
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
        return this.pinSettingItem;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "Dependence")
    public static class Dependence {

        /**
         * Typed anySimpleType with no adapter, so the attribute text is stored without whitespace
         * collapsing.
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


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "PinSettingItem")
    public static class PinSettingItem {

        /**
         * Read without whitespace collapsing, so its spacing reaches PinsetAnalyzer unchanged.
         * That code accepts "PinCount = a,b", optionally followed by "##Rom = c,d". Any other
         * prefix spacing makes the item never match, and list entries must not carry spaces.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * Compared by exact, case-sensitive equality with the pin name passed to PinsetAnalyzer.
         * CollapsedStringAdapter first trims the value and folds inner whitespace runs to a single
         * space.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
        /**
         * For P, PM, POM, PMC and PU, PinsetAnalyzer treats "0" as clearing the pin's bit. It
         * treats "-" or an absent attribute as emitting nothing. Any other value sets the bit, so
         * the exact token matters only when it is "0" or "-".
         */
        @XmlAttribute(name = "P")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String p;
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
        @XmlAttribute(name = "PM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pm;
        @XmlAttribute(name = "POM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pom;
        /**
         * Expected as "P" followed by two or three digits. PinsetAnalyzer removes every "P", takes
         * the last digit as the bit number and the rest as the port number. A value leaving fewer
         * than two characters throws StringIndexOutOfBoundsException there, and a non-digit bit
         * throws NumberFormatException.
         */
        @XmlAttribute(name = "portPin", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String portPin;
        /**
         * The attribute declaration order has no effect on parsing, because XML attributes are
         * unordered.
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
            // These accessors use uppercase names such as getPIOR. With FIELD access JAXB binds
            // the fields and ignores the methods, so only Java callers depend on these names.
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

    }

}
