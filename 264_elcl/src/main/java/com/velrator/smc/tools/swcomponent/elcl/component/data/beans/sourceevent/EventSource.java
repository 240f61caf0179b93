package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.sourceevent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}sourceItem" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sourceItem" })
@XmlRootElement(name = "eventSource")
public class EventSource {

  // No name is given, so the element name defaults to the field name "sourceItem". Renaming this
  // field changes the XML element and must be matched in propOrder.
  @XmlElement(required = true)
  protected List<EventSource.SourceItem> sourceItem;

  /**
   * Gets the value of the sourceItem property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the sourceItem property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getSourceItem().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link EventSource.SourceItem }
   * 
   * 
   */
  public List<EventSource.SourceItem> getSourceItem() {
    // Lazy creation keeps callers from seeing null. Items added to the returned list are
    // marshalled in list order.
    if (sourceItem == null) {
      sourceItem = new ArrayList<EventSource.SourceItem>();
    }
    // This returns the live list. Changes made through it go straight into this EventSource.
    return this.sourceItem;
  }

  /**
   * <p>
   * Java class for anonymous complex type.
   * 
   * <p>
   * The following schema fragment specifies the expected content contained
   * within this class.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;attribute name="display" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
   *       &lt;attribute name="shortname" type="{http://www.w3.org/2001/XMLSchema}string" />
   *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
   *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
   *       &lt;attribute name="registers" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
   *       &lt;attribute name="category" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
   *       &lt;attribute name="bindingId" type="{http://www.w3.org/2001/XMLSchema}string" />
   *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "")
  public static class SourceItem {

    /**
     * display, id, value, registers and category are required by the schema. shortname, bindingId
     * and type are optional, and their getters return null when the attribute is absent.
     */
    @XmlAttribute(name = "display", required = true)
    protected String display;
    /**
     * There is no default value, so a missing shortname reads back as null, not as an empty
     * string.
     */
    @XmlAttribute(name = "shortname")
    protected String shortname;
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "value", required = true)
    protected String value;
    /**
     * The registers text is kept as one unsplit string. Nothing in this class divides it into
     * parts or checks its format.
     */
    @XmlAttribute(name = "registers", required = true)
    protected String registers;
    @XmlAttribute(name = "category", required = true)
    protected String category;
    /**
     * bindingId is optional and is kept only as written. Nothing here links it to any binding
     * object.
     */
    @XmlAttribute(name = "bindingId")
    protected String bindingId;
    /**
     * Attribute order carries no meaning in XML, so the order of these fields affects nothing on
     * read or write.
     */
    @XmlAttribute(name = "type")
    protected String type;

    /**
     * Gets the value of the display property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDisplay() {
      return display;
    }

    /**
     * Sets the value of the display property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setDisplay(String value) {
      this.display = value;
    }

    /**
     * Gets the value of the shortname property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getShortname() {
      return shortname;
    }

    /**
     * Sets the value of the shortname property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setShortname(String value) {
      this.shortname = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getType() {
      // Returns null when the type attribute was absent.
      return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setType(String value) {
      this.type = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getId() {
      return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setId(String value) {
      this.id = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue() {
      return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
      this.value = value;
    }

    /**
     * Gets the value of the registers property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRegisters() {
      return registers;
    }

    /**
     * Sets the value of the registers property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setRegisters(String value) {
      this.registers = value;
    }

    /**
     * Gets the value of the category property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCategory() {
      return category;
    }

    /**
     * Sets the value of the category property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setCategory(String value) {
      this.category = value;
    }

    /**
     * Gets the value of the bindingId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBindingId() {
      // Returns null when bindingId was absent.
      return bindingId;
    }

    /**
     * Sets the value of the bindingId property.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setBindingId(String value) {
      this.bindingId = value;
    }

  }

}
