/*
 * Maps the MpcInfo.xml document: a root PIORInformation element with one required Dependence
 * element followed by any number of MPCItem elements. Each MPCItem is looked up by its Id and
 * portPin attributes. It carries the MPC value and per-register settings that AbstractMPCPinCode
 * turns into template tags. Dependence holds element text plus one attribute of the same name.
 */
package com.velrator.smc.tools.pins.codes.rx;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Fields are bound directly, so the getters take no part in XML binding; propOrder places
 * Dependence before the MPCItem elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"dependence", "mpcItem"})
@XmlRootElement(name="PIORInformation")
public class RXMpcInformation
{

        @XmlElement(name="Dependence", required=true)
        protected Dependence dependence;

        // Holds the MPCItem elements in document order; it stays null until getMPCItem is called
        // when the document has none.
        @XmlElement(name="MPCItem")
        protected List<MPCItem> mpcItem;

        public Dependence getDependence()
        {
                return this.dependence;
        }

        public void setDependence(Dependence value)
        {
                this.dependence = value;
        }

        // Creates the list on first call so callers never get null; it returns the live list, so a
        // caller's additions change this object.
        public List<MPCItem> getMPCItem()
        {
                if (this.mpcItem == null) {
                        this.mpcItem = new ArrayList<>();
                }
                return this.mpcItem;
        }

        // The element's text goes to value and its Dependence attribute to dependence.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name="", propOrder={"value"})
        public static class Dependence
        {

                @XmlValue
                protected String value;

                @XmlAttribute(name="Dependence")
                protected String dependence;

                public String getValue()
                {
                        return this.value;
                }

                public void setValue(String value)
                {
                        this.value = value;
                }

                public String getDependence()
                {
                        return this.dependence;
                }

                public void setDependence(String value)
                {
                        this.dependence = value;
                }
        }

        // Element text goes to value and attributes to the string fields; an attribute missing
        // from the XML leaves its field null, while an empty attribute yields an empty string,
        // which the generator treats as not set.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name="", propOrder={"value"})
        public static class MPCItem
        {

                @XmlValue
                protected String value;

                // Compared with the function name, together with portPin, when the generator looks
                // up an item.
                @XmlAttribute(name="Id")
                protected String id;

                @XmlAttribute(name="portPin")
                protected String portPin;

                // Hex digits without a prefix; the generator adds "0x" before writing the mpcvalue
                // tag.
                @XmlAttribute(name="mpc")
                protected String mpc;

                // Register settings: the generator treats "0" as clearing the pin's bit with AND
                // and any other non-empty value as setting it with OR.
                @XmlAttribute(name="pmr")
                protected String pmr;

                @XmlAttribute(name="pcr")
                protected String pcr;

                @XmlAttribute(name="pidr")
                protected String pidr;

                @XmlAttribute(name="pdr")
                protected String pdr;

                @XmlAttribute(name="podr")
                protected String podr;

                public String getValue()
                {
                        return this.value;
                }

                public void setValue(String value)
                {
                        this.value = value;
                }

                public String getId()
                {
                        return this.id;
                }

                public void setId(String value)
                {
                        this.id = value;
                }

                public String getPortPin()
                {
                        return this.portPin;
                }

                public void setPortPin(String value)
                {
                        this.portPin = value;
                }

                public String getMpc()
                {
                        return this.mpc;
                }

                public void setMpc(String value)
                {
                        this.mpc = value;
                }

                public String getPmr()
                {
                        return this.pmr;
                }

                public void setPmr(String value)
                {
                        this.pmr = value;
                }

                public String getPcr()
                {
                        return this.pcr;
                }

                public void setPcr(String value)
                {
                        this.pcr = value;
                }

                public String getPidr()
                {
                        return this.pidr;
                }

                public void setPidr(String value)
                {
                        this.pidr = value;
                }

                public String getPdr()
                {
                        return this.pdr;
                }

                public void setPdr(String value)
                {
                        this.pdr = value;
                }

                public String getPodr()
                {
                        return this.podr;
                }

                public void setPodr(String value)
                {
                        this.podr = value;
                }
        }
}
