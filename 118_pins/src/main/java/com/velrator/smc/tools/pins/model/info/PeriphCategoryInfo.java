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
 * <p>
 * Java class for anonymous complex type. 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "category" })
@XmlRootElement(name = "PeriphCategoryInfo")
public class PeriphCategoryInfo {

    // JAXB fills this field directly because access is FIELD, so it stays null until unmarshalling
    // finds a Category element or getCategory() is called.
    @XmlElement(name = "Category")
    protected List<PeriphCategoryInfo.Category> category;

    /**
     * Gets the value of the category property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the category property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCategory().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PeriphCategoryInfo.Category }
     * 
     * 
     */
    public List<PeriphCategoryInfo.Category> getCategory() {
        // Created on first access so callers always get a list; with no Category elements it is
        // empty rather than null.
        if (category == null) {
            category = new ArrayList<PeriphCategoryInfo.Category>();
        }
        // Returns the live list, so anything a caller adds or removes changes what is marshalled.
        return this.category;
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
     *         &lt;element ref="{}Peripheral" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="icon" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "peripheral" })
    public static class Category {

        // Peripheral child elements of this category, in document order; null until unmarshalling
        // sets it or getPeripheral() is called.
        @XmlElement(name = "Peripheral")
        protected List<PeriphCategoryInfo.Category.Peripheral> peripheral;
        // Lower-case "id"; XML attribute names are case-sensitive, so an "Id" attribute would not
        // bind here. Null when absent.
        @XmlAttribute(name = "id")
        protected String id;
        // Null when the icon attribute is absent; nothing here supplies a default.
        @XmlAttribute(name = "icon")
        protected String icon;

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
         * {@link PeriphCategoryInfo.Category.Peripheral }
         * 
         * 
         */
        public List<PeriphCategoryInfo.Category.Peripheral> getPeripheral() {
            // Created on first access, so a category without Peripheral elements yields an empty
            // list.
            if (peripheral == null) {
                peripheral = new ArrayList<PeriphCategoryInfo.Category.Peripheral>();
            }
            return this.peripheral;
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
         * Gets the value of the icon property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getIcon() {
            return icon;
        }

        /**
         * Sets the value of the icon property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setIcon(String value) {
            this.icon = value;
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
         *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/extension>
         *   &lt;/simpleContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "value" })
        public static class Peripheral {

            // @XmlValue takes the element's text content, so this type carries only text plus
            // attributes and no child elements.
            @XmlValue
            protected String value;
            // The peripheral's own id, separate from the id of the enclosing Category.
            @XmlAttribute(name = "id")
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
