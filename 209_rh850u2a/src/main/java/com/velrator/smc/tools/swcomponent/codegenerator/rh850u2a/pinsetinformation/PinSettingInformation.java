/*
 * Maps the pin setting XML onto Java objects through JAXB. The root holds one required Dependence
 * element followed by any number of PinSettingItem elements, in that order. Each item carries its
 * register values as attributes and any free text as element content. With field access, JAXB
 * fills the protected fields directly, so the setters serve only code that builds objects by hand.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetinformation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"dependence", "pinSettingItem"
		})
@XmlRootElement(name="PinSettingInformation")
public class PinSettingInformation {

	@XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;
    // Left null when the XML has no items; read it through getPinSettingItem, which never returns
    // null.
    @XmlElement(name = "PinSettingItem")
    protected List<PinSettingItem> pinSettingItem;
    
    public PinSettingInformation.Dependence getDependence() {
        return dependence;
    }
    
    public void setDependence(PinSettingInformation.Dependence value) {
        this.dependence = value;
    }
    
    // Returns the live list rather than a copy, creating an empty one on first use, so callers add
    // items by changing the returned list.
    public List<PinSettingInformation.PinSettingItem> getPinSettingItem() {
        if (pinSettingItem == null) {
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
        return this.pinSettingItem;
    }
    
    // Holds the Dependence element: its text goes to value and its Dependence attribute goes to
    // dependence.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
    		"value"
    	})
    public static class Dependence {

        @XmlValue
        protected String value;
        @XmlAttribute(name = "Dependence")
        protected String dependence;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDependence() {
            return dependence;
        }

        public void setDependence(String value) {
            this.dependence = value;
        }
    }

    // Describes one pin choice. Id and portPin select the item, and APCR, PCR or JPCR gives the
    // register value for each kind of port. The provider matches Condition against the platform
    // pin count.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
    		"value"
    	})
    public static class PinSettingItem {

        @XmlValue
        protected String value;
        @XmlAttribute(name = "Id")
        protected String id;
        // Attribute names are case sensitive, so this one is read from lower-case portPin while
        // the others start with a capital letter.
        @XmlAttribute(name = "portPin")
        protected String portPin;
        @XmlAttribute(name = "APCR")
        protected String apcr;
        @XmlAttribute(name = "PCR")
        protected String pcr;
        @XmlAttribute(name = "JPCR")
        protected String jpcr;
        @XmlAttribute(name = "Condition")
        protected String condition;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        public String getPortPin() {
            return portPin;
        }

        public void setPortPin(String value) {
            this.portPin = value;
        }

        public String getAPCR() {
            return apcr;
        }

        public void setAPCR(String value) {
            this.apcr = value;
        }
        
        public void setPCR(String value) {
			this.pcr = value;
		}
        
        public String getPCR() {
			return pcr;
		}
        
        public void setJPCR(String value) {
			this.jpcr = value;
		}
        
        public String getJPCR() {
			return jpcr;
		}
        
        public String getCondition() {
            return condition;
        }

        public void setCondition(String value) {
            this.condition = value;
        }
    }
    
}
