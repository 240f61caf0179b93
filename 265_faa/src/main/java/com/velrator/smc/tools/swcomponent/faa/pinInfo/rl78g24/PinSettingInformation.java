package com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24;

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
@XmlType(name = "", propOrder = { "dependence", "pinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation {

    // The schema requires exactly one Dependence ahead of the items, and propOrder keeps that
    // order when marshalling. JAXB does not enforce required on unmarshal by default, so this can
    // still be null after reading a file that lacks the element.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    // Items are kept in document order. G24PinsetProvider takes the first matching item, so when
    // several items match, the order of PinSettingItem elements in the XML decides which one is
    // used.
    @XmlElement(name = "PinSettingItem", required = true)
    protected List<PinSettingInformation.PinSettingItem> pinSettingItem;

    /**
     * Gets the value of the dependence property.
     * 
     * @return possible object is {@link PinSettingInformation.Dependence }
     * 
     */
    public PinSettingInformation.Dependence getDependence() {
        // Null when the Dependence element is absent from the XML.
        return dependence;
    }

    /**
     * Sets the value of the dependence property.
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
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the pinSettingItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPinSettingItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link PinSettingInformation.PinSettingItem }
     * 
     * 
     */
    public List<PinSettingInformation.PinSettingItem> getPinSettingItem() {
        // The list is created on first access, so callers never get null even when the document
        // has no PinSettingItem. The list returned is the field itself, so changes to it change
        // this object.
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
        return this.pinSettingItem;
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
         * The attribute has the same name, Dependence, as its element. anySimpleType maps to a
         * plain String with no whitespace collapsing. Required is not enforced on unmarshal, so
         * the value can be null.
         */
        @XmlAttribute(name = "Dependence", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String dependence;

        /**
         * Gets the value of the dependence property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getDependence() {
            return dependence;
        }

        /**
         * Sets the value of the dependence property.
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
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
     *       &lt;attribute name="P" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIOR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIOR0" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIOR1" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIOR2" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIOR3" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIOR4" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIOR5" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PMCA" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="POM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="portPin" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
     *       &lt;attribute name="PMCT" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PMCE" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PU" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="CCS0" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="CCS4" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="CCS5" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="CCS6" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="CCS7" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="CCDE" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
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
         * Unlike the other attributes, this one has no CollapsedStringAdapter, so leading,
         * trailing and inner whitespace is kept. G24PinsetProvider splits this text on "##" and
         * searches it for the pin count and ROM size, so any stray spaces stay in both parts.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * CollapsedStringAdapter trims the value and folds inner whitespace runs to one space
         * before storing it. The value is compared with String.equals against the requested id, so
         * case and spelling must match exactly.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
        /**
         * Each NMTOKEN register attribute goes through the same collapsing, so " - " in the file
         * arrives as "-", which G24PinsetProvider treats as not set. An absent attribute stays
         * null.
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
        @XmlAttribute(name = "PMCA")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pmca;
        @XmlAttribute(name = "POM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pom;
        /**
         * Matched with String.equals against the symbolic port name. G24PinsetAnalyzer takes the
         * text between the first and last characters of that name as the register channel and the
         * last character as the bit number, so the name needs at least two characters and a digit
         * at the end.
         */
        @XmlAttribute(name = "portPin", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String portPin;
        @XmlAttribute(name = "PMCT")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pmct;
        @XmlAttribute(name = "PMCE")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pmce;
        @XmlAttribute(name = "PU")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pu;
        @XmlAttribute(name = "PIM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pim;
        /**
         * The attributes run CCS0, then CCS4 to CCS7; none exist for CCS1 to CCS3. JAXB ignores
         * unknown attributes by default, so such values in the file would be dropped on unmarshal.
         */
        @XmlAttribute(name = "CCS0")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ccs0;
        @XmlAttribute(name = "CCS4")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ccs4;
        @XmlAttribute(name = "CCS5")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ccs5;
        @XmlAttribute(name = "CCS6")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ccs6;
        @XmlAttribute(name = "CCS7")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ccs7;
        /**
         * G24PinsetAnalyzer emits a CCDE value that starts with "#" as a clearing mask (&=), with
         * the first character removed. Any other value is ORed in.
         */
        @XmlAttribute(name = "CCDE")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ccde;

        /**
         * Gets the value of the condition property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCondition() {
            // Null when the item has no condition, which G24PinsetProvider treats as matching
            // every device.
            return condition;
        }

        /**
         * Sets the value of the condition property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setCondition(String value) {
            // Text after "##" is read as the ROM part and text before it as the pin-count part, so
            // the pin-count part must come first.
            this.condition = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getId() {
            // Null only when the file omits the required Id; G24PinsetProvider then never selects
            // the item.
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setId(String value) {
            // Whitespace is collapsed only on unmarshal; this setter stores the value exactly as
            // given.
            this.id = value;
        }

        /**
         * Gets the value of the p property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getP() {
            // A null or "-" value means G24PinsetProvider adds no P value for this item.
            return p;
        }

        /**
         * Sets the value of the p property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setP(String value) {
            this.p = value;
        }

        /**
         * Gets the value of the pior property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPIOR() {
            return pior;
        }

        /**
         * Sets the value of the pior property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPIOR(String value) {
            this.pior = value;
        }

        /**
         * Gets the value of the pior0 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPIOR0() {
            return pior0;
        }

        /**
         * Sets the value of the pior0 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPIOR0(String value) {
            this.pior0 = value;
        }

        /**
         * Gets the value of the pior1 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPIOR1() {
            return pior1;
        }

        /**
         * Sets the value of the pior1 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPIOR1(String value) {
            this.pior1 = value;
        }

        /**
         * Gets the value of the pior2 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPIOR2() {
            return pior2;
        }

        /**
         * Sets the value of the pior2 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPIOR2(String value) {
            this.pior2 = value;
        }

        /**
         * Gets the value of the pior3 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPIOR3() {
            return pior3;
        }

        /**
         * Sets the value of the pior3 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPIOR3(String value) {
            this.pior3 = value;
        }

        /**
         * Gets the value of the pior4 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPIOR4() {
            return pior4;
        }

        /**
         * Sets the value of the pior4 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPIOR4(String value) {
            this.pior4 = value;
        }

        /**
         * Gets the value of the pior5 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPIOR5() {
            return pior5;
        }

        /**
         * Sets the value of the pior5 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPIOR5(String value) {
            this.pior5 = value;
        }

        /**
         * Gets the value of the pm property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPM() {
            return pm;
        }

        /**
         * Sets the value of the pm property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPM(String value) {
            this.pm = value;
        }

        /**
         * Gets the value of the pmca property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPMCA() {
            return pmca;
        }

        /**
         * Sets the value of the pmca property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPMCA(String value) {
            this.pmca = value;
        }

        /**
         * Gets the value of the pom property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPOM() {
            return pom;
        }

        /**
         * Sets the value of the pom property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPOM(String value) {
            this.pom = value;
        }

        /**
         * Gets the value of the portPin property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPortPin() {
            // Null only when the file omits portPin; such an item never matches in
            // G24PinsetProvider.
            return portPin;
        }

        /**
         * Sets the value of the portPin property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPortPin(String value) {
            // Stored as given, without the whitespace collapsing applied on unmarshal, so later
            // equals comparisons see the raw text.
            this.portPin = value;
        }

        /**
         * Gets the value of the pmct property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPMCT() {
            return pmct;
        }

        /**
         * Sets the value of the pmct property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPMCT(String value) {
            this.pmct = value;
        }

        /**
         * Gets the value of the pmce property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPMCE() {
            return pmce;
        }

        /**
         * Sets the value of the pmce property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPMCE(String value) {
            this.pmce = value;
        }

        /**
         * Gets the value of the pu property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPU() {
            return pu;
        }

        /**
         * Sets the value of the pu property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPU(String value) {
            this.pu = value;
        }

        /**
         * Gets the value of the pim property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPIM() {
            return pim;
        }

        /**
         * Sets the value of the pim property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPIM(String value) {
            this.pim = value;
        }

        /**
         * Gets the value of the ccs0 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCCS0() {
            return ccs0;
        }

        /**
         * Sets the value of the ccs0 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setCCS0(String value) {
            this.ccs0 = value;
        }

        /**
         * Gets the value of the ccs4 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCCS4() {
            return ccs4;
        }

        /**
         * Sets the value of the ccs4 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setCCS4(String value) {
            this.ccs4 = value;
        }

        /**
         * Gets the value of the ccs5 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCCS5() {
            return ccs5;
        }

        /**
         * Sets the value of the ccs5 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setCCS5(String value) {
            this.ccs5 = value;
        }

        /**
         * Gets the value of the ccs6 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCCS6() {
            return ccs6;
        }

        /**
         * Sets the value of the ccs6 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setCCS6(String value) {
            this.ccs6 = value;
        }

        /**
         * Gets the value of the ccs7 property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCCS7() {
            return ccs7;
        }

        /**
         * Sets the value of the ccs7 property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setCCS7(String value) {
            this.ccs7 = value;
        }

        /**
         * Gets the value of the ccde property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCCDE() {
            // May start with "#", which marks the value as a mask to clear rather than to set.
            return ccde;
        }

        /**
         * Sets the value of the ccde property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setCCDE(String value) {
            this.ccde = value;
        }

    }

}
