package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.registers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The link registers of a device, read from its registers.xml: a "registers" element holding one
 * "register" element (attributes id and name) per register.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "register" })
@XmlRootElement(name = "registers")
public class Registers {

  @XmlElement(required = true)
  protected List<Registers.Register> register;

  /**
   * The live list, created on first access.
   */
  public List<Registers.Register> getRegister() {
    if (register == null) {
      register = new ArrayList<Registers.Register>();
    }
    return this.register;
  }

  /**
   * One register: its id and its name.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "")
  public static class Register {

    @XmlAttribute(name = "id", required = true)
    protected String id;

    @XmlAttribute(name = "name", required = true)
    protected String name;

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }
}
