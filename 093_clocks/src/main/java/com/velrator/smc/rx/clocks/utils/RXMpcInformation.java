package com.velrator.smc.rx.clocks.utils;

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
 * Root element PIORInformation. FIELD access binds the fields directly, so the getters and setters
 * play no part in the mapping. Children are written Dependence first, then MPCItem.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"dependence", "mpcItem"})
@XmlRootElement(name = "PIORInformation")

public class RXMpcInformation {

  // Declared required, but nothing here sets it, so getDependence returns null until a document or
  // setDependence supplies it.
  @XmlElement(name = "Dependence", required = true)
  protected Dependence dependence;
  // Each list entry is one MPCItem element directly under the root, with no wrapping element.
  @XmlElement(name = "MPCItem")
  protected List<MPCItem> mpcItem;

  /**
   * Gets the dependence property of PIORInformation field
   *
   * @return {@link com.velrator.smc.rx.clocks.utils.RXMpcInformation.Dependence} instance
   */
  public Dependence getDependence() {
    return dependence;
  }

  /**
   * Sets the value of the dependence property
   *
   * @param value
   *      the new value of dependence property
   */
  public void setDependence(Dependence value) {
    this.dependence = value;
  }

  /**
   * Gets the value of the mpcItem property of PIORInformation field.
   *
   * @return list of {@link com.velrator.smc.rx.clocks.utils.RXMpcInformation.MPCItem}
   */
  public List<MPCItem> getMPCItem() {
    // Creates the list on first use, so this never returns null. The live list is returned, so
    // items callers add to it are kept and marshalled.
    if (mpcItem == null) {
      mpcItem = new ArrayList<MPCItem>();
    }
    return this.mpcItem;
  }


  // Element text maps to value and the Dependence attribute maps to dependence. Because one field
  // is @XmlValue, this type can carry attributes but no child elements.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"value"})

  /**
   * Dependence class of PIORInformation field.
   */
  public static class Dependence {

    @XmlValue
    protected String value;
    @XmlAttribute(name = "Dependence")
    protected String dependence;

    /**
     * Gets value
     */
    public String getValue() {
      return this.value;
    }

    /**
     * Sets value
     *
     * @param value the new value
     */
    public void setValue(String value) {
      this.value = value;
    }

    /**
     * Gets dependence
     *
     * @return the dependence
     */
    public String getDependence() {
      return this.dependence;
    }

    /**
     * Sets dependence.
     *
     * @param value the new dependence
     */
    public void setDependence(String value) {
      this.dependence = value;
    }

  }

  // Same shape as Dependence: text in value, everything else as attributes. Any field is null when
  // its attribute is absent.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"value"})

  /**
   * MPCItem class of PIORInformation field.
   */
  public static class MPCItem {


    @XmlValue
    protected String value;
    // Attribute names must match the XML exactly, including case: Id is capitalised while the
    // others are lower case.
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

    /**
     * Gets value
     */
    public String getValue() {
      return this.value;
    }

    /**
     * Sets value.
     *
     * @param v the new value
     */
    public void setValue(String v) {
      this.value = v;
    }

    /**
     * Gets id
     */
    public String getId() {
      return this.id;
    }

    /**
     * Sets id.
     *
     * @param value the new id
     */
    public void setId(String value) {
      this.id = value;
    }

    /**
     * Gets portPin
     */
    public String getPortPin() {
      return this.portPin;
    }

    /**
     * Sets the portPin.
     *
     * @param value the new portPin
     */
    public void setPortPin(String value) {
      this.portPin = value;
    }

    /**
     * Gets mpc
     */
    public String getMpc() {
      return this.mpc;
    }

    /**
     * Sets mpc.
     *
     * @param value the new mpc
     */
    public void setMpc(String value) {
      this.mpc = value;
    }

    /**
     * Gets pmr
     */
    public String getPmr() {
      return this.pmr;
    }

    /**
     * Sets pmr.
     *
     * @param value the new pmr
     */
    public void setPmr(String value) {
      this.pmr = value;
    }

    /**
     * Gets pcr
     */
    public String getPcr() {
      return this.pcr;
    }

    /**
     * Sets pcr.
     *
     * @param value the new pcr
     */
    public void setPcr(String value) {
      this.pcr = value;
    }

    /**
     * Gets pidr
     */
    public String getPidr() {
      return this.pidr;
    }

    /**
     * Sets pidr.
     *
     * @param value the new pidr
     */
    public void setPidr(String value) {
      this.pidr = value;
    }

    /**
     * Gets pdr
     */
    public String getPdr() {
      return this.pdr;
    }

    /**
     * Sets pdr.
     *
     * @param value the new pdr
     */
    public void setPdr(String value) {
      this.pdr = value;
    }

    /**
     * Gets podr
     */
    public String getPodr() {
      return this.podr;
    }

    /**
     * Sets podr.
     *
     * @param value the new podr
     */
    public void setPodr(String value) {
      this.podr = value;
    }

  }

}
