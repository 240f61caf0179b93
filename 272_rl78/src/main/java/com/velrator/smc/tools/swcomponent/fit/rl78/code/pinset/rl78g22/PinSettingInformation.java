/*
 * Maps the pin setting XML document onto Java objects through JAXB field binding: one root element
 * holding a single Dependence child and a list of PinSettingItem children, with each item keeping
 * its data in attributes. PinsetAnalyzer reads the items in list order, picks one by Id, Condition
 * and portPin, and turns that item's register attributes into C statements. Every value stays a
 * plain string, and nothing here parses or checks it. An attribute absent from the XML leaves its
 * field null.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g22;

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
 * With field access, JAXB reads and writes the fields directly and bypasses the getters and
 * setters. propOrder puts Dependence before the PinSettingItem elements when XML is written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"dependence", "pinSettingItem"})
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation implements IPinsettingInfo{

    // required=true is not enforced while unmarshalling without schema validation, so a document
    // lacking this element leaves the field null.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    
    // Collects every PinSettingItem element in document order, which is also the order in which
    // PinsetAnalyzer searches them.
    @XmlElement(name = "PinSettingItem", required = true)
    protected List<PinSettingInformation.PinSettingItem> pinSettingItem;
    
    public PinSettingInformation.Dependence getDependence() {
        return dependence;
    }

    public void setDependence(PinSettingInformation.Dependence value) {
        this.dependence = value;
    }

    // Creates the list on first access and returns the field itself rather than a copy, so callers
    // add or remove items through it. There is no setter for this list.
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
        
        public String getDependence() {
            return dependence;
        }

        public void setDependence(String value) {
            this.dependence = value;
        }
        
    }
    
    // One candidate configuration for a pin. Several items may share an Id and differ by Condition
    // or portPin, and PinsetAnalyzer uses the first item that passes all of its checks.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "PinSettingItem")
    public static class PinSettingItem {
        
        /**
         * Selection filter parsed by PinsetAnalyzer, for example "PinCount = 30,32##Rom = 128". A
         * null or empty value means the item applies to any pin count and ROM size. Without a
         * whitespace adapter the value is kept exactly as written, and the analyzer matches its
         * "PinCount = " and "Rom = " prefixes character for character.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * Compared with the pin name passed to getPinsettingCode. CollapsedStringAdapter trims
         * surrounding whitespace and collapses inner runs, so " TSCAP " in the XML still equals
         * "TSCAP".
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
        /**
         * PinsetAnalyzer applies one rule to P, POM, PMCA, PMCT, PU, PIM and PM. A null value or
         * "-" emits nothing, "0" emits an &= statement that clears the pin's bit, and any other
         * value emits an |= statement that sets it.
         */
        @XmlAttribute(name = "P")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String p;
        /**
         * PFOE0 and PFOE1 are not tied to the pin's bit. A value other than "-" is pasted after
         * "0x" unchanged, so "04" yields "PFOE0 |= 0x04U;".
         */
        @XmlAttribute(name = "PFOE0")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pfoe0;
        @XmlAttribute(name = "PFOE1")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pfoe1;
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
         * Port pin name such as "P12" or "P147". PinsetAnalyzer removes every 'P', takes the last
         * remaining digit as the bit and the rest as the register number, so at least two
         * characters must remain after the removal.
         */
        @XmlAttribute(name = "portPin", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String portPin;
        @XmlAttribute(name = "PMCT")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String pmct;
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

        public String getPFOE0() {
            return pfoe0;
        }
        
        public void setPFOE0(String value) {
            this.pfoe0 = value;
        }

        
        public String getPFOE1() {
            return pfoe1;
        }
        
        public void setPFOE1(String value) {
            this.pfoe1 = value;
        }

       
        public String getPIOR() {
            return pior;
        }
        
        public void setPIOR(String value) {
            this.pior = value;
        }

        
        public String getPIOR0() {
            return pior0;
        }
        
        public void setPIOR0(String value) {
            this.pior0 = value;
        }


        public String getPIOR1() {
            return pior1;
        }
        
        public void setPIOR1(String value) {
            this.pior1 = value;
        }

        public String getPIOR2() {
            return pior2;
        }
        
        public void setPIOR2(String value) {
            this.pior2 = value;
        }

        public String getPIOR3() {
            return pior3;
        }
        
        public void setPIOR3(String value) {
            this.pior3 = value;
        }
        
        public String getPIOR4() {
            return pior4;
        }
        
        public void setPIOR4(String value) {
            this.pior4 = value;
        }

        public String getPIOR5() {
            return pior5;
        }

        public void setPIOR5(String value) {
            this.pior5 = value;
        }

       
        public String getPM() {
            return pm;
        }
        
        public void setPM(String value) {
            this.pm = value;
        }

       
        public String getPMCA() {
            return pmca;
        }
        
        public void setPMCA(String value) {
            this.pmca = value;
        }

       
        public String getPOM() {
            return pom;
        }

        public void setPOM(String value) {
            this.pom = value;
        }

        /**
         * Matched with String.equals against the pinPort argument of getPinsettingCode, after the
         * adapter has collapsed whitespace.
         */
        public String getPortPin() {
            return portPin;
        }

        public void setPortPin(String value) {
            this.portPin = value;
        }

        
        public String getPMCT() {
            return pmct;
        }
        
        public void setPMCT(String value) {
            this.pmct = value;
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
