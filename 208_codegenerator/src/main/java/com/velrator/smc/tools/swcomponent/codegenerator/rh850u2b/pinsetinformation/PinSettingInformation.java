package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetinformation;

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
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 * &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Dependence"/>
 *         &lt;element ref="{}PinSettingItem" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{ "dependence", "pinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation
{

    // The schema requires this element, but unmarshalling without a schema does not check that.
    // Expect null when the element is absent.
    @XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;
    // propOrder fixes the element order to Dependence first, then zero or more PinSettingItem
    // elements. The field stays null until the unmarshaller fills it or the getter is called.
    @XmlElement(name = "PinSettingItem")
    protected List<PinSettingInformation.PinSettingItem> pinSettingItem;

    /**
     * Gets the value of the dependence property.
     * 
     * @return
     *         possible object is {@link PinSettingInformation.Dependence }
     * 
     */
    public PinSettingInformation.Dependence getDependence()
    {
        return dependence;
    }

    /**
     * Sets the value of the dependence property.
     * 
     * @param value
     *            allowed object is {@link PinSettingInformation.Dependence }
     * 
     */
    public void setDependence(PinSettingInformation.Dependence value)
    {
        this.dependence = value;
    }

    /**
     * Gets the value of the pinSettingItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the pinSettingItem property.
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
     * Objects of the following type(s) are allowed in the list
     * {@link PinSettingInformation.PinSettingItem }
     * 
     * 
     */
    public List<PinSettingInformation.PinSettingItem> getPinSettingItem()
    {
        // The list is created on demand, so this getter never returns null. A document with no
        // PinSettingItem elements yields an empty list.
        if (pinSettingItem == null)
        {
            pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
        }
        // This is the live list, so items a caller adds stay in this object.
        return this.pinSettingItem;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     * &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="Dependence">
     *         &lt;simpleType>
     *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *           &lt;/restriction>
     *         &lt;/simpleType>
     *       &lt;/attribute>
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder =
    { "value" })
    public static class Dependence
    {

        // The element text maps to this field. Because a class has an @XmlValue property, JAXB
        // allows every other mapped field here to be only an attribute.
        @XmlValue
        protected String value;
        // This attribute is also named Dependence. It is separate from the element's text held in
        // value.
        @XmlAttribute(name = "Dependence")
        protected String dependence;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getValue()
        {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setValue(String value)
        {
            this.value = value;
        }

        /**
         * Gets the value of the dependence property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getDependence()
        {
            return dependence;
        }

        /**
         * Sets the value of the dependence property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setDependence(String value)
        {
            this.dependence = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     * &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="portPin">
     *         &lt;simpleType>
     *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *           &lt;/restriction>
     *         &lt;/simpleType>
     *       &lt;/attribute>
     *       &lt;attribute name="APCR">
     *         &lt;simpleType>
     *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *           &lt;/restriction>
     *         &lt;/simpleType>
     *       &lt;/attribute>
     *       &lt;attribute name="PCR">
     *         &lt;simpleType>
     *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *           &lt;/restriction>
     *         &lt;/simpleType>
     *       &lt;/attribute>
     *       &lt;attribute name="JPCR">
     *         &lt;simpleType>
     *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *           &lt;/restriction>
     *         &lt;/simpleType>
     *       &lt;/attribute>
     *       &lt;attribute name="Condition">
     *         &lt;simpleType>
     *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *           &lt;/restriction>
     *         &lt;/simpleType>
     *       &lt;/attribute>
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder =
    { "value" })
    public static class PinSettingItem
    {

        // The element text maps to this field. The other fields must stay attributes for the
        // @XmlValue mapping to be accepted.
        @XmlValue
        protected String value;
        // U2BPinsetProvider compares this attribute exactly with the pin name. Attribute names are
        // case-sensitive, so "Id" must match the XML.
        @XmlAttribute(name = "Id")
        protected String id;
        // This attribute is compared exactly with the port name, for example "P10_3".
        @XmlAttribute(name = "portPin")
        protected String portPin;
        // Only ports whose name starts with "A" read this attribute. The provider treats null,
        // empty or "-" as no setting.
        @XmlAttribute(name = "APCR")
        protected String apcr;
        // Ports that start with neither "J" nor "A" read this attribute. The provider treats null,
        // empty or "-" as no setting.
        @XmlAttribute(name = "PCR")
        protected String pcr;
        // Only ports whose name starts with "J" read this attribute. The provider treats null,
        // empty or "-" as no setting.
        @XmlAttribute(name = "JPCR")
        protected String jpcr;
        // When null, the item applies to every pin count. When empty, it never applies. Otherwise
        // the decimal pin count must appear as a substring, for example 292 in "292".
        @XmlAttribute(name = "Condition")
        protected String condition;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getValue()
        {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setValue(String value)
        {
            this.value = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getId()
        {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setId(String value)
        {
            this.id = value;
        }
        
        /**
         * Gets the value of the portPin property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getPortPin()
        {
            return portPin;
        }

        /**
         * Sets the value of the portPin property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPortPin(String value)
        {
            this.portPin = value;
        }

        /**
         * Gets the value of the apcr property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getAPCR()
        {
            // These getters return the raw attribute text, which is null when the attribute is
            // absent.
            return apcr;
        }

        /**
         * Sets the value of the apcr property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setAPCR(String value)
        {
            this.apcr = value;
        }

        /**
         * Sets the value of the pcr property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPCR(String value)
        {
            this.pcr = value;
        }

        /**
         * Gets the value of the pcr property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getPCR()
        {
            return pcr;
        }

        /**
         * Sets the value of the jpcr property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setJPCR(String value)
        {
            this.jpcr = value;
        }

        /**
         * Gets the value of the jpcr property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getJPCR()
        {
            return jpcr;
        }

        /**
         * Gets the value of the condition property.
         * 
         * @return
         *         possible object is {@link String }
         * 
         */
        public String getCondition()
        {
            return condition;
        }

        /**
         * Sets the value of the condition property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setCondition(String value)
        {
            this.condition = value;
        }

    }

}
