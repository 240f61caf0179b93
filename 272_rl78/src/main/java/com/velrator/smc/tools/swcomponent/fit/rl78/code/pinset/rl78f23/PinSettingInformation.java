/*
 * Maps a pin-setting XML document onto Java objects through JAXB field binding. The root element
 * holds one required Dependence child followed by a list of PinSettingItem children. Each
 * PinSettingItem carries its data as XML attributes: an Id, a port pin, an optional Condition and
 * per-register values. PinsetAnalyzer reads the items after unmarshalling, matching on Id and
 * portPin, filtering by Condition and turning register values into C statements.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f23;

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
 * Field access makes JAXB read and write the protected fields directly, so the getters and setters
 * play no part in binding; propOrder puts Dependence before the items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dependence",
    "pinSettingItem"
})
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation implements IPinsettingInfo{

    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    // Items stay in document order, and PinsetAnalyzer uses the first one that matches, so the
    // order of entries in the XML decides which wins.
    @XmlElement(name = "PinSettingItem", required = true)
    protected List<PinSettingInformation.PinSettingItem> pinSettingItem;
	public PinSettingInformation() {
	}
	public PinSettingInformation.Dependence getDependence() {
        return dependence;
    }
    public void setDependence(PinSettingInformation.Dependence value) {
        this.dependence = value;
    }
    // Creates the list on first access instead of returning null, and returns the field itself
    // rather than a copy; with no setter, callers add items through this list.
    public List<PinSettingInformation.PinSettingItem> getPinSettingItem() {
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
        return this.pinSettingItem;
    }
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "Dependence")
    public static class Dependence {

        @XmlAttribute(name = "Dependence", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String dependence;
		public Dependence() {
		}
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
         * PinsetAnalyzer reads this as "PinCount = a,b", optionally followed by "##Rom = x,y".
         * When it is absent or empty, the item passes the filter.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * CollapsedStringAdapter trims and collapses whitespace on unmarshal, so Id and the other
         * adapted attributes are compared only after that normalisation.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
        /**
         * P, PM, PMC, POM, PU and PIM hold "0", another value, or "-". The analyzer skips null or
         * "-", clears the bit for "0" and sets it for anything else.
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
         * Port pin such as "P147". The analyzer strips every P and takes the third character as
         * the bit and the two before it as the register number, or, when only two digits remain,
         * the first as register and the second as bit.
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
		public PinSettingItem() {
		}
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
        public void setPMC(String value) {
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
        public String getPIM() {
            return pim;
        }
        public void setPIM(String value) {
            this.pim = value;
        }
    }
}
