package com.velrator.smc.tools.pins.model.info;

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
 * 
 * <p>Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "peripheral" })
@XmlRootElement(name = "ResourceInfo")
public class ResourceInfo {

    // Filled directly by JAXB through field access; null until unmarshalling finds a Peripheral
    // element or getPeripheral() is called.
    @XmlElement(name = "Peripheral")
    protected List<ResourceInfo.Peripheral> peripheral;

    /**
     * Gets the value of the peripheral property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the peripheral property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPeripheral().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ResourceInfo.Peripheral }
     * 
     * 
     */
    public List<ResourceInfo.Peripheral> getPeripheral() {
        // Created on first access, so callers get an empty list rather than null; the list is live
        // and changes reach marshalling.
        if (peripheral == null) {
            peripheral = new ArrayList<ResourceInfo.Peripheral>();
        }
        return this.peripheral;
    }

    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Function" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element ref="{}Channel" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="Name" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "function", "channel" })
    public static class Peripheral {

        // Function elements placed directly under Peripheral; those inside a Channel bind to
        // Channel.Function instead.
        @XmlElement(name = "Function")
        protected List<ResourceInfo.Peripheral.Function> function;
        // propOrder puts all Function elements before Channel elements when marshalling.
        @XmlElement(name = "Channel")
        protected List<ResourceInfo.Peripheral.Channel> channel;
        // Capitalised "Id", unlike the lower-case "id" in PeriphCategoryInfo; XML attribute names
        // are case-sensitive.
        @XmlAttribute(name = "Id")
        protected String id;
        // Capitalised "Name"; null when the attribute is absent.
        @XmlAttribute(name = "Name")
        protected String name;

        /**
         * Gets the value of the function property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the function property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getFunction().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ResourceInfo.Peripheral.Function }
         * 
         * 
         */
        public List<ResourceInfo.Peripheral.Function> getFunction() {
            // Created on first access; a peripheral without direct Function elements yields an
            // empty list.
            if (function == null) {
                function = new ArrayList<ResourceInfo.Peripheral.Function>();
            }
            return this.function;
        }

        /**
         * Gets the value of the channel property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the channel property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getChannel().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ResourceInfo.Peripheral.Channel }
         * 
         * 
         */
        public List<ResourceInfo.Peripheral.Channel> getChannel() {
            // Created on first access; a peripheral without Channel elements yields an empty list.
            if (channel == null) {
                channel = new ArrayList<ResourceInfo.Peripheral.Channel>();
            }
            return this.channel;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setId(String value) {
            this.id = value;
        }

        /**
         * Gets the value of the name property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setName(String value) {
            this.name = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}Function" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="Name" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "function" })
        public static class Channel {

            // Only Function elements inside this Channel; they are kept separate from the
            // peripheral's direct functions.
            @XmlElement(name = "Function")
            protected List<ResourceInfo.Peripheral.Channel.Function> function;
            // Capitalised "Id"; null when the attribute is absent.
            @XmlAttribute(name = "Id")
            protected String id;
            // Capitalised "Name"; null when the attribute is absent.
            @XmlAttribute(name = "Name")
            protected String name;

            /**
             * Gets the value of the function property.
             * 
             * <p>This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the function property.
             * 
             * <p>For example, to add a new item, do as follows:
             * <pre>
             *    getFunction().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list
             * {@link ResourceInfo.Peripheral.Channel.Function }
             * 
             * 
             */
            public List<ResourceInfo.Peripheral.Channel.Function> getFunction() {
                // Created on first access; a channel without Function elements yields an empty
                // list, and the list is live.
                if (function == null) {
                    function = new ArrayList<ResourceInfo.Peripheral.Channel.Function>();
                }
                return this.function;
            }

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setId(String value) {
                this.id = value;
            }

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setName(String value) {
                this.name = value;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;simpleContent>
             *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
             *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/extension>
             *   &lt;/simpleContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "value" })
            public static class Function {

                // Text content of the Function element; with @XmlValue this type cannot hold child
                // elements.
                @XmlValue
                protected String value;
                // Capitalised "Id"; null when the attribute is absent.
                @XmlAttribute(name = "Id")
                protected String id;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getId() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setId(String value) {
                    this.id = value;
                }

            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;simpleContent>
         *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
         *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/extension>
         *   &lt;/simpleContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "value" })
        public static class Function {

            // Same shape as Channel.Function but a distinct class, so the two are not
            // interchangeable in lists.
            @XmlValue
            protected String value;
            // Capitalised "Id"; null when the attribute is absent.
            @XmlAttribute(name = "Id")
            protected String id;

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setId(String value) {
                this.id = value;
            }

        }

    }

}
