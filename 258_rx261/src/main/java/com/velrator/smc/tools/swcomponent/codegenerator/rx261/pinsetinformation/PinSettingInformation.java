/*
 * JAXB binding for a PIORInformation XML document: one Dependence element followed by any number
 * of MPCItem elements, in that order. Fields are bound directly through FIELD access, so the
 * getters and setters play no part in unmarshalling. Each nested type keeps the element's text
 * content in value and its XML attributes in its other string fields. Any attribute missing from
 * the document stays null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx261.pinsetinformation;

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
    "dependence",
    "mpcItem"
})
@XmlRootElement(name = "PIORInformation")
public class PinSettingInformation {

    // Holds the single Dependence child, and getDependence returns null until that child is
    // unmarshalled or set.
    @XmlElement(name = "Dependence", required = true)
    protected PinSettingInformation.Dependence dependence;
    // Receives each repeated MPCItem element, in document order.
    @XmlElement(name = "MPCItem")
    protected List<PinSettingInformation.MPCItem> mpcItem;
    
    public PinSettingInformation.Dependence getDependence() {
        return dependence;
    }

    public void setDependence(PinSettingInformation.Dependence value) {
        this.dependence = value;
    }

    // Creates the list on first call, so the result is never null. The list returned is the field
    // itself, so adding to it changes this object.
    public List<PinSettingInformation.MPCItem> getMPCItem() {
        if (mpcItem == null) {
            mpcItem = new ArrayList<PinSettingInformation.MPCItem>();
        }
        return this.mpcItem;
    }

    // The element's text goes to value, and its attribute, which is also named Dependence, goes to
    // dependenceV. getDependence and setDependence read and write that attribute, not the text.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Dependence {
        @XmlValue
        protected String value;
        @XmlAttribute(name = "Dependence")
        protected String dependenceV;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDependence() {
            return dependenceV;
        }

        public void setDependence(String value) {
            this.dependenceV = value;
        }

    }

    // One MPCItem element: its text goes to value, and each attribute goes to the field of the
    // same name, with the Id attribute going to id.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class MPCItem {

        @XmlValue
        protected String value;
        @XmlAttribute(name = "Id")
        protected String id;
        @XmlAttribute(name = "portPin")
        protected String portPin;
        @XmlAttribute(name = "mpc")
        protected String mpc;
 
        @XmlAttribute(name = "pmr")
        protected String pmr;
        @XmlAttribute(name = "pcr")
        protected String pcr;
        @XmlAttribute(name = "pidr")
        protected String pidr;
        @XmlAttribute(name = "pdr")
        protected String pdr;
        @XmlAttribute(name = "podr")
        protected String podr;
        @XmlAttribute(name = "odr")
        protected String odr;
        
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

        public String getMpc() {
            return mpc;
        }

        public void setMpc(String value) {
            this.mpc = value;
        }

        public String getPmr() {
            return pmr;
        }

        public void setPmr(String value) {
            this.pmr = value;
        }

        public String getPcr() {
            return pcr;
        }

        public void setPcr(String value) {
            this.pcr = value;
        }

        public String getPidr() {
            return pidr;
        }

        public void setPidr(String value) {
            this.pidr = value;
        }

        public String getPdr() {
            return pdr;
        }

        public void setPdr(String value) {
            this.pdr = value;
        }

        public String getPodr() {
            return podr;
        }

        public void setPodr(String value) {
            this.podr = value;
        }

        public String getOdr() {
            return odr;
        }

        public void setOdr(String value) {
            this.odr = value;
        }

    }

}
