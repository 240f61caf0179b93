package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f22;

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
 * JAXB reads and writes the protected fields directly, so logic added to the setters does not run
 * during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "pinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation implements IPinsettingInfo {

    // required only shapes the generated schema. Unmarshalling without a schema set leaves this
    // null if the element is absent.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence       dependence;
    // Holds every PinSettingItem element in document order. PinsetAnalyzer scans it front to back
    // and the first match wins, so order in the file decides which entry is used.
    @XmlElement(name = "PinSettingItem", required = true)
    protected List<PinSettingInformation.PinSettingItem> pinSettingItem;

    /**
     * Gets the value of the dependence property.
     * 
     * @return possible object is {@link PinSettingInformation.Dependence }
     * 
     */
    public PinSettingInformation.Dependence getDependence() {
        // May be null when the document has no Dependence element.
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
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the pinSettingItem property.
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
        // Created on first access, so callers never see null, even when the document has no
        // PinSettingItem. The returned list is live and shared, so adding to it changes this
        // object.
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
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="Dependence" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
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
         * The value is carried by the attribute, not by the element text. anySimpleType keeps it
         * as written, with no whitespace collapsing.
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
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
     *       &lt;attribute name="portPin" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
     *       &lt;attribute name="PM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="P" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PMC" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIOR" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="POM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PIM" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="TSPMC" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *       &lt;attribute name="PITHL" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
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
         * Condition has no collapsing adapter, so its spacing is kept exactly as written.
         * PinsetAnalyzer matches forms like "PinCount = 30,32##Rom = 16" by literal prefix and
         * comma-separated values, without trimming.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String                                   condition;
        /**
         * Trimmed and whitespace-collapsed on unmarshal, then compared exactly with the pin id
         * passed to PinsetAnalyzer.getPinsettingCode.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String                                   id;
        /**
         * Each register attribute holds the value written for this pin. null or "-" means no
         * statement is emitted, "0" clears the bit, and any other value sets it.
         */
        @XmlAttribute(name = "P")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String                                   p;
        @XmlAttribute(name = "PIOR")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String                                   pior;
        /**
         * PinsetAnalyzer writes PM after all other registers of the same pin.
         */
        @XmlAttribute(name = "PM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String                                   pm;
        @XmlAttribute(name = "POM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String                                   pom;
        /**
         * Must be "P" plus a one-digit port and one-digit bit ("P10") or a two-digit port and
         * one-digit bit ("P120"). PinsetAnalyzer splits it by length and throws on anything
         * shorter.
         */
        @XmlAttribute(name = "portPin", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String                                   portPin;
        @XmlAttribute(name = "PMC")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String                                   pmc;
        @XmlAttribute(name = "PIM")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String                                   pim;
        @XmlAttribute(name = "TSPMC")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String                                   tspmc;
        @XmlAttribute(name = "PITHL")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String                                   pithl;

        /**
         * Gets the value of the condition property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getCondition() {
            // null or empty means the item applies regardless of pin count or ROM size.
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
            this.condition = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getId() {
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
            // Values set here bypass CollapsedStringAdapter, so surrounding spaces stay and the
            // exact id match fails.
            this.id = value;
        }

        /**
         * Gets the value of the p property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getP() {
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
		public String getPior() {
            return pior;
        }

        /**
         * Sets the value of the pior property.
         * 
         * @param pior
         *            allowed object is {@link String }
         * 
         */
        public void setPior(String pior) {
            this.pior = pior;
        }

        /**
         * Gets the value of the pm property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getPm() {
            return pm;
        }

        /**
         * Sets the value of the pm property.
         * 
         * @param pm
         *            allowed object is {@link String }
         * 
         */
		public void setPm(String pm) {
            this.pm = pm;
        }

        /**
         * Gets the value of the pom property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getPom() {
            return pom;
        }

        /**
         * Sets the value of the pom property.
         * 
         * @param pom
         *            allowed object is {@link String }
         * 
         */
		public void setPom(String pom) {
            this.pom = pom;
        }

        /**
         * Gets the value of the portPin property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getPortPin() {
            return portPin;
        }

        /**
         * Sets the value of the portPin property.
         * 
         * @param portPin
         *            allowed object is {@link String }
         * 
         */
		public void setPortPin(String portPin) {
            // This also bypasses the adapter. A value with spaces would be split at the wrong
            // positions when the port and bit are parsed.
            this.portPin = portPin;
        }

        /**
         * Gets the value of the pmc property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPmc() {
            return pmc;
        }

        /**
         * Sets the value of the pmc property.
         * 
         * @param pmc
         *            allowed object is {@link String }
         * 
         */
		public void setPmc(String pmc) {
            this.pmc = pmc;
        }

        /**
         * Gets the value of the pim property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getPim() {
            return pim;
        }

        /**
         * Sets the value of the pim property.
         * 
         * @param pim
         *            allowed object is {@link String }
         * 
         */
		public void setPim(String pim) {
            this.pim = pim;
        }

        /**
         * Gets the value of the tspmc property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getTspmc() {
            return tspmc;
        }

        /**
         * Sets the value of the tspmc property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
		public void setTspmc(String value) {
            this.tspmc = value;
        }

        /**
         * Gets the value of the pithl property.
         * 
         * @return possible object is {@link String }
         * 
         */
		public String getPithl() {
            return pithl;
        }

        /**
         * Sets the value of the pithl property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
		public void setPithl(String value) {
            this.pithl = value;
        }

    }

}
