package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.selregister;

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
 *         &lt;element ref="{}IndexRegister" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "indexRegister" })
@XmlRootElement(name = "Relation")
public class Relation {

  // With FIELD access, JAXB reads and writes this field directly and never goes through the
  // getter. After unmarshalling, it holds what was read. required = true only marks the schema
  // rule of at least one IndexRegister. Nothing here enforces it, so an empty or null list is
  // possible.
  @XmlElement(name = "IndexRegister", required = true)
  protected List<Relation.IndexRegister> indexRegister;

  /**
   * Gets the value of the indexRegister property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the indexRegister property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getIndexRegister().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Relation.IndexRegister }
   * 
   * 
   */
  public List<Relation.IndexRegister> getIndexRegister() {
    // The list is created on first access, so callers never get null and can add items through the
    // returned list without a setter.
    if (indexRegister == null) {
      indexRegister = new ArrayList<Relation.IndexRegister>();
    }
    // This is the live list, not a copy. Its order is the order in which IndexRegister elements
    // are written out.
    return this.indexRegister;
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
   *       &lt;sequence>
   *         &lt;element ref="{}TargetRegister" maxOccurs="unbounded"/>
   *       &lt;/sequence>
   *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "targetRegister" })
  public static class IndexRegister {

    // This has the same rules as the outer list: it is null until read or filled by unmarshalling,
    // and required is not enforced here.
    @XmlElement(name = "TargetRegister", required = true)
    protected List<Relation.IndexRegister.TargetRegister> targetRegister;
    // The id is kept as a plain string. Nothing here checks it for emptiness or uniqueness, so
    // duplicate ids among IndexRegisters are kept as they are.
    @XmlAttribute(name = "id", required = true)
    protected String id;

    /**
     * Gets the value of the targetRegister property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the targetRegister property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTargetRegister().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Relation.IndexRegister.TargetRegister }
     * 
     * 
     */
    public List<Relation.IndexRegister.TargetRegister> getTargetRegister() {
      // The list is created lazily, so an IndexRegister built through the factory reports an empty
      // list rather than null.
      if (targetRegister == null) {
        targetRegister = new ArrayList<Relation.IndexRegister.TargetRegister>();
      }
      return this.targetRegister;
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
     *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TargetRegister {

      /**
       * Both attributes are marked required in the schema, but either stays null if the XML leaves
       * it out and no schema validation is applied.
       */
      @XmlAttribute(name = "id", required = true)
      protected String id;
      /**
       * The value is stored exactly as the attribute text. Nothing in this class parses or
       * range-checks it.
       */
      @XmlAttribute(name = "value", required = true)
      protected String value;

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

    }

  }

}
