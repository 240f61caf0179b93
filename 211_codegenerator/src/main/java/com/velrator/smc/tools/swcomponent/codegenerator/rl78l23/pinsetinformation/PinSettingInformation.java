/*
 * Maps the pin setting XML onto Java objects through JAXB annotations. The root element becomes
 * PinSettingInformation, and each repeated child becomes a PinSettingItem whose XML attributes
 * land in string fields. The field access type lets JAXB read and write the fields directly, so
 * the getters serve only callers and nothing is converted or checked on the way. Callers read the
 * list from the root, then each item's attribute values by register name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.pinsetinformation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of the RL78/L23 pin setting information file: one PinSettingItem element per pin function
 * and port pin, with the register values that the pin needs as attributes ("-" for none).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pinSettingItem"
})
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation {

    // JAXB fills this field itself during unmarshalling, with one entry per PinSettingItem element
    // in document order, so it stays null until either that happens or the getter runs.
    @XmlElement(name = "PinSettingItem", required = true)
    protected List<PinSettingItem> pinSettingItem;

    /**
     * Never null: a file without PinSettingItem elements gives an empty list.
     */
    public List<PinSettingItem> getPinSettingItem() {
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingItem>();
        }
        // The getter returns the live field rather than a copy, so entries that callers add or
        // remove change this object.
        return this.pinSettingItem;
    }

    // The empty type name makes the item an anonymous type local to the root element, and its
    // content is only attributes, with no child elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PinSettingItem {

        /**
         * An omitted optional attribute leaves its field null, which callers must tell apart from
         * the "-" value.
         */
        @XmlAttribute(name = "Condition")
        protected String condition;
        @XmlAttribute(name = "Id", required = true)
        protected String id;
        @XmlAttribute(name = "portPin", required = true)
        protected String portPin;
        @XmlAttribute(name = "POM")
        protected String pom;
        @XmlAttribute(name = "PMCE")
        protected String pmce;
        @XmlAttribute(name = "PMCT")
        protected String pmct;
        @XmlAttribute(name = "PMCA")
        protected String pmca;
        @XmlAttribute(name = "PFOE0")
        protected String pfoe0;
        @XmlAttribute(name = "PFOE1")
        protected String pfoe1;
        @XmlAttribute(name = "P")
        protected String p;
        @XmlAttribute(name = "PU")
        protected String pu;
        @XmlAttribute(name = "PIM")
        protected String pim;
        @XmlAttribute(name = "PM")
        protected String pm;
        @XmlAttribute(name = "CCDE")
        protected String ccde;
        @XmlAttribute(name = "CCS0")
        protected String ccs0;
        @XmlAttribute(name = "CCS4")
        protected String ccs4;
        @XmlAttribute(name = "CCS5")
        protected String ccs5;
        @XmlAttribute(name = "CCS6")
        protected String ccs6;
        @XmlAttribute(name = "CCS7")
        protected String ccs7;
        @XmlAttribute(name = "PTDC")
        protected String ptdc;
        @XmlAttribute(name = "PFSEG")
        protected String pfseg;
        @XmlAttribute(name = "ISCLCD")
        protected String isclcd;

        public String getCondition() {
            return condition;
        }

        public String getId() {
            return id;
        }

        public String getPortPin() {
            return portPin;
        }

        /**
         * Getter names keep the upper-case XML attribute names while the fields are lower-case.
         * Since binding goes through the fields, renaming a getter does not change how the file is
         * read.
         */
        public String getPOM() {
            return pom;
        }

        public String getPMCE() {
            return pmce;
        }

        public String getPMCT() {
            return pmct;
        }

        public String getPMCA() {
            return pmca;
        }

        public String getPFOE0() {
            return pfoe0;
        }

        public String getPFOE1() {
            return pfoe1;
        }

        public String getP() {
            return p;
        }

        public String getPU() {
            return pu;
        }

        public String getPIM() {
            return pim;
        }

        public String getPM() {
            return pm;
        }

        public String getCCDE() {
            return ccde;
        }

        public String getCCS0() {
            return ccs0;
        }

        public String getCCS4() {
            return ccs4;
        }

        public String getCCS5() {
            return ccs5;
        }

        public String getCCS6() {
            return ccs6;
        }

        public String getCCS7() {
            return ccs7;
        }

        public String getPTDC() {
            return ptdc;
        }

        public String getPFSEG() {
            return pfseg;
        }

        /**
         * As with every attribute here, the value comes back as the raw text from the file, with
         * no parsing into numbers.
         */
        public String getISCLCD() {
            return isclcd;
        }
    }
}
