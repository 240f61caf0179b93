/*
 * Binds a pin-setting XML document to Java objects through JAXB. The root element holds one
 * Dependence element and then a list of PinSettingItem elements. Each item carries an id, a port
 * pin, an optional condition and one optional text value per register, all as XML attributes. The
 * root implements IPinsettingInfo, so it can be handed out through that interface and cast back by
 * the analyzer in this package. Unmarshalling writes straight into the fields, and callers then
 * read them through the getters.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g23;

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
 * Field access means JAXB reads and writes the protected fields directly and bypasses the
 * accessors. propOrder fixes the order of child elements when marshalling: the Dependence element
 * first, then every PinSettingItem.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dependence",
    "pinSettingItem"
})
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation implements IPinsettingInfo{

    // "Required" states only the schema rule; the field itself stays null until unmarshalling or
    // setDependence fills it.
    @XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;
    // Holds the PinSettingItem elements in document order; it may stay null until unmarshalling
    // adds an item or getPinSettingItem is first called.
    @XmlElement(name = "PinSettingItem", required = true)
    protected List<PinSettingItem> pinSettingItem;

    public Dependence getDependence() {
        return dependence;
    }

    public void setDependence(Dependence value) {
        this.dependence = value;
    }

    // Creates the list on first call, so callers never see null. It returns the live list rather
    // than a copy, and since there is no setter, items are added or removed through the returned
    // list. With no items the result is an empty list, which the analyzer's loop simply skips.
    public List<PinSettingItem> getPinSettingItem() {
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingItem>();
        }
        return this.pinSettingItem;
    }


    // Maps the Dependence element, whose only content is an attribute also named Dependence.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "Dependence")
    public static class Dependence {

        /**
         * anySimpleType with no adapter means the attribute text is kept exactly as written,
         * surrounding whitespace included.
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


    // Maps one PinSettingItem element; every value stays text, and no attribute is parsed or
    // checked here.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @XmlRootElement(name = "PinSettingItem")
    public static class PinSettingItem {

        /**
         * Unlike the other attributes, this one is not whitespace-collapsed, so its text reaches
         * the analyzer as written. There it is split on "##" into a pin-count part and an optional
         * ROM part, and an absent or empty value makes the item apply unconditionally.
         */
        @XmlAttribute(name = "Condition")
        @XmlSchemaType(name = "anySimpleType")
        protected String condition;
        /**
         * CollapsedStringAdapter trims leading and trailing whitespace and folds inner runs to one
         * space, so " ABC " becomes "ABC" before the analyzer compares it with a pin name.
         */
        @XmlAttribute(name = "Id", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NCName")
        protected String id;
        /**
         * Each register attribute from here on is optional, so its field stays null when absent.
         * The analyzer treats null and "-" alike as no setting. For per-bit registers such as this
         * one, "0" clears the pin's bit and any other value sets it.
         */
        @XmlAttribute(name = "P")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String p;
        /**
         * PFOE0 and PFOE1 hold hexadecimal text that the analyzer writes after a 0x prefix in an
         * |= statement, not a single bit flag.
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
        /**
         * The analyzer emits PM last, after P, PU and PIM, with the same rule: "0" clears the bit,
         * anything else sets it.
         */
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
         * After collapsing, this must equal the port argument of getPinsettingCode exactly. Its
         * digits, once every "P" is removed, give the register and bit, so "P12" means register 1,
         * bit 2 and "P123" means register 12, bit 3.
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
         * A leading '#' in PTDC or CCDE tells the analyzer to clear the given mask with &=;
         * without it, the value is OR-ed in.
         */
        @XmlAttribute(name = "PTDC")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ptdc;
        /**
         * CCS0 and CCS4 to CCS7 carry hexadecimal text that the analyzer assigns whole with =
         * rather than OR-ing in.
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
         * Example: "#0F" produces "CCDE &= 0x0FU;" and "0F" produces "CCDE |= 0x0FU;".
         */
        @XmlAttribute(name = "CCDE")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "NMTOKEN")
        protected String ccde;

        /**
         * The accessors below are plain field reads and writes with no checks or conversion; a
         * null passed to a setter is later read by the analyzer as absent.
         */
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
         * The analyzer reads this twice, once to match the requested port and once to derive the
         * register and bit, so it expects at least two characters after the "P" is removed.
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

        public String getPMCE() {
            return pmce;
        }

        public void setPMCE(String value) {
            this.pmce = value;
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

        public String getPTDC() {
            return ptdc;
        }

        public void setPTDC(String value) {
            this.ptdc = value;
        }

        public String getCCS0() {
            return ccs0;
        }

        public void setCCS0(String value) {
            this.ccs0 = value;
        }

        public String getCCS4() {
            return ccs4;
        }

        public void setCCS4(String value) {
            this.ccs4 = value;
        }

        public String getCCS5() {
            return ccs5;
        }

        public void setCCS5(String value) {
            this.ccs5 = value;
        }

        public String getCCS6() {
            return ccs6;
        }

        public void setCCS6(String value) {
            this.ccs6 = value;
        }

        public String getCCS7() {
            return ccs7;
        }

        public void setCCS7(String value) {
            this.ccs7 = value;
        }

        /**
         * Returns the raw text including any leading '#', which the analyzer strips itself.
         */
        public String getCCDE() {
            return ccde;
        }

        public void setCCDE(String value) {
            this.ccde = value;
        }

    }

}
